/*
 * Drives the main menu through keys and touch, and checks the banner fallback, resuming after the
 * display was taken, and the notice shown while the screen is turned. The MIDlet is started once
 * for the class, so each test first puts the menu back in a known state.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.Consumer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The main menu, resuming, and a change of orientation. */
public class MenuTest {

    static ApplicationMidlet m;
    static MenuCanvas mc;

    @BeforeClass
    public static void start() {
        m = Phone.menu();
        mc = m.MC;
    }

    @Before
    public void backToMenu() {
        // The MIDlet and its static screen state are shared by all tests, so the menu is reset to
        // item 1 on the menu screen.
        m.StartMenuScreen();
        Phone.shows(mc);
        MenuCanvas.Currentscreen = MenuCanvas.MScreen;
        mc.selectedMenu = 1;
    }

    @Test
    public void upDownWrapOverBannersAndSelectOpens() {
        mc.keyPressed(Constants.UP_KEY);
        assertEquals(0, mc.selectedMenu);
        mc.keyPressed(Constants.UP_KEY);
        assertEquals(6, mc.selectedMenu);
        mc.keyPressed(Constants.DOWN_KEY);
        assertEquals(0, mc.selectedMenu);
        mc.keyPressed(Constants.DOWN_KEY);
        mc.keyPressed(Constants.DOWN_KEY);
        mc.keyPressed(Constants.DOWN_KEY);
        mc.keyPressed(Constants.OK_KEY);
        assertEquals(MenuCanvas.HScreen, MenuCanvas.Currentscreen);
    }

    @Test
    public void touchMapsToBannersAndItems() {
        // Item i is hit at its middle, StartPosYMenuItem + (i - 1) * step + step / 2; y = 5 hits
        // the top banner and CANVAS_HEIGHT - 5 the bottom one.
        int step = mc.OneMenuHight + mc.MenuGap;
        mc.calculateSelectionitem(88, 5);
        assertEquals(0, mc.selectedMenu);
        for (int i = 1; i <= 5; i++) {
            mc.calculateSelectionitem(88, mc.StartPosYMenuItem + (i - 1) * step + step / 2);
            assertEquals(i, mc.selectedMenu);
        }
        mc.calculateSelectionitem(88, Constants.CANVAS_HEIGHT - 5);
        assertEquals(6, mc.selectedMenu);
        // The fifth item must end at or above the top of the bottom banner, CANVAS_HEIGHT - 50 +
        // AdsHeightDisplacement.
        assertTrue("the items fit between the banners", mc.StartPosYMenuItem + 5 * step <= Constants.CANVAS_HEIGHT - 50 + mc.AdsHeightDisplacement);
        mc.pointerPressed(88, mc.StartPosYMenuItem + 3 * step + step / 2);
        assertEquals(MenuCanvas.AScreen, MenuCanvas.Currentscreen);
    }

    @Test
    public void bannersRefreshFromAdServiceAndFallBack() {
        // An ad error sets both banners to tempImg; a later fetch replaces them with one image and
        // one URL shared by both.
        mc.adsReceivedError(0);
        assertSame(MenuCanvas.tempImg, MenuCanvas.addImg);
        assertSame(MenuCanvas.tempImg, MenuCanvas.addImg1);
        mc.getAdd();
        Phone.waitFor(() -> MenuCanvas.addImg != MenuCanvas.tempImg);
        assertSame(MenuCanvas.addImg, MenuCanvas.addImg1);
        assertEquals(MenuCanvas.addURL, MenuCanvas.addURL1);
    }

    @Test
    public void resumeReturnsToTheScreenItLeft() {
        Display display = Display.getDisplay(m);
        Form call = new Form("call");
        mc.ShowGame();
        display.setCurrent(call);
        Phone.shows(call);
        m.pauseApp();
        m.startApp();
        Phone.shows(m.GC);
        m.StartMenuScreen();
        display.setCurrent(call);
        Phone.shows(call);
        m.pauseApp();
        m.startApp();
        Phone.shows(mc);
        assertEquals(1, ApplicationMidlet.ScreenNo);
    }

    @Test
    public void orientationChangeShowsNoticeAndIgnoresKeys() {
        int w = Constants.CANVAS_WIDTH, h = Constants.CANVAS_HEIGHT;
        // Swapping width and height turns the screen; the canvas then paints a notice whose top
        // left pixel is 0x191919 and ignores keys until the size is swapped back.
        mc.sizeChanged(h, w);
        assertEquals(0x191919, pixel(mc::paint));
        mc.keyPressed(Constants.DOWN_KEY);
        assertEquals(1, mc.selectedMenu);
        mc.sizeChanged(w, h);
        mc.keyPressed(Constants.DOWN_KEY);
        assertEquals(2, mc.selectedMenu);

        GameCanvas gc = m.GC;
        mc.ShowGame();
        Phone.shows(gc);
        gc.sizeChanged(h, w);
        assertEquals(0x191919, pixel(gc::paint));
        // On the reading screen OK starts reading only when the screen is upright.
        gc.keyPressed(Constants.OK_KEY);
        assertFalse(GameCanvas.reading);
        gc.sizeChanged(w, h);
        gc.keyPressed(Constants.OK_KEY);
        assertTrue(GameCanvas.reading);
    }

    /** The top left pixel of what a canvas paints. */
    static int pixel(Consumer<Graphics> paint) {
        // Paints into an offscreen image of canvas size and reads pixel (0, 0), with the alpha
        // byte masked off.
        Image img = Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        paint.accept(img.getGraphics());
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        return rgb[0] & 0xffffff;
    }
}
