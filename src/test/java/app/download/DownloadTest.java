/*
 * Covers three parts of the download layer. It checks the snapshots DownloadMessenger sends
 * through MessageSnapshotFlow to a queue registered as receiver. It checks the array search and
 * size helpers of DownloadUtils. It checks the naming and limits of pools from ThreadPools. A stub
 * IThreadPoolMonitor decides which task counts as running and which temp path is taken.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadTest {

    /**
     * Filled from the flow's receiver; poll with a timeout waits for a snapshot that may be
     * delivered on another thread.
     */
    private final LinkedBlockingQueue<MessageSnapshot> received = new LinkedBlockingQueue<>();

    /** A thread pool whose only running task (id 5) writes to the temp path "a.temp". */
    private static final IThreadPoolMonitor POOL = new IThreadPoolMonitor() {
        public boolean isDownloading(FileDownloadModel model) { return model.getId() == 5; }
        // Returns 5 for "a.temp" unless task 5 itself is asking; 0 means no other task uses the
        // path.
        public int findRunningTaskIdBySameTempPath(String tempFilePath, int excludeId) {
            return tempFilePath.equals("a.temp") && excludeId != 5 ? 5 : 0;
        }
    };

    @After
    public void stopReceiving() {
        // Unregisters the receiver so later tests do not feed this instance's queue.
        MessageSnapshotFlow.getImpl().setReceiver(null);
    }

    @Test
    public void messengerFlowsTheSnapshotsOfEachCase() throws Exception {
        MessageSnapshotFlow.getImpl().setReceiver(received::add);
        File done = File.createTempFile("done", ".mp4");
        done.deleteOnExit();
        Files.write(done.toPath(), new byte[]{1, 2, 3});

        // With the third argument true the call returns false. With false it reports completed,
        // carrying the 3-byte length of the file and the reused flag.
        assertFalse(DownloadMessenger.sendCompletedMessage(1, done.getPath(), true, true));
        assertTrue(DownloadMessenger.sendCompletedMessage(1, done.getPath(), false, true));
        MessageSnapshot completed = received.poll(5, TimeUnit.SECONDS);
        assertEquals(FileDownloadStatus.completed, completed.getStatus());
        assertEquals(3, completed.getSmallTotalBytes());
        assertTrue(completed.isReusedDownloadedFile());

        // Task 5 asking about its own path finds no conflict and returns false. Task 2 finds task
        // 5 and gets an error snapshot whose PathConflictException names task 5.
        assertFalse(DownloadMessenger.sendErrorMessage(5, 10, "a.temp", "a.mp4", POOL));
        assertTrue(DownloadMessenger.sendErrorMessage(2, 10, "a.temp", "a.mp4", POOL));
        MessageSnapshot error = received.poll(5, TimeUnit.SECONDS);
        assertEquals(FileDownloadStatus.error, error.getStatus());
        assertEquals(5, ((PathConflictException) error.getThrowable()).getAnotherSamePathTaskId());

        // A total of 3,000,000,000 is above Integer.MAX_VALUE (2,147,483,647), so the warn
        // snapshot must carry long byte counts, read back through the large getters.
        FileDownloadModel model = new FileDownloadModel();
        model.setId(5);
        model.setSoFar(4);
        model.setTotal(3_000_000_000L);
        assertTrue(DownloadMessenger.sendWarnMessage(5, model, POOL, true));
        MessageSnapshot warn = received.poll(5, TimeUnit.SECONDS);
        assertEquals(FileDownloadStatus.warn, warn.getStatus());
        assertEquals(3_000_000_000L, warn.getLargeTotalBytes());
        assertEquals(4, warn.getLargeSofarBytes());
    }

    @Test
    public void binarySearchesAndBucketSizes() {
        // Takes the array, the number of elements to search, and the key. A hit returns the index,
        // so 3 gives 1. A miss returns the bitwise complement of the insertion point, so 5 gives
        // ~2.
        int[] ints = {1, 3, 7, 9};
        assertEquals(1, DownloadUtils.binarySearchInt(ints, 4, 3));
        assertEquals(~2, DownloadUtils.binarySearchInt(ints, 4, 5));
        // Only the first size elements are searched.
        assertEquals(~3, DownloadUtils.binarySearchInt(ints, 3, 9));
        assertEquals(~0, DownloadUtils.binarySearchLong(new long[]{2L, 4L}, 2, 1L));
        // Pins exact outputs for given inputs, including 0 and a value near Integer.MAX_VALUE that
        // comes back unchanged.
        assertEquals(52, DownloadUtils.computeBucketSize(24));
        assertEquals(4, DownloadUtils.computeBucketSize(0));
        assertEquals(2147483640, DownloadUtils.computeBucketSize(2147483640));
        assertEquals(13, DownloadUtils.roundUpTo4(6));
        assertEquals(2, DownloadUtils.roundUpTo8(1));
    }

    @Test
    public void poolThreadsAreNamedAfterThePrefix() throws Exception {
        // Threads are named "FileDownloader-" plus the prefix and a counter starting at 1. The
        // maximum size equals the count given, and idle core threads time out.
        ThreadPoolExecutor pool = ThreadPools.createThreadPool(2, "Test");
        assertEquals("FileDownloader-Test1", pool.submit(() -> Thread.currentThread().getName()).get());
        assertEquals(2, pool.getMaximumPoolSize());
        assertTrue(pool.allowsCoreThreadTimeOut());
        pool.shutdown();
    }
}
