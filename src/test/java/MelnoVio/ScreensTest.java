/*
 * Opens the Disclaimer, Help and About screens from the menu and checks how their text is split
 * into rows, which links and banners their selection opens, and that both the right soft key and
 * the back button return to the menu. It also checks TextWriter: where it draws text and how each
 * anchor moves its start point.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Disclaimer, Help and About screens, and TextWriter. */
public class ScreensTest {

    static ApplicationMidlet m;
    static MenuCanvas mc;

    @BeforeClass
    public static void start() {
        m = Phone.menu();
        mc = m.MC;
    }

    @Before
    public void backToMenu() {
        // Only the current screen is reset; each test sets the selected item itself.
        MenuCanvas.Currentscreen = MenuCanvas.MScreen;
    }

    /** Opens a menu item with Select and paints the screen once. */
    static void open(int item, int screen) {
        // Sets the item directly instead of stepping to it with keys.
        mc.selectedMenu = item;
        mc.keyPressed(Constants.OK_KEY);
        assertEquals(screen, MenuCanvas.Currentscreen);
        // Paints the screen once into an offscreen image of canvas size before its fields are
        // read.
        mc.paint(Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT).getGraphics());
    }

    /** The right soft key, then the back button, return to the menu. */
    static void backKeys(int item, int screen) {
        mc.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
        open(item, screen);
        // A touch released in the bottom right corner is the back button.
        mc.pointerReleased(Constants.CANVAS_WIDTH - 2, Constants.CANVAS_HEIGHT - 2);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
    }

    @Test
    public void disclaimerWrapsToScreenWidth() throws Exception {
        open(2, MenuCanvas.DScreen);
        // DPage is private, so it is read by reflection; every row must fit the width, and joining
        // the rows with single spaces must give back the whole text, so rows break only at spaces
        // and lose no word.
        DisclamerScreen d = (DisclamerScreen) Phone.field(mc, "DPage");
        String text = "";
        for (int i = 0; i < d.Disclaimerarray.length; i++) {
            assertTrue(d.DisclaimerFont.stringWidth(d.Disclaimerarray[i]) <= Constants.CANVAS_WIDTH);
            text += (i > 0 ? " " : "") + d.Disclaimerarray[i];
        }
        assertTrue(d.Disclaimerarray.length > 3);
        assertEquals(d.DisclaimerText, text);
        backKeys(2, MenuCanvas.DScreen);
    }

    @Test
    public void helpBreaksRowsAtBang() throws Exception {
        open(3, MenuCanvas.HScreen);
        // The first row is the heading; the first two characters of the later rows, run together,
        // must contain "1.", "2." and "3." in that order.
        String[] rows = ((HelpScreen) Phone.field(mc, "HPage")).Helparray;
        assertEquals("How to use application:", rows[0]);
        String starts = "";
        for (int i = 1; i < rows.length; i++) {
            starts += rows[i].substring(0, 2);
        }
        assertTrue(starts, starts.startsWith("1.") && starts.indexOf("2.") > 0 && starts.indexOf("3.") > 0);
        backKeys(3, MenuCanvas.HScreen);
    }

    @Test
    public void textRowsWrapAtWidthAndEndAtBang() {
        Font f = Font.getDefaultFont();
        // With the width exactly that of "aaa bbb", "ccc" goes to a second row; in the second case
        // the width of 1000 leaves " !" as the only place a row breaks.
        assertArrayEquals(new String[]{"aaa bbb", "ccc"}, HelpScreen.getTextRows("aaa bbb ccc", f, f.stringWidth("aaa bbb")));
        // the word before " !" closes its row with no space, as the help text's "begi n. !" does
        assertArrayEquals(new String[]{"Select Start Game to begin.", "2. Use key"},
                HelpScreen.getTextRows("Select Start Game to begi n. ! 2. Use key", f, 1000));
    }

    @Test
    public void aboutSelectsBannersAndPrivacyLink() {
        // On About the selection starts on the privacy link; up moves to the top banner, up again
        // to the bottom one, and two downs come back to the link.
        open(4, MenuCanvas.AScreen);
        BannerTest.opens(Constants.HyperLink, () -> mc.keyPressed(Constants.OK_KEY));
        mc.keyPressed(Constants.UP_KEY);
        BannerTest.opens(BannerTest.TOP, () -> mc.keyPressed(Constants.OK_KEY));
        mc.keyPressed(Constants.UP_KEY);
        BannerTest.opens(BannerTest.BOTTOM, () -> mc.keyPressed(Constants.OK_KEY));
        mc.keyPressed(Constants.DOWN_KEY);
        mc.keyPressed(Constants.DOWN_KEY);
        BannerTest.opens(Constants.HyperLink, () -> mc.keyPressed(Constants.OK_KEY));
        backKeys(4, MenuCanvas.AScreen);
    }

    @Test
    public void textWriterLaysOutAtAnchors() {
        // Drawn at (50, 10) from the top left, row 10 is black at x = 50 and 61 and white just
        // outside them.
        TextWriter tw = new TextWriter();
        Image img = Image.createImage(100, 40);
        Graphics g = img.getGraphics();
        tw.paint(g, "Om", 50, 10, TextWriter.LEFT, TextWriter.TOP);
        assertEquals(50, tw.X);
        assertEquals(10, tw.Y);
        int[] row = new int[100];
        img.getRGB(row, 0, 100, 0, 10, 100, 1);
        assertEquals("drawn from the sheet", 0, row[50] & 0xffffff);
        assertEquals(0, row[61] & 0xffffff);
        assertEquals(0xffffff, row[49] & 0xffffff);
        assertEquals(0xffffff, row[62] & 0xffffff);
        // A right anchor moves X back two cells for "Om" and a bottom anchor moves Y up one cell
        // height; the centre anchors move half as far.
        tw.paint(g, "Om", 50, 10, TextWriter.RIGHT, TextWriter.BOTTOM);
        assertEquals(50 - 2 * TextWriter.CELLW, tw.X);
        assertEquals(10 - TextWriter.CELLH, tw.Y);
        tw.paint(g, "Om", 50, 10, TextWriter.HCENTER, TextWriter.VCENTER);
        assertEquals(50 - TextWriter.CELLW, tw.X);
        assertEquals(10 - TextWriter.CELLH / 2, tw.Y);
    }
}
