/*
 * Gathers static helpers and a few unrelated adapter roles that share no state. The static part
 * offers empty array constants, binary search over the sorted prefix of int and long arrays,
 * null-aware equality, bucket-size rounding, and warnings logged when the download service isn't
 * connected. The instance part is a Glide ResourceEncoder that writes a GIF drawable's raw buffer
 * to a file and an OkHttp Authenticator that never supplies credentials. It also has constructors
 * that take an HLS playlist or set up a SwipeDismissBehavior.
 */
package app.download;

import android.app.Activity;
import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.shape.ShapePath;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import java.io.File;
import java.io.IOException;

import media.hls.playlist.HlsMasterPlaylist;
import media.hls.playlist.HlsMediaPlaylist;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class DownloadUtils implements ResourceEncoder<GifDrawable>, Authenticator  {

    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    public DownloadUtils() {
    }

    /**
     * Searches only indices 0 to size-1, which must be sorted ascending. A match returns its
     * index, and with duplicates any one of them may be returned. A miss returns ~insertionPoint,
     * which is always negative. Example: {2,5,9}, size 3, value 6: mid 1 holds 5 < 6, so lo=2; mid
     * 2 holds 9 > 6, so hi=1; the loop ends and the result is ~2 = -3.
     */
    public static int binarySearchInt(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift halves lo+hi correctly even if the sum overflows int.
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
     * Works like binarySearchInt but on long values. A value below every element gives ~0 = -1,
     * and size 0 also gives -1.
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
    /**
     * Two nulls are equal, a null and a non-null are not, and otherwise a.equals(b) decides.
     */
    public static boolean objectEquals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Treats size as a count of 4-byte items and rounds the byte total up to a bucket. Example: 10
     * items give 40 bytes, the bucket is 52, and the result is 13.
     */
    public static int roundUpTo4(int size) {
        return computeBucketSize(size * 4) / 4;
    }

    public static int roundUpTo8(int size) {
        return computeBucketSize(size * 8) / 8;
    }

    /**
     * Returns the smallest value 2^i - 12, for i from 4 to 31, that is at least size. Any size of
     * 4 or less, including zero and negatives, gives 4. A size above the largest boundary comes
     * back unchanged.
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

    /**
     * methodName is placed ahead of the fixed hint text, so any placeholders in it are filled from
     * args by FileDownloadLog.w.
     */
    public static void logNotConnected(String methodName, Object... args) {
        FileDownloadLog.w(DownloadUtils.class, methodName + ", but the download service isn't connected yet.\n" +
                "You can use FileDownloader#isServiceConnected() to check whether the service has " +
                "been connected, \n" +
                "besides you can use following functions easier to control your code invoke after " +
                "the service has been connected: \n" +
                "1. FileDownloader#bindService(Runnable)\n" +
                "2. FileDownloader#insureServiceBind()\n" +
                "3. FileDownloader#insureServiceBindAsync()", args);
    }

    /**
     * Fills url, path and the flag into the placeholders of the not-connected warning, then always
     * returns false.
     */
    public static boolean logRequestStart(String url, String path, boolean pathAsDirectory) {
        logNotConnected("request start the task([%s], [%s], [%B]) in the download service", url, path,
                pathAsDirectory);
        return false;
    }


    public DownloadUtils(HlsMasterPlaylist hlsMasterPlaylist, HlsMediaPlaylist primaryPlaylist) {
        // the copy is built and then discarded
        new HlsMasterPlaylist(hlsMasterPlaylist.baseUri, hlsMasterPlaylist.tags,
                hlsMasterPlaylist.variants, hlsMasterPlaylist.videos, hlsMasterPlaylist.audios,
                hlsMasterPlaylist.subtitles, hlsMasterPlaylist.closedCaptions,
                hlsMasterPlaylist.muxedAudioFormat, hlsMasterPlaylist.muxedCaptionFormats,
                hlsMasterPlaylist.hasIndependentSegments, hlsMasterPlaylist.variableDefinitions,
                hlsMasterPlaylist.sessionKeyDrmInitData);
    }


    /**
     * SOURCE tells Glide the data written counts as source data, which fits encode copying the
     * drawable's buffer unchanged.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }


    /**
     * Writes through a read-only view, so the original buffer's position is untouched. Returns
     * false only on IOException, logged at WARN level when enabled.
     */
    @Override
    public boolean encode(Resource<GifDrawable> resource, File file, Options options) {
        GifDrawable drawable = resource.get();
        try {
            ByteBufferUtil.toFile(drawable.getBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    /**
     * Returning null tells OkHttp not to retry with credentials, so an authentication challenge
     * comes back to the caller as is.
     */
    @Override
    public Request authenticate(Route route, Response response) {
        return null;
    }

    public void registerSelf(Activity activity) {

    }

    public void applyTransformation(ShapePath path, float angle, float interpolation, float radius) {
        throw null;
    }

    /**
     * Alpha fades between 0.1 and 0.6 of the view width, and only a swipe from start to end
     * dismisses the view.
     */
    public DownloadUtils(SwipeDismissBehavior swipeDismissBehavior) {
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
        swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }


}
