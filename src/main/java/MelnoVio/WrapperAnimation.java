/*
 * A TimerTask that counts up a WrapperAd's count and asks it to repaint on each run.
 */
package MelnoVio;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {

    WrapperAd lc;

    public WrapperAnimation(WrapperAd lc) {
        this.lc = lc;
    }

    public void run() {
        lc.count++;
        lc.repaint();
    }
}
