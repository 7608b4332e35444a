/*
 * Stand-in for the ad service's library (src.com.moonglabs.adslib), which
 * can't be had. No network: it answers on a new thread after a pause, as the
 * service's call would, with a blank placeholder ad for a known app id and an
 * error for none.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    static final int BANNER_HEIGHT = 50;
    static final int DELAY = 1500;
    String appId;
    int width, height;
    AddsResponce listener;
    String appStore;
    boolean fullScreen;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce listener, String appStore, String fullScreen) {
        this.appId = appId;
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.appStore = appStore;
        this.fullScreen = "true".equals(fullScreen);
    }

    public void getAdsBannerInThread() {
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(DELAY);
                } catch (InterruptedException e) {
                }
                if (appId == null || appId.length() == 0) {
                    listener.adsReceivedError(0);
                    return;
                }
                Vector vector = new Vector();
                vector.addElement(Image.createImage(width, fullScreen ? height : BANNER_HEIGHT));
                vector.addElement("http://ads.example/click?app=" + appId + "&store=" + appStore);
                listener.adsReceived(vector);
            }
        }.start();
    }
}
