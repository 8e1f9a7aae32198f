package tai.brain.twister;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import tai.brain.twister.activty.LauncherActivity;
import tai.brain.twister.activty.StartActivity;

/**
 * The app's start in its host: the config server replacement on this machine, then the launcher
 * flow from StartActivity, as a launcher opens it, to MainActivity. Prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
    }

    @Test
    public void start() throws Exception {
        Host.serveConfigs("stubs/configserver/configs.json");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), StartActivity.class.getName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        print(start);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LauncherActivity launcher = Host.next(LauncherActivity.class);
        print(launcher);
        Host.runUntil(() -> Host.peekStarted() != null, 20000);
        MainActivity main = Host.next(MainActivity.class);
        print(main);
        assertTrue(start.isFinishing() && launcher.isFinishing());
    }
}
