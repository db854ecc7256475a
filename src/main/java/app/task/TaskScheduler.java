/*
 * Runs Task objects on a thread pool and serializes tasks that share a key. enqueue dispatches a
 * task unless a queued, tracked task has the same key, and it records named or keyed tasks in
 * activeTasks. When a tracked task's run ends, finish removes it and enqueues the first remaining
 * task with the same key, recomputing that task's delay from its deadline. activeTasks is guarded
 * by the class lock.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskScheduler {

    /**
     * The pool has twice the processor count in threads, e.g. 8 on 4 cores, and being a
     * ScheduledExecutorService it accepts delayed tasks.
     */
    public static final Executor threadPool = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2);
    /**
     * If this is replaced by an executor that cannot schedule, a delayed task makes enqueue throw
     * IllegalArgumentException.
     */
    public static Executor executor = threadPool;

    /**
     * Runs the task unless a queued task with the same key exists; keyed or named tasks are tracked until they start.
     */
    public static synchronized void enqueue(final Task task) {
        // A task held back here is not dispatched. It is only added to activeTasks below, where
        // the earlier task's finish picks it up.
        boolean inQueue = false;
        if (task.key != null) {
            for (Task activeTask : activeTasks) {
                if (activeTask.queued && task.key.equals(activeTask.key)) {
                    inQueue = true;
                    break;
                }
            }
        }
        if (!inQueue) {
            task.queued = true;
            if (task.delayMs > 0) {
                if (executor instanceof ScheduledExecutorService) {
                    ((ScheduledExecutorService) executor).schedule(task, task.delayMs, TimeUnit.MILLISECONDS);
                } else {
                    throw new IllegalArgumentException("The executor set does not support scheduling");
                }
            } else if (executor instanceof ExecutorService) {
                ((ExecutorService) executor).submit(task);
            } else {
                executor.execute(task);
            }
        }

        // Tracking comes after dispatch, so a fast task may already have started; the started
        // check keeps such a task out of the list.
        if (task.name != null || task.key != null) {
            if (!task.started.get()) {
                activeTasks.add(task);
            }
        }
    }
    public static final List<Task> activeTasks = new ArrayList<>();
    public static final ThreadLocal<String> threadTag = new ThreadLocal<>();

    public abstract static class Task implements Runnable {
        public boolean queued;
        public AtomicBoolean started = new AtomicBoolean();
        public String name;
        public long delayMs;
        public long deadlineMs;
        public String key;

        /**
         * An empty name or key leaves that field null, so such tasks are not tracked or
         * deduplicated. A delayMs of 0 or less leaves both delayMs and deadlineMs at 0.
         */
        public Task(String name, long delayMs, String key) {
            if (!"".equals(name)) {
                this.name = name;
            }

            if (delayMs > 0) {
                this.delayMs = delayMs;
                deadlineMs = System.currentTimeMillis() + delayMs;
            }

            if (!"".equals(key)) {
                this.key = key;
            }
        }

        public abstract void doWork();

        @Override
        public void run() {
            // getAndSet lets doWork run at most once per Task even if it is dispatched twice, and
            // finish runs even when doWork throws.
            if (!started.getAndSet(true)) {
                try {
                    // threadTag exposes the running task's key to code on the same worker thread
                    // while doWork runs.
                    threadTag.set(key);
                    doWork();
                } finally {
                    finish();
                }
            }
        }

        /**
         * 完成任务
         */
        public final void finish() {
            if (name != null || key != null) {
                threadTag.set(null);
                synchronized (TaskScheduler.class) {
                    activeTasks.remove(this);
                    Task nextTask = null;
                    // Only the first remaining task with the same key is handed on; a task with
                    // only a name is just removed.
                    if (key != null) {
                        int size = activeTasks.size();
                        for (int i = 0; i < size; i++) {
                            if (key.equals(activeTasks.get(i).key)) {
                                nextTask = activeTasks.remove(i);
                                break;
                            }
                        }
                    }

                    if (nextTask != null) {
                        if (nextTask.delayMs != 0) {
                            // Wait left is taken from the next task's deadline, floored at 0: a
                            // deadline 200 ms ago gives 0.
                            nextTask.delayMs = Math.max(0, nextTask.deadlineMs - System.currentTimeMillis());
                        }
                        // enqueue synchronizes on the same class lock, which is reentrant, so
                        // calling it while holding the lock does not block.
                        enqueue(nextTask);
                    }
                }
            }
        }
    }
}
