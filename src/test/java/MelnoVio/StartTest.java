/*
 * Runs its tests in name order, as the phone runs the start: first the start ad with its waiting
 * animation, Click and Skip, then the loading screen until the menu shows.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The start ad, then the loading screen, in the order the phone runs them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

    static ApplicationMidlet m;

    @BeforeClass
    public static void start() {
        m = Phone.start(true);
    }

    @Test
    public void a_startAdAnimatesWhileWaitingThenClickAndSkip() throws Exception {
        WrapperAd ad = m.wrapperAd;
        // Waits until the ad image has arrived and the animation timer has ended.
        Phone.waitFor(() -> ad.addImg != null && ad.Wrappertimer == null);
        assertEquals("Click Skip", Phone.commands(ad));
        int count = ad.count;
        // The count must have risen at least twice while the ad was awaited, and must not rise in
        // the 600 ms after the timer is gone.
        assertTrue("Loading Data. animated while waiting", count >= 2);
        Phone.sleep(600);
        assertEquals("the animation ends with the ad", count, ad.count);
        Phone.opens(ad.addURL, () -> ad.commandAction(ad.Click, ad));
        // Skip leads to the loading screen.
        ad.commandAction(ad.Skip, ad);
        Phone.shows(m.lc);
    }

    @Test
    public void b_loadingShowsProgressThenMenu() {
        LoadingCanvas lc = m.lc;
        // Progress is seen partway, then the menu shows with the bar full and ScreenNo 1.
        Phone.waitFor(() -> lc.loading > 0);
        assertTrue(lc.loading < lc.MaxLoading);
        Phone.shows(m.MC);
        assertEquals(lc.MaxLoading, lc.loading);
        assertEquals(1, ApplicationMidlet.ScreenNo);
    }
}
