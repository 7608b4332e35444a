/*
 * Shows a full-screen interstitial ad either at start-up or at exit, chosen by isOnStart. AdsForm
 * requests an ad with this canvas as the callback and starts a timer that drives the "Loading
 * Data" text while waiting. When an image arrives it is shown with Click plus Skip (start) or Exit
 * (end) commands; no image or an error sends control straight on, to the main app at start or to
 * stopping the midlet at exit.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce, CommandListener {

    public static GetAddsData getAds;
    Image addImg = null;
    Command Click, exit;
    Command Skip;
    String addURL;
    String loadingdata[] = {"Loading Data.", "Loading Data..", "Loading Data..."};
    boolean isOnStart = true;
    ApplicationMidlet aMidlet;
    /**
     * Sizes read at construction; AdsForm and sizeChanged refresh them.
     */
    int ScreenW = this.getWidth(), ScreenH = this.getHeight();
    Timer Wrappertimer;
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    int count = 0;

    public void sizeChanged(int w, int h) {
        this.ScreenH = h;
        this.ScreenW = w;
    }

    public void AdsForm(ApplicationMidlet appMidlet, boolean AdPosition) {
        // Resets the counter so the loading text starts from its first message.
        count = 0;
        aMidlet = appMidlet;
        ScreenW = this.getWidth();
        ScreenH = this.getHeight();
        isOnStart = AdPosition;
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, Constants.AppStore, "true");
        getAds.getAdsBannerInThread();
        startTimer();
    }

    protected void paint(Graphics g) {
        // One store value inverts the colours to a white background with black text; all others
        // use black with white text.
        if (Constants.AppStore.equals("ovi")) {
            g.setColor(255, 255, 255);
        } else {
            g.setColor(0, 0, 0);
        }
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
        if (Constants.AppStore.equals("ovi")) {
            g.setColor(0, 0, 0);
        } else {
            g.setColor(255, 255, 255);

        }
        if (addImg != null) {
            g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            // count modulo 3 cycles through the three messages; count 4, for example, shows the
            // second.
            g.drawString(loadingdata[count % 3], ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.TOP);
        }
    }

    public void startTimer() {
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            // First tick after 500 ms, then every 500 ms.
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
        }
    }

    /**
     * Cancels the timer and clears the field so the next AdsForm call can start a fresh one.
     */
    void endTimer() {
        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            Wrappertimer = null;
        }
    }

    void ShowAd() {
        this.repaint();
        this.serviceRepaints();
        Click = new Command("Click", Command.OK, 1);
        Skip = new Command("Skip", Command.CANCEL, 2);
        exit = new Command("Exit", Command.EXIT, 3);
        try {
            this.removeCommand(Click);
            this.removeCommand(Skip);
            this.removeCommand(exit);
        } //To remove Added commands
        catch (Exception E) {
        }
        // The start flow offers Skip to continue and the exit flow offers Exit; commandAction
        // tells them apart by comparing against these fields.
        if (isOnStart) {
            this.addCommand(Click);
            this.addCommand(Skip);
        } else {
            this.addCommand(Click);
            this.addCommand(exit);
        }
        this.setCommandListener(this);
    }

    public void adsReceived(Vector vector) {
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        // With an image the ad is shown and the loading animation stops; without one the screen
        // moves on as it does on an error.
        if (addImg != null) {
            ShowAd();
            endTimer();
        } else {
            if (isOnStart) {
                aMidlet.startMainApp();
            } else {
                aMidlet.midpStop();
            }
            endTimer();
        }
    }

    public void adsReceivedError(int i) {
        if (isOnStart) {
            aMidlet.startMainApp();
        } else {
            aMidlet.midpStop();
        }
        endTimer();
    }

    /**
     * Click opens the ad URL and leaves this screen in place; Skip continues to the main app, and
     * Exit stops the midlet.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == Click) {
            try {
                aMidlet.platformRequest(addURL);
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }

        if (c == Skip) //only at start
        {
            aMidlet.startMainApp();
        }

        if (c == exit) //only at end of the game
        {
            aMidlet.midpStop();
        }
    }
}
