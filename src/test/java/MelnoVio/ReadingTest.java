/*
 * Opens the reading screen from the menu's Start and checks scrolling by held keys and touch, the
 * symbol animation, the selection between the three bottom buttons, the ways back to the menu, and
 * the scroll limits set by the banners.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The reading screen, opened from the menu's Start. */
public class ReadingTest {

    static ApplicationMidlet m;
    static GameCanvas gc;

    @BeforeClass
    public static void start() {
        m = Phone.menu();
        gc = m.GC;
    }

    @Before
    public void openStart() {
        // Each test starts from the menu's item 1 and waits until the reading screen shows, with
        // ScreenNo 2.
        m.StartMenuScreen();
        m.MC.selectedMenu = 1;
        m.MC.keyPressed(Constants.OK_KEY);
        Phone.shows(gc);
        assertEquals(2, ApplicationMidlet.ScreenNo);
    }

    @Test
    public void pagesScrollWhileHeldAndBackReturnsToMenu() {
        assertFalse("Touch or Press ok to start", GameCanvas.reading);
        gc.keyPressed(Constants.OK_KEY);
        assertTrue(GameCanvas.reading);
        // y[0] is the first page's top; holding up moves it up over time and releasing the key
        // stops it.
        int top = gc.y[0];
        gc.keyPressed(Constants.UP_KEY);
        Phone.waitFor(() -> gc.y[0] < top - 20);
        gc.keyReleased(Constants.UP_KEY);
        int held = gc.y[0];
        Phone.sleep(200);
        assertEquals("scrolling ends with the key", held, gc.y[0]);
        // A touch below the middle scrolls down until the first page is back at its starting top.
        gc.pointerPressed(88, Constants.CANVAS_HEIGHT / 2 + 20);
        Phone.waitFor(() -> gc.y[0] == top);
        gc.pointerReleased(88, Constants.CANVAS_HEIGHT / 2 + 20);

        // The symbol sprite changes frame by itself while reading.
        int frame = Symbol_Animation.SymbolLeftup_Sprite.getFrame();
        Phone.waitFor(() -> Symbol_Animation.SymbolLeftup_Sprite.getFrame() != frame);

        // Left selects button 0 and stops reading, right starts reading again, and the selection
        // wraps from 2 back to 0.
        gc.keyPressed(Constants.LEFT_KEY);
        assertEquals(0, gc.selectedMenu);
        assertFalse(GameCanvas.reading);
        gc.keyPressed(Constants.RIGHT_KEY);
        assertTrue(GameCanvas.reading);
        gc.keyPressed(Constants.RIGHT_KEY);
        assertEquals(2, gc.selectedMenu);
        gc.keyPressed(Constants.RIGHT_KEY);
        assertEquals(0, gc.selectedMenu);

        gc.keyPressed(Constants.RIGHT_SOFT_KEY);
        Phone.shows(m.MC);
        openStart();
        // A touch at the bottom right corner also goes back to the menu.
        gc.pointerPressed(Constants.CANVAS_WIDTH - 2, Constants.CANVAS_HEIGHT - 2);
        Phone.shows(m.MC);
        assertEquals(1, ApplicationMidlet.ScreenNo);
    }

    @Test
    public void scrollStopsAtTheBanners() {
        // The pages scroll between the bottom of the top banner and the top of the bottom banner;
        // step is about a 24th of the screen width, the most that scrolling can fall short of the
        // bottom.
        int top = 50 - GameCanvas.AdsHeightDisplacement, bottom = GameCanvas.screenH - 50 + GameCanvas.AdsHeightDisplacement;
        int step = (int) (GameCanvas.screenW * .04166666666666666);
        gc.HandleDown();
        assertEquals("the first page starts under the top banner", top, gc.y[0]);
        // 500 steps are enough to reach each end; the last page, index 4, must end within one step
        // above the bottom banner.
        for (int i = 0; i < 500; i++) {
            gc.HandleUp();
        }
        int end = gc.y[4] + gc.Chalisha[4].getHeight();
        assertTrue("the last page ends at the bottom banner: " + end, end <= bottom && end > bottom - step);
        for (int i = 0; i < 500; i++) {
            gc.HandleDown();
        }
        assertEquals(top, gc.y[0]);
    }
}
