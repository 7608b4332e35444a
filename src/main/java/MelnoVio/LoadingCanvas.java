/*
 * Shows a loading screen with a percentage and a progress bar, stepped by a timer until full, then
 * hands over to the main menu. The constructor goes full screen, records the canvas size in
 * Constants and scales the background and back images to that size. When the canvas is shown,
 * showNotify starts a Timer that runs a LoadingAnimation task every 100 ms. mypaint steps the
 * counter, repaints at once, and at the top cancels the timer and starts the menu screen.
 * scaleImage does the nearest-pixel resizing for both images.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

    /**
     * Static, so it is read as LoadingCanvas.back; on a 240 by 320 screen it is scaled to 50 by
     * 30.
     */
    public static Image back;
    Image background;
    Timer LoadingTimer;
    ApplicationMidlet AppMidlet;
    int screenH, screenW;
    /**
     * Runs from 0 to MaxLoading, one step per mypaint call; with 20 steps each one is 5% of the
     * bar.
     */
    int loading = 0;
    int MaxLoading = 20;
    Font LoadingFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public LoadingCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        screenW = getWidth();
        screenH = getHeight();
        // Later code and the tests read the full-screen size from here, for example for touch
        // coordinates.
        Constants.CANVAS_WIDTH = screenW;
        Constants.CANVAS_HEIGHT = screenH;
        try {
            background = scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            back = scaleImage(Image.createImage("/res/back.png"), (int) (screenW * .20833333333333337), (int) (screenH * .09375));
        } catch (IOException ex) {
            // On failure the trace is printed and the images that were not loaded stay null.
            ex.printStackTrace();
        }
    }

    protected void showNotify() {
        // showNotify runs each time the canvas is shown, so startTimer's null check keeps a second
        // show from adding a second timer.
        startTimer();
    }

    void startTimer() {
        if (LoadingTimer == null) {
            LoadingTimer = new Timer();
            // The first run comes after 100 ms, then one every 100 ms.
            LoadingTimer.schedule(new LoadingAnimation(this), 100, 100);
        }
    }

    void endTimer() {
        if (LoadingTimer != null) {
            LoadingTimer.cancel();
            // A cancelled Timer cannot be scheduled again, so it is dropped and startTimer can
            // make a new one.
            LoadingTimer = null;
        }
    }

    public void paint(Graphics g) {
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0, 0, 0);
        g.setFont(LoadingFont);
        // The label sits one font height plus 4 px above the bar; loading 7 of 20 reads "Loading
        // 35%".
        g.drawString("Loading " + (loading * 100 / MaxLoading) + "%", screenW / 2, screenH / 2 - LoadingFont.getHeight() - 4, Graphics.TOP | Graphics.HCENTER);
        g.drawRect(10, screenH / 2, screenW - 20, 8);
        // The bar is inset 10 px each side; multiplying before dividing keeps the integer width
        // exact, so on a 240 px screen loading 5 fills 220 * 5 / 20 = 55 px.
        g.fillRect(10, screenH / 2, (screenW - 20) * loading / MaxLoading, 8);
    }

    /**
     * The counter never passes MaxLoading; serviceRepaints makes the full bar paint before the
     * timer is cancelled and the menu screen starts.
     */
    public void mypaint() {
        if (loading < MaxLoading) {
            loading++;
        }
        repaint();
        serviceRepaints();
        if (loading == MaxLoading) {
            endTimer();
            AppMidlet.StartMenuScreen();
        }
    }

    /**
     * Nearest-pixel resize: destination (x, y) takes source (x * srcW / width, y * srcH / height),
     * so halving a 100 px wide image maps x = 7 to source x = 14; alpha is kept.
     */
    public static Image scaleImage(Image src, int width, int height) {
        int srcW = src.getWidth(), srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        int[] RGB = new int[width * height];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                RGB[y * width + x] = srcRGB[(y * srcH / height) * srcW + x * srcW / width];
            }
        }
        return Image.createRGBImage(RGB, width, height, true);
    }
}
