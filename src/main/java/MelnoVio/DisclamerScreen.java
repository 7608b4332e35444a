/*
 * Shows a fixed disclaimer text wrapped to the screen width between the two ad bands, with a back
 * image and highlight bars under the top ad and above the bottom ad. The screen has no selectable
 * items: OK and bottom-band touches open the bottom ad's URL, top-band touches open the top ad's
 * URL, and the back image or right soft key returns to the menu.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {

	public MenuCanvas MC;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	/**
	 * Row index and running y used by draw, reset on every call.
	 */
	int Disclaimerj, Disclaimery;
	String DisclaimerText = "This app is based on religious scriptures and designed for information purposes only. We have taken as much possible measures during development to make this information real. But if any error found in text then please neglect. This doesn't meant to hurt Sentiments feelings of any caste, religion or human.";
	String[] Disclaimerarray;
	Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public DisclamerScreen(MenuCanvas MC) {
		this.MC = MC;
	
	}

	void draw(Graphics g) {

		g.setColor(0, 0, 0);
		drawBack(g);

		// The text is re-wrapped on every draw. Rows start 10 pixels below the top ad band and
		// each is one font height lower; with a 20-pixel ad and a 12-pixel font, rows start at 30,
		// 42 and 54.
		Disclaimerarray =HelpScreen.getTextRows(DisclaimerText, DisclaimerFont, screenW);
		Disclaimery = (MenuCanvas.addImg.getHeight()+10)-MC.AdsHeightDisplacement;
		Disclaimerj = 0;
		g.setFont(DisclaimerFont);
		while (Disclaimerj < Disclaimerarray.length) {
			g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, 0);
			Disclaimery = Disclaimery + DisclaimerFont.getHeight();
			Disclaimerj++;
		}
		drawAdd(g);
	}

	/**
	 * Draws a bar for each ad image that is loaded; any exception while drawing is ignored.
	 */
	private void drawAdd(Graphics g) {
		try {
			if (MenuCanvas.addImg != null ) {
				g.setColor(0xf6, 0xea, 0x2e);
				g.fillRect(0, MenuCanvas.addImg.getHeight()-MC.AdsHeightDisplacement, screenW, 2);
			} 
			if (MenuCanvas.addImg1 != null ) {
				g.setColor(0xf6, 0xea, 0x2e);
				g.fillRect(0, (screenH- MenuCanvas.addImg.getHeight()-2)+MC.AdsHeightDisplacement, screenW, 2);
			} 
		} catch (Exception e) {
		}
	}

	void drawBack(Graphics g) {
		g.drawImage(LoadingCanvas.back, screenW- LoadingCanvas.back.getWidth(),screenH- LoadingCanvas.back.getHeight(), Graphics.TOP| Graphics.LEFT);
	}

	void loadImage() {

	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case Constants.LEFT_SOFT_KEY:
			HandleLeft();
			break;
		case Constants.RIGHT_SOFT_KEY:
			HandleRight();
			break;
		case Constants.UP_KEY:
			HandleUp();
			break;
		case Constants.DOWN_KEY:
			HandleDown();
			break;
		case Constants.OK_KEY:
			HandelOKKey();
			break;
		}
	}

	/**
	 * Up and Down do nothing because there is nothing to select.
	 */
	private void HandleUp() {
		
	}

	private void HandleDown() {
		
	}

	/**
	 * OK opens the bottom ad's URL whatever triggered it; a failure only prints to the console.
	 */
	private void HandelOKKey() {
		try {
			MC.AppMidlet.platformRequest(MenuCanvas.addURL1);
		} catch (Exception ee) {
			System.out.println("Add");
		}
	}

	private void HandleLeft() {
	}

	private void HandleRight() {
		MC.Currentscreen = MC.MScreen;
	}

	/**
	 * Only logs which ad band was touched; unlike the about screen it keeps no selection.
	 */
	void calculateSelectionitem(int x, int y) {
		if (y < MenuCanvas.addImg.getHeight()) {
			System.out.println("Top ADS");
		} else if (y >= screenH - MenuCanvas.addImg.getHeight()) {
			System.out.println("Bottum ADS");
			
		}
	}

	protected void pointerPressed(int x, int y) {
		calculateSelectionitem(x, y);

	}

	/**
	 * The bottom band outside the back image fires OK, which opens the bottom ad. The top band
	 * opens the top ad directly, and the back image's corner returns to the menu.
	 */
	protected void pointerReleased(int x, int y) {

		if ((x > 0 && x < screenW)&& (y > screenH - MenuCanvas.addImg.getHeight()&& y < screenH - LoadingCanvas.back.getHeight())) {
			keyPressed(Constants.OK_KEY);
		} else if ((x > 0 && x < screenW- LoadingCanvas.back.getWidth())&& (y > screenH - MenuCanvas.addImg.getHeight() && y < screenH)) {
			keyPressed(Constants.OK_KEY);
		} else if ((x > 0 && x < screenW && y > 0)
				&& (y < MenuCanvas.addImg.getHeight())) {
			try {
				MC.AppMidlet.platformRequest(MenuCanvas.addURL);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		} else if ((x > screenW - LoadingCanvas.back.getWidth())
				&& (y > screenH - LoadingCanvas.back.getHeight())) {
			MC.Currentscreen = MC.MScreen;
		}
	}

	protected void pointerDragged(int x, int y) {

	}

}
