/*
 * MIDlet entry point that builds the ad wrapper, the loading, menu and game canvases and switches
 * the display between them. The static ScreenNo records the current screen, so startApp after a
 * pause returns to it. Value 0 shows the ad form, 1 the menu, and 2 resumes the game without
 * SetInitialValues.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {
			WrapperAd wrapperAd ; 
			boolean game = false; 
			boolean menu = false;
			LoadingCanvas lc; 
			MenuCanvas MC;  
			GameCanvas GC; 
	
			static String App_ID ="";
			
			public static int ScreenNo = 0;
			public static ApplicationMidlet Instance;
			
			public ApplicationMidlet ()
			{
				ScreenNo = 0;
				Instance=this;
				// App_ID is read here, so Constants.MLID only holds it if Constants is first
				// loaded after this line runs.
				App_ID = getAppProperty("App-ID");
				wrapperAd = new WrapperAd();
				lc = new LoadingCanvas(this) ;
				MC = new MenuCanvas(this);
				GC = new GameCanvas(this);
				
			}
	protected void destroyApp(boolean arg0) {

	}

	  void StartResultAnimation() {
		
	}

	  public void iOpenUrl(String URL) {
		System.out.println("oepn URL"+URL);

		try {
			platformRequest(URL);

		} catch (Exception e) {

		}
	}

	  void midpStop() {
		destroyApp(false);
		notifyDestroyed();
	}

	  protected void pauseApp() {
	  }

	  void StartMenuScreen() {
		ScreenNo = 1;
		Display.getDisplay(this).setCurrent(MC);
	}
	
	void StartGameScreen() {
		ScreenNo = 2;
		// The game state is reset only when the game is started from here; gameResume skips the
		// reset.
		GC.SetInitialValues();
		 Display.getDisplay(this).setCurrent(GC);
	}
	 
	  void gameResume()
	 {
		 Display.getDisplay(this).setCurrent(GC);
	 }
	 private void lunchAdd() {
		 
		}
	
	protected void startMainApp() {
		Display.getDisplay(this).setCurrent(lc);
		}
	
		
		public void constructorMainApp() {
		}

		public void startApp() {
			if(ScreenNo==0)
			{
				wrapperAd.AdsForm(ApplicationMidlet.Instance , true) ;
				Display.getDisplay(this).setCurrent(wrapperAd);
			}
			else if(ScreenNo==1)
			{
				StartMenuScreen();
			}
			else if(ScreenNo==2)
			{
				gameResume();
			}
		}


	
}
