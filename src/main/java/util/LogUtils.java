package util;

/**
 * Starts the messages that the callers build for the log and for file names.
 */
public final class LogUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
