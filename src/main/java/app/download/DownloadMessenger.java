package app.download;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.message.LargeMessageSnapshot;
import com.liulishuo.filedownloader.message.SmallMessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import f7.f_2;
import f7.g_2;

import java.io.File;

import w6.s_2;

public class DownloadMessenger {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Reports a conflict when another running task already uses the same temp path. Returns true
     * only if an error snapshot was sent; a null path returns false.
     */
    public static boolean sendErrorMessage(int downloadId, long smallOrLargeTotalBytes, String tempFilePath, String targetFilepath, s_2 fileDownloadList) {
        if (targetFilepath != null && tempFilePath != null) {
            g_2 runningTasks = ((f_2) fileDownloadList).b;
            int sameTaskPathDownloadingId = 0;
            // The running-task map is scanned under its own lock so the scan sees a consistent
            // set.
            synchronized (runningTasks) {
                int size = runningTasks.a.size();
                for (int i = 0; i < size; i++) {
                    z6.d_2 runningTask = runningTasks.a.valueAt(i);
                    if (runningTask != null && runningTask.h()) {
                        FileDownloadModel runningModel = runningTask.b;
                        // Skips this download's own entry; the first other task on the same temp
                        // path wins.
                        if (runningModel.a != downloadId && tempFilePath.equals(runningModel.o())) {
                            sameTaskPathDownloadingId = runningTask.b.a;
                            break;
                        }
                    }
                }
            }
            // Zero is the marker for no conflicting task found.
            if (sameTaskPathDownloadingId != 0) {
                d7.c_2 snapshotFlow = d7.c_2.a_2.a;
                b7.f_2 conflict = new b7.f_2(sameTaskPathDownloadingId, tempFilePath, targetFilepath);
                // Byte counts above Integer.MAX_VALUE need the large snapshot; below that the int
                // cast loses nothing.
                snapshotFlow.a(smallOrLargeTotalBytes > 2147483647L
                        ? new LargeMessageSnapshot.ErrorMessageSnapshot(downloadId, smallOrLargeTotalBytes, conflict)
                        : new SmallMessageSnapshot.ErrorMessageSnapshot(downloadId, (int) smallOrLargeTotalBytes, conflict));
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a completed snapshot when the target file already exists, using its length as bytes
     * done. A forced re-download, a null path or a missing file returns false.
     */
    public static boolean sendCompletedMessage(int downloadId, String targetFilePath, boolean forceReDownload, boolean callScheduleSyncData) {
        if (forceReDownload) {

            return false;
        } else if (targetFilePath != null) {
            File targetFile = new File(targetFilePath);
            if (targetFile.exists()) {
                d7.c_2 snapshotFlow = d7.c_2.a_2.a;
                long doneSoFarBytes = targetFile.length();
                // callScheduleSyncData selects the flow-directly variant for either snapshot size.
                snapshotFlow.a(doneSoFarBytes > 2147483647L
                        ? callScheduleSyncData ? new LargeMessageSnapshot.CompletedFlowDirectlySnapshot(downloadId, true, doneSoFarBytes)
                        : new LargeMessageSnapshot.CompletedSnapshot(downloadId, true, doneSoFarBytes)
                        : callScheduleSyncData ? new SmallMessageSnapshot.CompletedFlowDirectlySnapshot(downloadId, true, (int) doneSoFarBytes)
                        : new SmallMessageSnapshot.CompletedSnapshot(downloadId, true, (int) doneSoFarBytes));
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a warn snapshot only when the list's check on the model passes; otherwise returns
     * false.
     */
    public static boolean sendWarnMessage(int downloadId, FileDownloadModel model, s_2 fileDownloadList, boolean callScheduleSyncData) {
        if (((f_2) fileDownloadList).c(model)) {
            d7.c_2 snapshotFlow = d7.c_2.a_2.a;
            long soFarBytes = model.a();
            long totalBytes = model.o;
            // The size choice rests on totalBytes alone; soFarBytes is cast to int along with it.
            snapshotFlow.a(totalBytes > 2147483647L
                    ? callScheduleSyncData ? new LargeMessageSnapshot.WarnFlowDirectlySnapshot(downloadId, soFarBytes, totalBytes)
                    : new LargeMessageSnapshot.WarnMessageSnapshot(downloadId, soFarBytes, totalBytes)
                    : callScheduleSyncData ? new SmallMessageSnapshot.WarnFlowDirectlySnapshot(downloadId, (int) soFarBytes, (int) totalBytes)
                    : new SmallMessageSnapshot.WarnMessageSnapshot(downloadId, (int) soFarBytes, (int) totalBytes));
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
