/*
 * Runs posted Runnables on the main looper and keeps, in a shared map, a count per key of how many
 * are still pending. Each callback message must carry a TaskCount in obj. After the Runnable runs,
 * the count drops, and at zero the key's entry leaves pending.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public final class MainThreadDispatcher {

    public static final Map<String, TaskCount> pending = new HashMap<String, MainThreadDispatcher.TaskCount>();
    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            Runnable r = msg.getCallback();
            if (r == null) {
                super.handleMessage(msg);
            } else {
                r.run();

                TaskCount tc = (TaskCount) msg.obj;
                synchronized (pending) {
                    // Removing and then comparing protects a newer TaskCount stored under the same
                    // key: if the removed entry is not this one, it is put back.
                    if (--tc.count == 0) {
                        TaskCount free = pending.remove(tc.key);
                        if (free != tc) {
                            pending.put(tc.key, free);
                        }
                    }
                }
            }
        }
    };

    public static final class TaskCount {
        public String key;
        public int count;
    }
}
