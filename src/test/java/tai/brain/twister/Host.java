package tai.brain.twister;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import configserver.ConfigServer;

/** Drives the app in Robolectric as a device would: its config server, its looper, its screens. */
public final class Host {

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

    public static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Opens the screen the app started last, which must be of the expected class. */
    public static <T extends Activity> T next(Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
