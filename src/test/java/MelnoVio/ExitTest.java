/*
 * Checks that choosing Exit on the menu shows the exit ad, that its Click opens the ad URL and
 * keeps the ad on screen, and that its Exit ends the MIDlet.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The menu's Exit shows the exit ad; its Exit ends the MIDlet. */
public class ExitTest {

    @Test
    public void exitAdThenExitEnds() throws Exception {
        ApplicationMidlet m = Phone.menu();
        // From the menu's starting item, three presses of up must land on item 5, the Exit item.
        m.MC.keyPressed(Constants.UP_KEY);
        m.MC.keyPressed(Constants.UP_KEY);
        m.MC.keyPressed(Constants.UP_KEY);
        assertEquals(5, m.MC.selectedMenu);
        m.MC.keyPressed(Constants.OK_KEY);
        WrapperAd ad = m.MC.wrapperAd;
        Phone.shows(ad);
        // Waits until the ad image has arrived and the ad's animation timer is gone.
        Phone.waitFor(() -> ad.addImg != null && ad.Wrappertimer == null);
        assertEquals("Click Exit", Phone.commands(ad));
        Phone.opens(ad.addURL, () -> ad.commandAction(ad.Click, ad));
        assertSame(ad, Phone.current());
        ad.commandAction(ad.exit, ad);
        // Once the MIDlet is destroyed, the emulator no longer has a context for it.
        Phone.waitFor(() -> MIDletBridge.getMIDletContext(m) == null);
    }
}
