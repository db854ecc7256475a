package app.download;

import a9.a0_2;
import a9.c0_2;
import a9.e0_2;

import android.app.Activity;
import android.util.Log;

import com.google.android.material.behavior.SwipeDismissBehavior;

import g2.g_2;

import java.io.File;
import java.io.IOException;

import o5.n_2;

import r1.i_2;
import r1.l_2;

import t1.v_2;

public class DownloadUtils implements l_2, g_2, a9.b_2  {

    /**
     * Shared zero-length arrays; they hold no elements, so one instance can be reused everywhere.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    public DownloadUtils() {
    }

    /**
     * Searches only the first size elements, which must be sorted ascending. Returns the index if
     * found, else ~insertionPoint; e.g. value 5 in [1,3,7] gives ~2 = -3.
     */
    public static int binarySearchInt(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even when lo + hi overflows int.
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }

    /**
     * Same contract as binarySearchInt, for long values.
     */
    public static int binarySearchLong(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }
    public static boolean objectEquals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Rounds an element count up so count*4 bytes fill a bucket; e.g. 6 gives 24 bytes, bucket 52,
     * so 13.
     */
    public static int roundUpTo4(int size) {
        return computeBucketSize(size * 4) / 4;
    }

    public static int roundUpTo8(int size) {
        return computeBucketSize(size * 8) / 8;
    }

    /**
     * Returns the smallest 2^i - 12 for i from 4 that is at least size; e.g. 24 gives 52. Zero or
     * negative input gives 4, and sizes above the last boundary come back unchanged.
     */
    public static int computeBucketSize(int size) {
        for (int i = 4; i < 32; i++) {
            int boundary = (1 << i) - 12;
            if (size <= boundary) {
                return boundary;
            }
        }
        return size;
    }

    public static void logNotConnected(String methodName, Object... args) {
        f1.g_2.D0(DownloadUtils.class, methodName + ", but the download service isn't connected yet.\n" +
                "You can use FileDownloader#isServiceConnected() to check whether the service has " +
                "been connected, \n" +
                "besides you can use following functions easier to control your code invoke after " +
                "the service has been connected: \n" +
                "1. FileDownloader#bindService(Runnable)\n" +
                "2. FileDownloader#insureServiceBind()\n" +
                "3. FileDownloader#insureServiceBindAsync()", args);
    }

    /**
     * Always logs the not-connected warning and returns false; no request is started here.
     */
    public static boolean logRequestStart(String url, String path, boolean pathAsDirectory) {
        logNotConnected("request start the task([%s], [%s], [%B]) in the download service", url, path,
                pathAsDirectory);
        return false;
    }


    public DownloadUtils(e4.f_2 hlsMasterPlaylist, e4.e_2 primaryPlaylist) {
        // the copy is built and then discarded
        new e4.d_2(hlsMasterPlaylist.a, hlsMasterPlaylist.b, hlsMasterPlaylist.e,
                hlsMasterPlaylist.f, hlsMasterPlaylist.g, hlsMasterPlaylist.h,
                hlsMasterPlaylist.i, hlsMasterPlaylist.j,
                hlsMasterPlaylist.k, hlsMasterPlaylist.c, hlsMasterPlaylist.l,
                hlsMasterPlaylist.m);
    }


    @Override
    public r1.c_2 c(i_2 options) {
        return r1.c_2.SOURCE;
    }


    /**
     * Writes through a read-only view, so the original buffer's position is untouched. Returns
     * false only on IOException, logged at WARN level (5) when enabled.
     */
    @Override
    public boolean d(Object resource, File file, i_2 options) {
        e2.c_2 drawable = (e2.c_2) ((v_2) resource).get();
        try {
            n2.a_2.d(drawable.a.a.a.g().asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public a0_2 a(e0_2 route, c0_2 response) {
        return null;
    }

    @Override
    public void b(Activity activity) {

    }

    public void applyTransformation(n_2 path, float angle, float interpolation, float radius) {
        throw null;
    }

    public DownloadUtils(SwipeDismissBehavior swipeDismissBehavior) {
        swipeDismissBehavior.f = SwipeDismissBehavior.t(0.0f, 0.1f, 1.0f);
        swipeDismissBehavior.g = SwipeDismissBehavior.t(0.0f, 0.6f, 1.0f);
        swipeDismissBehavior.d = 0;
    }


}
