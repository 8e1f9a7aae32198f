package tai.brain.twister;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import configserver.ConfigServer;
import tai.brain.twister.activty.LauncherActivity;
import tai.brain.twister.activty.StartActivity;
import tai.brain.twister.ad.AdActivity;
import tai.brain.twister.ad.AdConfig;

/**
 * Drives the app in Robolectric as a device would: its config server, its looper, its screens.
 * The app's static ad settings outlive a test, so each test starts from the shipped values, and
 * the screens a test opened are closed after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void freshApp() throws IOException {
        serveConfigs("src/test/resources/configs.json");
        AdConfig.setAppId("YOUR_APP_ID");
        AdConfig.setSplashSlotId("YOUR_SPLASH_SLOT_ID");
        AdConfig.adsEnabled = true;
        AdConfig.adsDisabled = false;
        AdConfig.adCycleLength = 8;
        AdConfig.adCount = 0;
        AdConfig.rewardCycleLength = 6;
        AdConfig.rewardCount = 0;
        AdConfig.downloadType = 0;
        AdActivity.interstitialOwner = null;
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Starts the config server replacement once per JVM and points ApiConfig's setting at it. */
    public static void serveConfigs(String configsJson) throws IOException {
        if (System.getProperty("twister.baseUrl") == null) {
            System.setProperty("twister.baseUrl", ConfigServer.start(new File(configsJson), 0).baseUrl());
        }
    }

    /** Lets the main looper run, and background work land on it, until done holds. */
    public static void runUntil(BooleanSupplier done, long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + maxMillis + " ms");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static Intent peekStarted() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Opens the screen the app started, which must be of the expected class. */
    public static <T extends Activity> T next(Class<T> expected) {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return open(expected, intent);
    }

    /** The app's start: StartActivity as a launcher opens it, the privacy prompt accepted. */
    public static LauncherActivity openLauncher(Consumer<Activity> onScreen) {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), StartActivity.class.getName());
        onScreen.accept(open(StartActivity.class, launch));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LauncherActivity launcher = next(LauncherActivity.class);
        onScreen.accept(launcher);
        return launcher;
    }

    /** The start and the launcher flow, through to MainActivity. */
    public static MainActivity launch(Consumer<Activity> onScreen) throws InterruptedException {
        openLauncher(onScreen);
        runUntil(() -> peekStarted() != null, 20000);
        MainActivity main = next(MainActivity.class);
        onScreen.accept(main);
        return main;
    }

    public static MainActivity launch() throws InterruptedException {
        return launch(screen -> { });
    }

    /** The first view under root that shows exactly this text. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static Dialog latestDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view showing this text in the latest dialog. */
    public static void clickInDialog(String text) {
        click(findText(latestDialog().getWindow().getDecorView(), text));
    }

    /** Accepts the interstitial prompt and closes the video ad it shows. */
    public static void watchInterstitial() {
        clickInDialog("观看广告");
        clickInDialog("关闭");
    }
}
