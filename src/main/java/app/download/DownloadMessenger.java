/*
 * Decides whether a download should end early and, if it should, pushes one snapshot message into
 * the shared MessageSnapshotFlow. Each method returns true only after it has posted a message, and
 * false otherwise. sendErrorMessage reports a path conflict when another running task shares the
 * temp path. sendCompletedMessage reports reuse of an existing target file unless a re-download is
 * forced. sendWarnMessage reports that the model is already downloading, with its progress. The
 * class also holds a static application context and four empty interfaces, which none of these
 * methods use.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;

public class DownloadMessenger {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static boolean sendErrorMessage(int downloadId, long smallOrLargeTotalBytes, String tempFilePath, String targetFilepath, IThreadPoolMonitor monitor) {
        // Both paths go into the conflict exception, so if either one is null no check is made and
        // false is returned.
        if (targetFilepath != null && tempFilePath != null) {
            // The running-task map is scanned under its own lock so the scan sees a consistent
            // set.
            // Skips this download's own entry; the first other task on the same temp
            // path wins.
            int sameTaskPathDownloadingId =
                    monitor.findRunningTaskIdBySameTempPath(tempFilePath, downloadId);
            // An id of 0 means no other running task shares the temp path. Any other id is
            // reported as a PathConflictException that carries that id and both paths.
            if (sameTaskPathDownloadingId != 0) {
                MessageSnapshotFlow snapshotFlow = MessageSnapshotFlow.getImpl();
                PathConflictException conflict = new PathConflictException(sameTaskPathDownloadingId, tempFilePath, targetFilepath);
                snapshotFlow.inflow(MessageSnapshotTaker.catchException(downloadId, smallOrLargeTotalBytes, conflict));
                return true;
            }
        }
        return false;
    }

    public static boolean sendCompletedMessage(int downloadId, String targetFilePath, boolean forceReDownload, boolean callScheduleSyncData) {
        // A forced re-download returns false before the file is looked at, even when the target
        // already exists.
        if (forceReDownload) {

            return false;
        } else if (targetFilePath != null) {
            File targetFile = new File(targetFilePath);
            // Only a file that exists at targetFilePath counts, so a missing file and a null path
            // both fall through to false.
            if (targetFile.exists()) {
                MessageSnapshotFlow snapshotFlow = MessageSnapshotFlow.getImpl();
                snapshotFlow.inflow(MessageSnapshotTaker.catchCanReusedOldFile(downloadId, targetFile, callScheduleSyncData));
                return true;
            }
        }
        return false;
    }

    public static boolean sendWarnMessage(int downloadId, FileDownloadModel model, IThreadPoolMonitor monitor, boolean callScheduleSyncData) {
        if (monitor.isDownloading(model)) {
            MessageSnapshotFlow snapshotFlow = MessageSnapshotFlow.getImpl();
            // The warn message carries the model's current byte counts, read after the
            // isDownloading check has passed.
            long soFarBytes = model.getSoFar();
            long totalBytes = model.getTotal();
            snapshotFlow.inflow(MessageSnapshotTaker.catchWarn(downloadId, soFarBytes, totalBytes, callScheduleSyncData));
            return true;
        }
        return false;
    }

    public interface Callback {
    }

    public interface Marker {
    }

    public interface Tag {
    }

    public interface Holder {
    }
}
