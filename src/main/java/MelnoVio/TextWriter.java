/*
 * Draws text in a bitmap font: each character's index in CharLine picks a 6x8 frame from Text.png,
 * and the cells are laid left to right from an origin worked out from the anchors.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter {
    public final static int TOP=1;
    public final static int BOTTOM=2;
    public final static int LEFT=3;
    public final static int RIGHT=4;
    public final static int HCENTER=5;
    public final static int VCENTER=6;
        public final static int CELLH=8;
        public final static int CELLW=6;
        public Sprite sprite;
        public static Image Text_Image;
        private String CharLine =  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";
        int X,Y;
  public TextWriter() {
      try{
        Text_Image=Image.createImage("/res/Text.png");
        }catch(Exception E){
        }
        sprite=new Sprite(Text_Image,CELLW,CELLH);
    }
  public void paint(Graphics g,String str,int Xco,int Yco,int XANCOR,int YANCOR){
    setXY(str.length(),Xco,Yco,XANCOR,YANCOR);
    for(int i=0;i<str.length();++i){
      // A character not found in CharLine gives -1, which Sprite.setFrame rejects with an
      // IndexOutOfBoundsException.
      int frame=CharLine.indexOf(str.charAt(i));
      sprite.setRefPixelPosition(X+i*CELLW,Y);
      sprite.setFrame(frame);
      sprite.paint(g);
    }
  }
  int searchchar(char match){
    int i;
    for ( i = 0; i < CharLine.length()-1; ++i) {
      if ( CharLine.charAt(i) == match ){ break;   }
    }
    return i;
  }

/**
 * Computes the string's top-left corner; with HCENTER, "ABCD" at x 100 gives X = 100-(4*6)/2 = 88,
 * and an anchor matching none of these leaves the previous X or Y in place.
 */
void setXY(int len, int Xco, int Yco,int XANCOR,int YANCOR){

  if(YANCOR==TOP){Y=Yco;}else if(YANCOR==BOTTOM){Y=Yco-CELLH;}else if(YANCOR==VCENTER){Y=Yco-CELLH/2;}
  if(XANCOR==LEFT){X=Xco;}else if(XANCOR==RIGHT){X=Xco-len*CELLW;}else if(XANCOR==HCENTER){X=Xco-(len*CELLW)/2;}
}


}
