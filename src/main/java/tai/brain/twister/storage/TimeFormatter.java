package tai.brain.twister.storage;

import java.util.Locale;

/**
 * Formats an elapsed time as mm:ss, e.g. 75000 ms becomes "01:15".
 */
public class TimeFormatter {

    public String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
