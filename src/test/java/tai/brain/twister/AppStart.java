package tai.brain.twister;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host: the config server replacement on this machine, then StartActivity
 * as a launcher opens it, the privacy prompt accepted, and the launcher flow to MainActivity.
 * Prints each screen it reaches. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.serveConfigs("stubs/configserver/configs.json");
        assertNotNull(Host.launch(AppStart::print));
    }

    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
    }
}
