/*
 * Shows a full-screen reading view: a background, a vertical stack of five full-screen item
 * images, an ad banner above and below, and a back button in the bottom-right corner. The
 * constructor loads the images and a Symbol_Animation overlay. SetInitialValues must run before
 * the first paint, because it starts the timers and creates the row offsets that drawText reads.
 * Keys and taps move selectedMenu across top ad (0), content (1) and bottom ad (2), or set the
 * static up and down flags while a key or touch is held. HandleUp and HandleDown shift all rows by
 * one step.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends Canvas{

    Timer AnimationTimer;
    /**
     * Start from the Constants defaults and are replaced in the constructor by the real
     * full-screen size, which sizeChanged later compares against.
     */
    static int screenH = Constants.CANVAS_HEIGHT, screenW = Constants.CANVAS_WIDTH;
    int MaxMenuItem = 1;
    int Tempx, Tempy;
    int MaxCol = 1, MaxInputs = 5;
    int x, y[];
    /**
     * 0 selects the top ad, MaxMenuItem the content and MaxMenuItem + 1 the bottom ad.
     */
    int selectedMenu = 1;
    /**
     * Index 0 is the top banner and index 1 the bottom banner, and each decides whether its slot
     * joins the left/right selection cycle.
     */
    boolean[] isAdsOn = {true, true};
    Vector v = null, v1 = null;
    int selectedMenuMinValue, selectedMenuMaxValue;
    ApplicationMidlet AppMidlet;
    static int AdsHeightDisplacement = 0;
    static int MaxBackground = 2;
    Font GameScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Image background, back;
    Image[] Chalisha;
    Sprite[] Chalisha_Sprite;
    /**
     * The static up and down flags are set by key or touch presses and cleared by any key or
     * pointer release, so each is true only while its input is held.
     */
    static boolean reading = false, up = false, down = false, screen_size = false;
    Image iFScreen;
    static Image addImg = null, addImg1 = null;
    static String addURL = "", addURL1 = "";
    Symbol_Animation Symbol;

    protected void sizeChanged(int w, int h) {
        // Only a size equal to the one recorded at construction counts as valid, so any rotation
        // switches paint to the orientation warning until the size returns.
        if (screenH == h && screenW == w) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    public GameCanvas(ApplicationMidlet appMidlet) {
        System.out.println("1");
        // Full-screen mode is set before the size is read, so screenH and screenW describe the
        // whole display.
        setFullScreenMode(true);
        screenH = getHeight();
        screenW = getWidth();
        if (screenH <= 240) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        AppMidlet = appMidlet;
        LoadImage();
        //for symbols
        Symbol = new Symbol_Animation();//inisial vlaues
        Symbol.screenH = getHeight();
        Symbol.screenW = getWidth();

        Symbol.LoadImage();
    }

    /**
     * Copies the banner images and URLs that MenuCanvas already holds and starts both animation
     * timers. It then places the rows, so Chalisha must already be loaded by the constructor.
     */
    public void SetInitialValues() {
        addImg = MenuCanvas.addImg;
        addImg1 = MenuCanvas.addImg1;
        addURL = MenuCanvas.addURL;
        addURL1 = MenuCanvas.addURL1;
        startTimer();//animation timer
        Symbol.startTimer();//animation timer symbole

        selectedMenuMinMaxValue();
        reading = false;
        x = 0;
        screen_size = true;
        y = new int[MaxInputs];
        for (int i = 0; i < MaxInputs; i++) {
            // Rows are stacked below the top banner line, e.g. on a 240-high screen row i starts
            // at 35 + i * (row height).
            y[i] = 50 - AdsHeightDisplacement + (i * Chalisha[i].getHeight());
        }

        System.out.println("App-ID = " + AppMidlet.App_ID);
    }

    /**
     * With both ads on, the selection cycles from 0 to 2. Turning off an ad drops its end of the
     * range, so the cycle stays on 1.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {//addon top are off
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    protected void hideNotify() {
        super.hideNotify();
        reading = false;
    }

    protected void showNotify() {
        super.showNotify();
    }

    void LoadImage() {
        loadback();
    }

    void loadback() {
        try {
            Chalisha = new Image[MaxInputs];
            background = LoadingCanvas.scaleImage(Image.createImage("/res/item/game_background.png"), screenW, screenH);
            // The back image is scaled to about 5/24 of the width and 3/32 of the height, e.g.
            // about 50 by 30 on a 240x320 screen.
            back = LoadingCanvas.scaleImage(Image.createImage("/res/back.png"), (int) (screenW * .20833333333333337), (int) (screenH * .09375));
            Tempx = screenW;
            Tempy = screenH;
            for (int i = 0; i < MaxInputs; i++) {
                // Item images are named 1.png to 5.png and are each scaled to the full screen
                // size. An IOException on any image leaves the remaining array slots null.
                Chalisha[i] = LoadingCanvas.scaleImage(Image.createImage("/res/item/" + (i + 1) + ".png"), screenW, screenH);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The timer is created only once, and endTimer cancels it without clearing the field, so
     * calling startTimer after endTimer schedules nothing new.
     */
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new GameAnimation(this), 100, 60);
        }
    }

    void drawText(Graphics g) {
        for (int i = 0; i < MaxInputs; i++) {
            g.drawImage(Chalisha[i], x, y[i], Graphics.TOP | Graphics.LEFT);
        }
    }

    void endTimer() {
        AnimationTimer.cancel();
    }

    void drawBackground(Graphics g) {
        g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);
    }

    public void paint(Graphics g) {
        // Nothing is drawn in game layout while the size differs from the recorded one. The start
        // screen and the reading screen differ only in the prompt versus the item rows and the
        // symbol overlay.
        if (screen_size) {
            //game
            if (reading) {
                drawBackground(g);
                drawText(g);
                drawAdd(g);
                drawBack(g);
                Symbol.paint(g);
            } else if (reading == false) {//start screen
                drawBackground(g);
                drawAdd(g);
                drawBack(g);
                g.setColor(0, 0, 0);
                g.setFont(GameScreenFont);
                g.drawString("Touch or Press ok to start", screenW / 2, screenH - 50 + AdsHeightDisplacement - GameScreenFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
            }
        } else if (!screen_size) {
            showisOrientationChange(g);
        }
    }

    private void showisOrientationChange(Graphics g) {
        int W = getWidth(), H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    private void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);
                System.out.println("Helllo upper seletion");
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
                System.out.println("Helllo down seletion");
            }
            g.drawImage(MenuCanvas.addImg, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
            g.drawImage(MenuCanvas.addImg1, 0, screenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
        } catch (Exception e) {
        }
    }

    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    protected void keyReleased(int keyCode) {
        // Any real key release clears both scroll flags, whichever key was let go.
        if (keyCode != 0) {
            down = false;
            up = false;
        }
    }

    /**
     * Keys are ignored while the orientation warning shows. Up and down only raise flags, while
     * left and right change the selection at once.
     */
    public void keyPresssedMenu(int keyCode) {
        if (screen_size) {
            switch (keyCode) {
                case Constants.RIGHT_SOFT_KEY:
                    ShowMenu();
                    break;
                case Constants.OK_KEY:
                    HandelOKKey();
                    break;
                case Constants.RIGHT_KEY:
                    HandleRight();
                    break;
                case Constants.LEFT_KEY:
                    HandleLeft();
                    break;
                case Constants.DOWN_KEY:
                    down = true;
                    break;
                case Constants.UP_KEY:
                    up = true;
                    break;
            }
        }
    }

    protected void keyPressed(int keyCode) {
        keyPresssedMenu(keyCode);
    }

    /**
     * Moves every row up by about screenW / 24 pixels, but only while the last row's top is still
     * at or below AdsHeightDisplacement - 50, e.g. -35 on a short screen.
     */
    public void HandleUp() {
        if (y[(MaxInputs - 1)] >= AdsHeightDisplacement - 50) {
            for (int i = 0; i < MaxInputs; i++) {
                y[i] = y[i] - (int) (screenW * .04166666666666666);
            }
        }
    }

    public void HandleDown() {
        // Moves the rows down only while the first row is above its starting line, so the stack
        // cannot be pulled below where SetInitialValues put it, though one step can overshoot that
        // line.
        if (y[0] < 50 - AdsHeightDisplacement) {
            for (int i = 0; i < MaxInputs; i++) {
                y[i] = y[i] + (int) (screenW * .04166666666666666);
            }
        }
    }

    private void HandleLeft() {
        // Reading turns on only when the selection lands on 1. Below the minimum it wraps to the
        // maximum, e.g. 0 becomes -1 and then 2 when both ads are on.
        selectedMenu--;
        reading = false;
        if (selectedMenu == 1) {
            reading = true;
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleRight() {
        selectedMenu++;
        reading = false;
        if (selectedMenu == 1) {
            reading = true;
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = (selectedMenuMinValue);
        }
    }

    void ShowMenu() {
        AppMidlet.StartMenuScreen();
    }

    /**
     * OK opens the selected banner's URL through the platform, and any failure is ignored. On the
     * content item it starts reading.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0) {
            try {
                AppMidlet.platformRequest(MenuCanvas.addURL);
            } catch (Exception ee) {
            }
        } else if (selectedMenu == MaxMenuItem + 1) {
            try {
                AppMidlet.platformRequest(MenuCanvas.addURL1);
            } catch (Exception ee) {
            }
        } else if (selectedMenu == MaxMenuItem) {
            reading = true;
        }
    }

    void calculateSelectionitem(int x, int y) {
        // The bottom band is everything below screenH - 50 + AdsHeightDisplacement except the back
        // button's corner, e.g. y > 205 on a 240-high screen. Tapping it selects and opens the
        // bottom ad.
        if (((y > (screenH - 50) + AdsHeightDisplacement) && (y < screenH - LoadingCanvas.back.getHeight()))
                || ((x < screenW - LoadingCanvas.back.getWidth()) && (y > ((screenH - 50) + AdsHeightDisplacement)))) {
            //bottom add
            selectedMenu = MaxMenuItem + 1;
            reading = false;
            try {
                AppMidlet.platformRequest(addURL1);
            } catch (Exception ee) {
            }
        } else if ((y > 0) && (y < 50 - AdsHeightDisplacement)) {
            //top ads
            selectedMenu = 0;
            reading = false;
            try {
                AppMidlet.platformRequest(addURL);
            } catch (Exception ee) {
            }
        } else if ((x > screenW - LoadingCanvas.back.getWidth()) && (y > screenH - LoadingCanvas.back.getHeight())) {
            //back menu
            ShowMenu();
        } else if (x > 0 && y > 50 - AdsHeightDisplacement && y < (screenH - 50) + AdsHeightDisplacement) {

            // The first tap in the content area starts reading. Later taps scroll up in the upper
            // half and down in the lower half, and a tap exactly on the middle line does neither.
            if (!reading) {
                selectedMenu = MaxMenuItem;
                reading = true;
            } else if (reading) {
                if (y < (screenH / 2)) {
                    up = true;
                } else if (y < screenH && y > (screenH / 2)) {
                    down = true;
                }
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        // Taps are ignored while the orientation warning shows.
        if (screen_size) {
            calculateSelectionitem(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        down = false;
        up = false;
    }

    protected void pointerDragged(int x, int y) {
    }
}
