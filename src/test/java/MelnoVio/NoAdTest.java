package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** The start and exit with no ad: the MIDlet started without its descriptor's App-ID. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NoAdTest {

    /**
     * Set by a_ and used by b_. NAME_ASCENDING keeps them in that order.
     */
    static ApplicationMidlet m;

    @Test
    public void a_startGoesStraightOn() throws Exception {
        m = Phone.start(false);
        Phone.shows(m.lc);
        // With no App-ID, the ad screen carries no commands.
        assertEquals("", Phone.commands(m.wrapperAd));
        Phone.shows(m.MC);
        // an answer with no image goes straight on as well
        Vector v = new Vector();
        v.addElement(null);
        v.addElement("http://ads.example/");
        // An answer whose image is null also shows the loading screen and then the menu.
        m.wrapperAd.adsReceived(v);
        Phone.shows(m.lc);
        Phone.shows(m.MC);
    }

    @Test
    public void b_exitEndsAtOnce() throws Exception {
        Phone.shows(m.MC);
        m.MC.selectedMenu = 5;
        m.MC.keyPressed(Constants.OK_KEY);
        Phone.waitFor(() -> MIDletBridge.getMIDletContext(m) == null);
        // Exit ends the MIDlet without ever loading an exit ad image.
        assertNull(m.MC.wrapperAd.addImg);
    }
}
