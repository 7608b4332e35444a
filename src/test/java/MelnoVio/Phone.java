package MelnoVio;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Starts the MIDlet in MicroEmulator headless, one per JVM, and hears what reaches the phone. */
class Phone {

    /**
     * This holds the text of each MicroEmulator message. A request to open a URL shows up here as
     * text ending in " " plus the URL.
     */
    static final Vector<String> urls = new Vector<String>();

    /** Starts the MIDlet, with the project's descriptor or with none, and waits for the start ad screen. */
    static ApplicationMidlet start(boolean descriptor) {
        Message.addListener((level, title, text, t) -> urls.addElement(text));
        final String[] args = descriptor
                ? new String[]{"--appclassloader", "system", "MelnoVio.ApplicationMidlet", "--propertiesjad", "HanumanChalisa.jad"}
                : new String[]{"--appclassloader", "system", "MelnoVio.ApplicationMidlet"};
        // Headless.main runs the emulator and does not return, so it gets its own daemon thread,
        // which does not keep the JVM alive.
        Thread t = new Thread(() -> Headless.main(args));
        t.setDaemon(true);
        t.start();
        // current() stays null until the MIDlet first sets a screen.
        waitFor(() -> ApplicationMidlet.Instance != null && current() != null && current() == ApplicationMidlet.Instance.wrapperAd);
        return ApplicationMidlet.Instance;
    }

    /** Starts the MIDlet with its descriptor, skips the start ad and waits for the main menu. */
    static ApplicationMidlet menu() {
        ApplicationMidlet m = start(true);
        // Skip is only added once the ad has arrived.
        waitFor(() -> m.wrapperAd.Skip != null);
        m.wrapperAd.commandAction(m.wrapperAd.Skip, m.wrapperAd);
        shows(m.MC);
        return m;
    }

    /** Waits until the phone shows the screen and has handled what showing it sets off. */
    static void shows(Displayable d) {
        waitFor(() -> current() == d);
        AtomicBoolean done = new AtomicBoolean();
        // callSerially runs after the events and repaints already queued, so done means the work
        // set off by showing the screen has run.
        Display.getDisplay(ApplicationMidlet.Instance).callSerially(() -> done.set(true));
        waitFor(done::get);
    }

    static Displayable current() {
        return Display.getDisplay(ApplicationMidlet.Instance).getCurrent();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    static void waitFor(BooleanSupplier condition) {
        // The wait fails with "timed out" after 15 s instead of hanging, and checks every 5 ms.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(5);
        }
    }

    /** Runs the action and waits until the phone is asked to open the URL. */
    static void opens(String url, Runnable action) {
        // Clearing first keeps an earlier request for the same URL from matching.
        urls.clear();
        action.run();
        waitFor(() -> !urls.isEmpty() && urls.lastElement().endsWith(" " + url));
    }

    /** A private field of the app's, such as MenuCanvas.HPage. */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The labels of the commands a screen shows, through the phone's own list of them. */
    static String commands(Displayable d) throws Exception {
        // getCommands is not public MIDP API, so it is reached by reflection. A screen with no
        // commands gives "".
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        String labels = "";
        for (Object c : (Vector<?>) m.invoke(d)) {
            labels += ((Command) c).getLabel() + " ";
        }
        return labels.trim();
    }
}
