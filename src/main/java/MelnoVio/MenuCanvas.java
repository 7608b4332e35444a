/*
 * Draws and drives the main menu: a scaled background, a top and a bottom ad banner, and five menu
 * entries, with the Help, About and Disclaimer pages swapped in by the static Currentscreen value.
 * Key and pointer events are routed by Currentscreen to the menu logic or to the matching page,
 * and each event ends in a synchronous repaint. selectedMenu runs from 0 (top banner) through 1-5
 * (entries) to 6 (bottom banner), and OK acts on whichever slot it holds. Banners arrive
 * asynchronously through adsReceived or adsReceivedError, and a bundled placeholder image is used
 * until then or on failure.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

    /**
     * Screen ids compared against Currentscreen; RScreen has no branch in paint or the input
     * handlers, so on it only the background and banners are drawn and input has no effect.
     */
    static int MScreen = 1;
    static int HScreen = 2;
    static int AScreen = 3;
    static int DScreen = 4;
    static int RScreen = 5;
    int shareScreen = 9;
    Timer AnimationTimer;
    /**
     * Static, so the active screen is shared by every instance and the static ShowResult can
     * change it without a reference to the menu.
     */
    static int Currentscreen = MScreen;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int OneMenuHight = 30;
    int MenuGap = 0;
    int MaxMenuItem = 5;
    int StartPosXMenuItem = screenW / 2;
    /**
     * Centres the item block vertically: half the screen height minus half of the items' total
     * height plus the gaps between them; recomputed in the constructor once the real item height
     * is known.
     */
    int StartPosYMenuItem = screenH / 2 - ((OneMenuHight * MaxMenuItem) + (MenuGap * (MaxMenuItem - 1))) / 2;
    int selectedMenu = 1;
    /**
     * Index 0 makes the top banner a selectable slot and index 1 the bottom one;
     * selectedMenuMinMaxValue turns these flags into the wrap bounds.
     */
    boolean isAdsOn[] = {true, true};
    Vector v = null;
    Vector v1 = null;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    int Tempx;
    int Tempy;
    int MaxCol = 4;
    int MaxRow = 1;
    Image MenuImage;
    Image logo;
    Image MenuImageSelected;
    Sprite MenuImageSelected_Sprite;
    public static Image BackGround, tempImg;
    static Image addImg = null;
    static Image addImg1 = null;
    static String addURL = "", addURL1 = "";
    ApplicationMidlet AppMidlet;
    /**
     * Pixels by which the banners are pushed past the screen edges: the top one is drawn at -20
     * and the bottom one 20 px lower than flush.
     */
    int AdsHeightDisplacement = 0;
    private GetAddsData getAds = null;
    private final HelpScreen HPage;
    private final Aboutscreen APage;
    private final DisclamerScreen DPage;
    int tempw;
    int temph;
    int frame[] = {0, 1, 2, 3};
    static int h;
    static int w;
    boolean screen_size = true;
    WrapperAd wrapperAd;
    Image iFScreen;
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    /**
     * Entry i is shown for selectedMenu i+1, and this order matches the 1-5 actions in
     * HandelOKKey.
     */
    String[][] MenuData = {{"Start", "Disclaimer", "Help", "About", "Exit"}};

    /**
     * Any size other than the fixed canvas constants, for example after a rotation, makes paint
     * show a warning and the key and pointer handlers do nothing until the original size returns.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    public MenuCanvas(ApplicationMidlet appMidlet) {
        this.setFullScreenMode(true);
        System.out.println("..............COnstructor is called");
        screenH = Constants.CANVAS_HEIGHT;
        screenW = Constants.CANVAS_WIDTH;
        screen_size = true;
        wrapperAd = new WrapperAd();
        // Screens 240 px tall or less get the small font, no gap between items, and banners pushed
        // 20 px off the edges to save room.
        if (screenH <= 240) //take lower height level
        {
            AdsHeightDisplacement = 20;
            MenuGap = 0;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            AdsHeightDisplacement = 0;
            MenuGap = 5;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
        AppMidlet = appMidlet;
        // Registers this canvas as the callback, so adsReceived or adsReceivedError runs later
        // when the background banner request finishes.
        getAds = new GetAddsData(AppMidlet, Constants.MLID, this.getWidth(), this.getHeight(), this, Constants.AppStore, "false");
        getAdd();
        HPage = new HelpScreen(this); //create Help screen
        APage = new Aboutscreen(this); //create About screen
        DPage = new DisclamerScreen(this);
        // Must come after the three pages are built, because LoadImage also calls their loadImage
        // methods.
        LoadImage();
        // Both banner slots start with the placeholder image and the fallback URL until an ad is
        // delivered.
        addImg = addImg1 = tempImg;
        addURL1 = "http://www.ads-publisher.example/";
        addURL = "http://www.ads-publisher.example/";
        // The item height is taken from the scaled unselected image (12.5% of screen height), so
        // LoadImage must have produced MenuImage before this line.
        OneMenuHight = MenuImage.getHeight();
        StartPosXMenuItem = screenW / 2;
        StartPosYMenuItem = screenH / 2 - ((OneMenuHight * MaxMenuItem) + (MenuGap * (MaxMenuItem - 1))) / 2;
        startTimer();
        selectedMenuMinMaxValue();
    }

    /**
     * Sets the up/down wrap range: 0 includes the top banner and MaxMenuItem+1 (6) the bottom one;
     * with both flags on the range is 0..6, with both off it is 1..5.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = (MaxMenuItem + 1);
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    public void getAdd() {
        getAds.getAdsBannerInThread();
    }

    // It's Load all Images
    void LoadImage() {
        try {
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
            try {
                // Frame size scales with the screen; on a 240x320 screen Tempx becomes 140 and
                // Tempy 40.
                Tempx = (int) (0.5833333333333334 * screenW);
                Tempy = (int) (0.125 * screenH);
                if (Tempx % MaxCol != 0) {	//change the Tempx
                    Tempx = Tempx - Tempx % MaxCol;
                }
                // With MaxRow equal to 1 every height is already a multiple, so this branch never
                // changes Tempy.
                if (Tempy % MaxRow != 0) {
                    Tempy = Tempy - Tempy % MaxRow;
                }
                // Widens to a strip of MaxCol frames; the 240 px example gives 560 px, four 140 px
                // frames.
                Tempx = Tempx * MaxCol;
                MenuImageSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), Tempx, Tempy);

            } catch (Exception e) {
                System.out.println("Exception in the Boom image" + e);
            }
            // Slices the strip into MaxCol equal frames; this sits outside the inner try, so if
            // the selected image failed to load the failure reaches the outer catch and the
            // remaining images are skipped.
            MenuImageSelected_Sprite = new Sprite(MenuImageSelected, MenuImageSelected.getWidth() / MaxCol, MenuImageSelected.getHeight());
            MenuImageSelected_Sprite.setFrameSequence(frame);


            // Scaled to the same fractions as one selected frame so the highlighted and plain
            // items line up.
            MenuImage = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int) (0.5833333333333334 * screenW), (int) (0.125 * screenH));
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            // First tick after 5 s, then every 500 ms; the null check stops a second call from
            // starting another timer.
            AnimationTimer.schedule(new Animation(this), 5000, 500);
        }
    }

    void endTimer() {
    }

    /**
     * Paint order matters: white fill, background, banners, then the active screen drawn on top.
     */
    public void paint(Graphics g) {

        if (!screen_size) {
            showisOrientationChange(g);
        } else {
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, screenW, screenH);
            drawBackground(g);
            drawAdd(g);
            if (Currentscreen == MScreen) {
                drawMenuItem(g);
            } else if (Currentscreen == HScreen) {
                HPage.draw(g);
            } else if (Currentscreen == AScreen) {
                APage.draw(g);
            } else if (Currentscreen == DScreen) {
                DPage.draw(g);
            }
        }
    }

    /**
     * Uses the live getWidth and getHeight instead of the constants because the canvas no longer
     * has the expected size.
     */
    private void showisOrientationChange(Graphics g) {
        int W = this.getWidth();
        int H = this.getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);
    }

    private void drawBackground(Graphics g) {
        g.drawImage(iFScreen, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    /**
     * The yellow rectangle behind the selected banner is drawn first, so the banner covers it
     * except for a 2 px strip on its inner edge; any exception, such as a missing image, is
     * swallowed so the rest of the frame still draws.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, -AdsHeightDisplacement, addImg.getWidth(), addImg.getHeight() + 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - addImg1.getHeight() - 2 + AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight());
            }
            g.drawImage(addImg1, 0, screenH - addImg1.getHeight() + AdsHeightDisplacement, 0);
            g.drawImage(addImg, 0, -AdsHeightDisplacement, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Items are stacked from StartPosYMenuItem in steps of OneMenuHight+MenuGap; on a 320 px
     * screen with 40 px items and a 5 px gap the start is 160-(200+20)/2 = 50, giving tops at 50,
     * 95, 140, 185 and 230.
     */
    private void drawMenuItem(Graphics g) {
        int i, temoYpos;
        temoYpos = StartPosYMenuItem;
        for (i = 0; i < MaxMenuItem; ++i) {
            if (selectedMenu == (i + 1)) {
                g.setColor(0, 0, 0);
                // The selected entry uses the animated sprite, centred by subtracting half its
                // frame width because a sprite is positioned by its top-left corner.
                MenuImageSelected_Sprite.setPosition(screenW / 2 - (MenuImageSelected_Sprite.getWidth() / 2), temoYpos);
                MenuImageSelected_Sprite.paint(g);
            } else {
                g.setColor(255, 255, 255);
                g.drawImage(MenuImage, screenW / 2, (temoYpos), Graphics.HCENTER | Graphics.TOP);
            }
            g.setFont(MenuFont);
            // The label is centred vertically within the item image's height.
            g.drawString(MenuData[0][i], screenW / 2, temoYpos + (MenuImage.getHeight() / 2) - (MenuFont.getHeight() / 2), Graphics.HCENTER | Graphics.TOP);
            temoYpos += MenuGap + OneMenuHight;
        }
    }

    /**
     * Requests a repaint and blocks until it is done, so the new state is on screen before the
     * handler returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.DOWN_KEY:
                System.out.println("selectedMenu =" + selectedMenu);
                HandleDown();
                break;
            case Constants.UP_KEY:
                System.out.println("selectedMenu =" + selectedMenu);
                HandleUp();
                break;
            default:
                break;
        }
    }

    /**
     * Keys are handled only while the size is correct; Currentscreen chooses the handler, and the
     * screen repaints after every key even when nothing changed.
     */
    protected void keyPressed(int keyCode) {
        if (screen_size) {
            if (Currentscreen == MScreen) {
                keyPresssedMenu(keyCode);
            } else if (Currentscreen == HScreen) {
                HPage.keyPressed(keyCode);
            } else if (Currentscreen == AScreen) {
                APage.keyPressed(keyCode);
            } else if (Currentscreen == DScreen) {
                DPage.keyPressed(keyCode);
            }
            mypaint();
        }
    }

    /**
     * Wraps from the minimum to the maximum; with both banners on, pressing up at 0 moves to 6.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Wraps from the maximum back to the minimum; with both banners on, pressing down at 6 moves
     * to 0.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
    }

    void ShowHelp() {
        Currentscreen = HScreen;
    }

    void ShowAbout() {
        Currentscreen = AScreen;
    }

    void ShowDisclamer() {
        Currentscreen = DScreen;
    }

    /**
     * Static so callers without a reference to the menu can switch to the result screen id.
     */
    static void ShowResult() {
        Currentscreen = RScreen;
    }

    /**
     * Instead of ending at once, shows the full-screen ad canvas in exit mode (false); that canvas
     * then stops the application.
     */
    void ExitApp() {
        wrapperAd.AdsForm(AppMidlet, false);
        Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
    }

    void ShowGame() {
        AppMidlet.StartGameScreen();
    }

    /**
     * Slot mapping: 0 opens the top banner URL, 1 starts the game, 2 Disclaimer, 3 Help, 4 About,
     * 5 the exit ad, and MaxMenuItem+1 the bottom banner URL; a failed platformRequest is only
     * logged.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0) {
            try {
                AppMidlet.platformRequest(addURL);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (selectedMenu == 1) {
            ShowGame();
        } else if (selectedMenu == 2) {
            ShowDisclamer();
        } else if (selectedMenu == 3) {
            ShowHelp();
        } else if (selectedMenu == 4) {
            ShowAbout();
        } else if (selectedMenu == 5) {
            ExitApp();
        } else if (selectedMenu == MaxMenuItem + 1) {
            try {
                AppMidlet.platformRequest(addURL1);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        }
    }

    /**
     * Maps a touch to a slot by y only, testing the banner bands before the items; with a start of
     * 50 and a 45 px step, y=100 gives (50/45)+1 = 2, the Disclaimer entry, and pixels in a gap
     * count for the item above it; returns false when no slot is hit.
     */
    boolean calculateSelectionitem(int x, int y) {
        if (y < addImg.getHeight()) {
            System.out.println("Top ADS");
            selectedMenu = 0;
        } else if (y >= screenH - addImg.getHeight()) {
            System.out.println("Bottum ADS");
            selectedMenu = (MaxMenuItem + 1);
        } else if (y >= StartPosYMenuItem && y < StartPosYMenuItem + MaxMenuItem * (OneMenuHight + MenuGap)) {
            selectedMenu = ((y - StartPosYMenuItem) / (OneMenuHight + MenuGap)) + 1;
            System.out.println("selectedMenu = " + selectedMenu);
        } else {
            return false;
        }
        return true;
    }

    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            System.out.println("menu X = " + x + " y = " + y);
            if (Currentscreen == MScreen) {
                if (calculateSelectionitem(x, y)) {
                    // A hit on the main menu is replayed as an OK key, so one tap selects and
                    // activates the slot.
                    keyPressed(Constants.OK_KEY);
                }
            } else if (Currentscreen == HScreen) {
                HPage.pointerPressed(x, y);
            } else if (Currentscreen == AScreen) {
                APage.pointerPressed(x, y);
            } else if (Currentscreen == DScreen) {
                DPage.pointerPressed(x, y);
            }
            mypaint();
        }
    }

    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            // Releases on the main menu are ignored; only the pages react to them.
            if (Currentscreen == MScreen) {
            } else if (Currentscreen == HScreen) {
                HPage.pointerReleased(x, y);
            } else if (Currentscreen == AScreen) {
                APage.pointerReleased(x, y);
            } else if (Currentscreen == DScreen) {
                DPage.pointerReleased(x, y);
            }
            mypaint();
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Expects the image at element 0 and its URL at element 1; both banner slots get the same ad,
     * and a null image falls back to the placeholder and the fallback URL.
     */
    public void adsReceived(Vector vector) {
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);

        addImg1 = (Image) vector.elementAt(0);
        addURL1 = (String) vector.elementAt(1);

        if (addImg == null) {
            addImg = tempImg;
            addURL = "http://www.ads-publisher.example/";
        }
        if (addImg1 == null) {
            addImg1 = tempImg;
            addURL1 = "http://www.ads-publisher.example/";
        }
        mypaint();
    }

    /**
     * Reverts both slots to the placeholder without repainting, so the change appears at the next
     * paint.
     */
    public void adsReceivedError(int i) {
        try {
            addImg1 = addImg = tempImg;
            addURL = "http://www.ads-publisher.example/";
            addURL1 = "http://www.ads-publisher.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
