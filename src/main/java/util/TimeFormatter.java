package util;

import java.util.Locale;

/**
 * Formats whole seconds as "mm:ss", or "HH:mm:ss" from one hour on: the player's time labels and
 * the end time handed to ffmpeg's -to.
 */
public final class TimeFormatter {

    public static String formatTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
