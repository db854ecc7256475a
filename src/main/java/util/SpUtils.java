package util;

import com.orhanobut.hawk.Hawk;

/**
 * The app's key-value store: put and get over Hawk, which MyApplication builds at start-up.
 * Putting null deletes the key.
 */
public final class SpUtils {

    public static <T> boolean put(String key, T value) {
        return Hawk.put(key, value);
    }

    public static <T> T get(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }
}
