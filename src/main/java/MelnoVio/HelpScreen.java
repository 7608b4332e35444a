/*
 * Draws and handles input for a help page on behalf of a MenuCanvas, which supplies the banner
 * images, URLs, screen switch and midlet. Each draw call rewraps the help text to the screen width
 * with getTextRows and prints it just below the top banner, then adds the back button and
 * separator lines. The right soft key or a tap on the back corner returns MC to its main screen.
 * OK or a tap on the bottom band opens the bottom ad URL, and a tap on the top band opens the top
 * ad URL.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {

    public MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT, screenW = Constants.CANVAS_WIDTH;
    int Helpj, Helpy;
    int ReduceHieghtBy = 0;
    /**
     * Each "!" that follows a space forces a row break in getTextRows, and the "!" itself is not
     * printed.
     */
    String HelpText = "How to use application : "
            + "!1. Launch application by clicking the app ico"
            + " n. ! 2. Select Start Game to begi"
            + " n. ! 3. Use key up/down or touch to scroll";
    String[] Helparray;
    Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public HelpScreen(MenuCanvas MC) {
        this.MC = MC;
    }

    void draw(Graphics g) {
        g.setColor(0, 0, 0);
        Helparray = getTextRows(HelpText, HelpFont, screenW);
        // Text starts 10 pixels below the top banner's height, so MenuCanvas.addImg must be set
        // before drawing.
        Helpy = MenuCanvas.addImg.getHeight() + 10;
        Helpj = 0;
        g.setFont(HelpFont);
        while (Helpj < Helparray.length) {
            g.drawString(Helparray[Helpj], 2, Helpy, 0);
            Helpy += HelpFont.getHeight();
            Helpj++;
        }
        drawBack(g);
        drawAdd(g);
    }

    /**
     * Draws only 2-pixel yellow lines just below the top banner and just above the bottom banner,
     * shifted by MC.AdsHeightDisplacement, skipping any banner that is null.
     */
    private void drawAdd(Graphics g) {
        try {

            if (MenuCanvas.addImg != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, MenuCanvas.addImg.getHeight() - MC.AdsHeightDisplacement, screenW, 2);
            }
            if (MenuCanvas.addImg1 != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - MenuCanvas.addImg1.getHeight() - 2 + MC.AdsHeightDisplacement, screenW, 2);
            }
        } catch (Exception e) {
        }
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void loadImage() {
    }

    /**
     * Only the right soft key and OK have an effect, because the up, down and left handlers are
     * empty.
     */
    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;
        }
    }

    private void HandleUp() {
    }

    private void HandleDown() {
    }

    private void HandelOKKey() {
        try {
            MC.AppMidlet.platformRequest(MC.addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;
    }

    void calculateSelectionitem(int x, int y) {
        if (y < MC.addImg.getHeight()) {
            System.out.println("Top ADS");
        } else if (y >= screenH - MC.addImg.getHeight()) {
            System.out.println("Bottum ADS");
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {
        // Both the top and bottom bands use the top banner's height. The bottom band counts as OK
        // unless the tap falls in the back button's corner, which is checked last and returns to
        // the main screen.
        if ((x > 0 && x < screenW) && (y > screenH - MC.addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight())) {
            keyPressed(Constants.OK_KEY);
            return;
        } else if ((x > 0 && x < screenW - LoadingCanvas.back.getWidth()) && (y > screenH - MC.addImg.getHeight() && y < screenH)) {
            keyPressed(Constants.OK_KEY);
            return;
        } else if ((x > 0 && x < screenW && y > 0) && (y < MC.addImg.getHeight())) {
            try {
                MC.AppMidlet.platformRequest(MC.addURL);
            } catch (Exception ee) {
                System.out.println("Add");
            }
            return;
        } else if ((x > screenW - LoadingCanvas.back.getWidth()) && (y > screenH - LoadingCanvas.back.getHeight())) {
            MC.Currentscreen = MC.MScreen;
            return;
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Splits the text into rows that fit the given width; a "!" after a
     * space starts a new row.
     */
    public static String[] getTextRows(String text, Font font, int width) {
        // Breaks the text at single spaces into tokens and measures each token with the font,
        // adding one space width between tokens on the same row.
        final char spaceChar = ' ';
        String nextChar = "";
        String rowBreak = "!";
        Vector rowsVector = new Vector();
        StringBuffer currentRowText = new StringBuffer();
        int prevIndex = 0;
        int currIndex = text.indexOf(spaceChar);
        if (currIndex == -1) {
            currIndex = text.length();
        }
        int rowWidth = 0;
        int tokenWidth = 0;
        int whitespaceWidth = font.stringWidth(" ");
        String currentToken = null;
        while (currIndex != -1) {
            // While there are more space characters...
            currentToken = text.substring(prevIndex, currIndex);
            if (currIndex < text.length() - 3) {
                // nextChar is the character right after the space. When it is "!", the current
                // token ends its row and the "!" is skipped, e.g. ": !1." closes a row after ":"
                // and starts the next with "1.".
                nextChar = text.substring(currIndex + 1, currIndex + 2);
            }
            nextChar.trim();
            tokenWidth = font.stringWidth(currentToken);
            rowWidth += tokenWidth;
            if (currentRowText.length() > 0) {
                rowWidth += whitespaceWidth;
            }
            // A row with nothing in it takes a token even if it is wider than the limit, so an
            // over-long word gets a row to itself.
            if ((currentRowText.length() > 0 && rowWidth > width) || rowBreak.equalsIgnoreCase(nextChar)) {
                // The token will not fit on the current line...
                if (rowBreak.equalsIgnoreCase(nextChar)) {
                    currentRowText.append(currentToken);
                }
                rowsVector.addElement(currentRowText.toString());
                currentRowText.setLength(0);
                if (!rowBreak.equalsIgnoreCase(nextChar)) {
                    currentRowText.append(currentToken);
                }
                rowWidth = tokenWidth;
            } else {
                // The token will fit on the current line...
                if (currentRowText.length() > 0) {
                    currentRowText.append(spaceChar);
                }
                currentRowText.append(currentToken);
            }
            // Determine the index for the next space character in the text
            if (currIndex == text.length()) {
                // Text with no spaces becomes one token, so the loop ends after its first pass.
                break;
            }
            if (rowBreak.equalsIgnoreCase(nextChar)) {
                prevIndex = currIndex + 2;
            } else {
                prevIndex = currIndex + 1;
            }
            currIndex = text.indexOf(spaceChar, prevIndex);
            if (currIndex == -1) {
                currIndex = text.length();
            }
        }
        // Add the remaining row
        if (currentRowText.length() > 0) {
            rowsVector.addElement(currentRowText.toString());
        }
        String[] rowsArray = new String[rowsVector.size()];
        rowsVector.copyInto(rowsArray);
        return rowsArray;
    }
}
