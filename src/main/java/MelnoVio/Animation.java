/*
 * Repeating timer task for the menu: each tick advances the selection sprite and repaints. It
 * falls back to tempImg and a default URL for any missing ad image, and asks for fresh ads.
 */
package MelnoVio;

import java.util.TimerTask;

class Animation extends TimerTask {
	MenuCanvas lc;
	int adscount = 1;

	public Animation(MenuCanvas lc) {
		this.lc = lc;
	}

	public void run() {
		lc.MenuImageSelected_Sprite.nextFrame();
		lc.mypaint();
		if (MenuCanvas.addImg == null) {
			MenuCanvas.addImg = MenuCanvas.tempImg;
			MenuCanvas.addURL = "http://www.studio.example/";
		}
		if (MenuCanvas.addImg1 == null) {
			MenuCanvas.addImg1 = MenuCanvas.tempImg;
			MenuCanvas.addURL1 = "http://www.studio.example/";
		}
		// refresh the ads every 25 ticks
		if (adscount % 25 == 0) {
			lc.getAdd();
			// Resetting to 0 and then adding 1 below brings the count back to 1, so getAdd runs on
			// every 25th tick.
			adscount = 0;
		}
		adscount++;
	}
}
