/*
 * Checks that each banner, reached by keys or touch on the menu, reading, help and disclaimer
 * screens, opens its expected URL.
 */
package MelnoVio;

import org.junit.Test;

/** A banner, selected or touched, hands the URL its screen picks to the phone. */
public class BannerTest {

    static final String TOP = "http://top.example/", BOTTOM = "http://bottom.example/";

    /**
     * Gives the top and bottom banners different URLs on both canvases, so the URL that reaches
     * the phone tells which banner was used.
     */
    static void opens(String url, Runnable action) {
        MenuCanvas.addURL = GameCanvas.addURL = TOP;
        MenuCanvas.addURL1 = GameCanvas.addURL1 = BOTTOM;
        Phone.opens(url, action);
    }

    @Test
    public void bannersOpenTheirUrls() {
        ApplicationMidlet m = Phone.menu();
        MenuCanvas mc = m.MC;
        GameCanvas gc = m.GC;
        int h = Constants.CANVAS_HEIGHT;
        opens(TOP, () -> {
            mc.keyPressed(Constants.UP_KEY);
            mc.keyPressed(Constants.OK_KEY);
        });
        // y = h - 5 lands in the bottom banner strip and y = 5 in the top one.
        opens(BOTTOM, () -> mc.pointerPressed(10, h - 5));

        mc.ShowGame();
        opens(TOP, () -> {
            gc.keyPressed(Constants.LEFT_KEY);
            gc.keyPressed(Constants.OK_KEY);
        });
        opens(TOP, () -> gc.pointerPressed(10, 5));
        opens(BOTTOM, () -> gc.pointerPressed(10, h - 5));
        // The right soft key leaves the reading screen.
        gc.keyPressed(Constants.RIGHT_SOFT_KEY);

        mc.ShowHelp();
        opens(BOTTOM, () -> mc.keyPressed(Constants.OK_KEY));
        opens(TOP, () -> mc.pointerReleased(10, 5));
        mc.ShowDisclamer();
        opens(BOTTOM, () -> mc.keyPressed(Constants.OK_KEY));
        opens(BOTTOM, () -> mc.pointerReleased(10, h - 5));

        // iOpenUrl hands any URL straight to the phone.
        opens("http://any.example/", () -> m.iOpenUrl("http://any.example/"));
    }
}
