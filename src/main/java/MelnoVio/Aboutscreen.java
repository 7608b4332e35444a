/*
 * Shows an about page: centred text lines, a privacy-policy link, a back image and a 2-pixel
 * highlight bar that marks the current selection. Keys and touches move or set SelectedItem across
 * the top ad band, the link and the bottom ad band. OK opens the URL for that item through the
 * owning MIDlet's platformRequest. Every vertical position is shifted by MC.AdsHeightDisplacement,
 * so the layout moves with the ad bands held by MenuCanvas.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

	public MenuCanvas MC;
	/**
	 * Screen size is copied once when the object is built, so Constants.CANVAS_WIDTH and
	 * CANVAS_HEIGHT must already be set by then.
	 */
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * Selection index: 0 is the top ad band, 1 the privacy-policy link, and MaxItem + 1 (here 2)
	 * the bottom ad band.
	 */
	int SelectedItem = 1;
	int MaxItem = 1;
	int selectedMenuMinValue;
	int selectedMenuMaxValue;
	boolean isAdsOn[] = { true, true };

	public Aboutscreen(MenuCanvas MC) {
		this.MC = MC;
		selectedMenuMinMaxValue();
	}

	/**
	 * Sets the Up/Down wrap bounds from the ad flags; with both true the range is 0..2, and with
	 * the bottom flag false it is 0..1.
	 */
	void selectedMenuMinMaxValue() {
		if (isAdsOn[0]) {
			selectedMenuMinValue = 0;
		} else {
			selectedMenuMinValue = 1;
		}
		if (isAdsOn[1]) {
			selectedMenuMaxValue = MaxItem + 1;
		} else {
			selectedMenuMaxValue = MaxItem;
		}
	}
	
	void draw(Graphics g) {
		g.setColor(0, 0, 0);
		g.setFont(Aboutfont);
		g.drawString("Hanuman", screenW / 2, (MenuCanvas.addImg.getHeight() + 5 - MC.AdsHeightDisplacement), Graphics.HCENTER | Graphics.TOP);

		g.drawString("Chalisa", screenW / 2,(MenuCanvas.addImg.getHeight()+5+Aboutfont.getHeight()+5)-MC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);

		g.drawString("Version: 1.0.0",screenW / 2,(MenuCanvas.addImg.getHeight()+5+2*(Aboutfont.getHeight()+5))-MC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);

		g.drawString("Developed By:",screenW / 2,(MenuCanvas.addImg.getHeight()+5+3*(Aboutfont.getHeight()+5))-MC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);

		g.drawString("Example Studio", screenW / 2, (MenuCanvas.addImg.getHeight() + 5+ 4 * (Aboutfont.getHeight() + 5)- MC.AdsHeightDisplacement), Graphics.HCENTER | Graphics.TOP);
		
		drawHyperLink(g);
		drawBack(g);
		drawAdd(g);
	}

	private void drawHyperLink(Graphics g) {
		g.setColor(0, 0, 255);
		// The link row sits one font height plus 5 above the bottom ad band, the same band that
		// calculateSelectionitem maps to item 1.
		g.drawString("Read Privacy policy", screenW / 2, (screenH- MenuCanvas.addImg.getHeight()- (Aboutfont.getHeight()+5))+MC.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
	}

	/**
	 * The underline branch sets no colour, so it relies on the blue left by drawHyperLink, which
	 * draw calls first.
	 */
	private void drawAdd(Graphics g) {
		try {
			if (MenuCanvas.addImg != null && SelectedItem == 0) {
				g.setColor(0xf6, 0xea, 0x2e);
				g.fillRect(0, MenuCanvas.addImg.getHeight() - MC.AdsHeightDisplacement, screenW, 2);
			} else if (MenuCanvas.addImg1 != null&& SelectedItem == MaxItem + 1) {
				g.setColor(0xf6, 0xea, 0x2e);
				g.fillRect(0, (screenH- MenuCanvas.addImg.getHeight()-2)+MC.AdsHeightDisplacement, screenW, 2);
			} 
			else
			{
				// underline the privacy policy link
				g.fillRect(screenW/2-Aboutfont.stringWidth("Read Privacy policy")/2,(screenH-
						MenuCanvas.addImg.getHeight()-5)+MC.AdsHeightDisplacement,Aboutfont.stringWidth("Read Privacy policy"), 2);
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

	private void HandleUp() {
		// Wraps at the ends: Up from 0 goes to selectedMenuMaxValue (2), and Down from 2 goes back
		// to 0.
		SelectedItem--;
		if (SelectedItem < selectedMenuMinValue) {
			SelectedItem = selectedMenuMaxValue;
		}
	}

	private void HandleDown() {
		SelectedItem++;
		if (SelectedItem > selectedMenuMaxValue) {
			SelectedItem =selectedMenuMinValue;
		}
	}

	/**
	 * Opens the URL for the selected item; a failed request only prints to the console, and any
	 * other value does nothing.
	 */
	private void HandelOKKey() {
		if (SelectedItem == 0) {
			try {
				MC.AppMidlet.platformRequest(MenuCanvas.addURL);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		} else if(SelectedItem==1)
		{
			try{
				MC.AppMidlet.platformRequest(Constants.HyperLink);	
			} catch (Exception ee) {
				System.out.println("Add");
			}
		}
		else if ( SelectedItem == MaxItem + 1) {
			try {
				MC.AppMidlet.platformRequest(MenuCanvas.addURL1);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		} 
	}

	private void HandleLeft() {
	}

	private void HandleRight() {
		MC.Currentscreen = MC.MScreen;
	}

	/**
	 * Only y decides the item; touches outside the three bands leave SelectedItem unchanged.
	 */
	void calculateSelectionitem(int x, int y) {
		if (y < MenuCanvas.addImg.getHeight()) {
			System.out.println("Top ADS");

			SelectedItem = 0;

		} else if (y >= screenH - MenuCanvas.addImg.getHeight()) {
			System.out.println("Bottum ADS");

			SelectedItem = MaxItem + 1;
		}
		else if ((y>=screenH- MenuCanvas.addImg.getHeight()-(Aboutfont.getHeight()+5))&&
				(y<screenH- MenuCanvas.addImg.getHeight()))
		{
			System.out.println("HyperLink");

			SelectedItem = 1; 
		}
	}

	protected void pointerPressed(int x, int y) {
		calculateSelectionitem(x, y);

	}

	/**
	 * pointerPressed has already set SelectedItem, so each band here fires OK on that item. The
	 * first two branches cover the bottom band except the back image, and touching the back image
	 * returns to the menu.
	 */
	protected void pointerReleased(int x, int y) {

		if ((x > 0 && x < screenW)&& (y > screenH - MenuCanvas.addImg.getHeight()&& y < screenH - LoadingCanvas.back.getHeight())) {
			keyPressed(Constants.OK_KEY);
		} else if ((x > 0 && x < screenW- LoadingCanvas.back.getWidth())&& (y > screenH - MenuCanvas.addImg.getHeight() && y < screenH)) {
			keyPressed(Constants.OK_KEY);
		} else if ((y >= screenH - MenuCanvas.addImg.getHeight()- (Aboutfont.getHeight()+5))&&
				(y<screenH- MenuCanvas.addImg.getHeight())) {
			keyPressed(Constants.OK_KEY);
		} else if ((x > 0 && x < screenW && y > 0)
				&& (y < MenuCanvas.addImg.getHeight())) {
			keyPressed(Constants.OK_KEY);
		}else if ((x > screenW - LoadingCanvas.back.getWidth())
				&& (y > screenH - LoadingCanvas.back.getHeight())) {

			MC.Currentscreen = MC.MScreen;
		}
	}

	protected void pointerDragged(int x, int y) {

	}
}
