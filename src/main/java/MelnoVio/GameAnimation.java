/*
 * Timer task for the game: while GameCanvas.reading is set, each tick repeats the held direction,
 * with up taking precedence over down, and then repaints.
 */
package MelnoVio;

import java.util.TimerTask;

class GameAnimation extends TimerTask {
	GameCanvas lc;
	int number = 0;
	int gain = 0;
	int lost = 0;
	int score = 0;
	int level = 0;
	int levelNumber = 0;
	int i = 0;
	boolean collision = false;

	public GameAnimation(GameCanvas lc) {
		this.lc = lc;
	}

	public void run() {

		if (GameCanvas.reading) {
			if (GameCanvas.up) {
				lc.HandleUp();
			} else if (GameCanvas.down) {
				lc.HandleDown();
			}

		}
		lc.repaint();

	}
}
