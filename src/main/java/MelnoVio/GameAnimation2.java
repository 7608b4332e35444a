/*
 * Timer task that advances the four symbol sprites each tick while GameCanvas.reading is set, then
 * repaints. The sprites are static on Symbol_Animation, so the instance passed in is used only for
 * painting.
 */
package MelnoVio;

import java.util.TimerTask;

class GameAnimation2 extends TimerTask{
    	Symbol_Animation lc;
    	public int plus=0;
    	boolean number=false;
    	public GameAnimation2(Symbol_Animation lc){
    		this.lc = lc;
    	}
    	public void run(){
    		
    		if(GameCanvas.reading)
        	{	
        		Symbol_Animation.SymbolLeftup_Sprite.nextFrame();
        		Symbol_Animation.SymbolRightup_Sprite.nextFrame();
        		Symbol_Animation.SymbolLeftDown_Sprite.nextFrame();
        		Symbol_Animation.SymbolRightDown_Sprite.nextFrame();
        		lc.mypaint();
        		
        	}
    	}
    }
