/*
 * Loads one eight-frame symbol strip and draws it as four animated sprites in the screen corners,
 * 50 px in from the top and bottom edges and adjusted by GameCanvas.AdsHeightDisplacement. A timer
 * schedules GameAnimation2 every 200 ms. screenH and screenW are not assigned in this class, so
 * they must be set before LoadImage and paint use them.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Symbol_Animation extends Canvas {
    Timer AnimationTimer;
    int screenH;
    int screenW;
    public int frame[]= {0,1,2,3,4,5,6,7};
    public int number=0;
    public static Image Symbol;
    public static Sprite SymbolLeftup_Sprite;
    public static Sprite SymbolRightup_Sprite;
    public static Sprite SymbolLeftDown_Sprite;
    public static Sprite SymbolRightDown_Sprite;
    GameCanvas gc;
    private int Tempx,Tempy;
    private int MaxCol=8;
    private int MaxRow=1;
            void LoadImage()
    {
        try {
            Tempx = (int)((0.16666666666666663)*(screenW));
            // Height is 18% of the play area between the banners: the screen height minus both
            // banner heights plus twice the distance each banner is pushed off-screen;
            // MenuCanvas.addImg must already be set.
            Tempy = (int)(((0.181818181818181818))*(screenH-2*MenuCanvas.addImg.getHeight()+2*GameCanvas.AdsHeightDisplacement));
            if(Tempx%MaxCol != 0){	//change the Tempx
                Tempx = Tempx -Tempx%MaxCol;
            }  
            if(Tempy%MaxRow != 0){
                Tempy = Tempy -Tempy%MaxRow;	//change the Tempy
            }  
            // Widens to eight frames side by side, each Tempx pixels wide.
            Tempx = Tempx * MaxCol;
            Symbol=LoadingCanvas.scaleImage(Image.createImage("/res/item/power.png"),Tempx,Tempy);
        } catch (IOException ex) {
            System.out.println("Value of");
            ex.printStackTrace();
        }
		// The four sprites share one image, but each keeps its own frame position.
		SymbolLeftup_Sprite = new Sprite(Symbol,(Symbol.getWidth()/MaxCol),Tempy);
	        SymbolLeftup_Sprite.setFrameSequence(frame);
            SymbolRightup_Sprite = new Sprite(Symbol,(Symbol.getWidth()/MaxCol),Tempy);
                SymbolRightup_Sprite.setFrameSequence(frame);
                SymbolRightDown_Sprite = new Sprite(Symbol,(Symbol.getWidth()/MaxCol),Tempy);
                    SymbolRightDown_Sprite.setFrameSequence(frame);
                    SymbolLeftDown_Sprite = new Sprite(Symbol,(Symbol.getWidth()/MaxCol),Tempy);
                        SymbolLeftDown_Sprite.setFrameSequence(frame);
    }
    void startTimer(){
        if(AnimationTimer == null){
            AnimationTimer = new Timer();
            // First tick after 200 ms, then every 200 ms; the null check keeps a single timer.
            AnimationTimer.schedule(new GameAnimation2(this), 200, 200);
        }
    }
    void endTimer(){
     
    }
    /**
     * The top pair sits at y 50-displacement and the bottom pair ends at screenH-50+displacement;
     * the right-hand sprites are placed flush with the right edge by subtracting their frame
     * width.
     */
    public void paint(Graphics g){
        SymbolLeftup_Sprite.setPosition(0, 50-GameCanvas.AdsHeightDisplacement);
        SymbolLeftup_Sprite.paint(g);
        SymbolRightup_Sprite.setPosition(screenW-SymbolRightup_Sprite.getWidth(),+50-GameCanvas.AdsHeightDisplacement);
                    SymbolRightup_Sprite.paint(g);
                    SymbolLeftDown_Sprite.setPosition(0,+screenH-50+GameCanvas.AdsHeightDisplacement-SymbolLeftDown_Sprite.getHeight());
                    SymbolLeftDown_Sprite.paint(g);
                    SymbolRightDown_Sprite.setPosition(screenW-SymbolRightDown_Sprite.getWidth(),+screenH-50+GameCanvas.AdsHeightDisplacement-SymbolRightDown_Sprite.getHeight());
                    SymbolRightDown_Sprite.paint(g);
    }
    public void mypaint(){
        repaint();
        serviceRepaints();
    }
}
