/*
 * Tests TaskScheduler's per-key serialisation and its delays. The static executor is swapped for a
 * list that only records submissions, so the test can run them by hand in any order. The real pool
 * is put back after each test. Each task logs its name with TaskScheduler.threadTag, which equals
 * the task's key while doWork runs.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class TaskSchedulerTest {

    private final List<String> log = new ArrayList<>();

    /**
     * Builds a task with no delay; doWork logs "name:threadTag".
     */
    private TaskScheduler.Task task(String name, String key) {
        return new TaskScheduler.Task(name, 0L, key) {
            @Override
            public void doWork() {
                log.add(name + ":" + TaskScheduler.threadTag.get());
            }
        };
    }

    @After
    public void restoreExecutor() {
        // The executor is static, so leaving the recording one in place would break later tests.
        TaskScheduler.executor = TaskScheduler.threadPool;
    }

    @Test
    public void aQueuedKeyHoldsBackTheNextTaskWithThatKeyUntilItFinishes() {
        List<Runnable> submitted = new ArrayList<>();
        TaskScheduler.executor = submitted::add;
        TaskScheduler.enqueue(task("first", "serial"));
        TaskScheduler.enqueue(task("second", "serial"));
        TaskScheduler.enqueue(task("other", "parallel"));
        // The second "serial" task is held back while the first is queued, so only "first" and
        // "other" are submitted.
        assertEquals(2, submitted.size());

        // Running "other" first shows the keys are independent. When "first" finishes, it submits
        // "second", which makes 3 submissions.
        submitted.get(1).run();
        submitted.get(0).run();
        assertEquals(3, submitted.size());
        submitted.get(2).run();
        assertEquals(List.of("other:parallel", "first:serial", "second:serial"), log);
        // After every task has run, no key is left recorded as active.
        assertTrue(TaskScheduler.activeTasks.isEmpty());
    }

    @Test
    public void aDelayedTaskWaitsItsDelayOnThePool() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        long start = System.currentTimeMillis();
        long[] ranAt = new long[1];
        TaskScheduler.enqueue(new TaskScheduler.Task("", 300L, "") {
            @Override
            public void doWork() {
                ranAt[0] = System.currentTimeMillis();
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Checked against 290 rather than 300 to allow for timer coarseness.
        assertTrue(ranAt[0] - start >= 290);
    }

    @Test
    public void aDelayedTaskQueuedBehindItsKeyStillWaitsItsOwnDelay() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        long start = System.currentTimeMillis();
        long[] ranAt = new long[1];
        TaskScheduler.enqueue(new TaskScheduler.Task("", 0L, "serial") {
            @Override
            public void doWork() {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        });
        // Queued behind the blocked task with the same key. When it is released, it must still
        // wait its own 500 ms and not start as soon as the key frees.
        TaskScheduler.enqueue(new TaskScheduler.Task("", 500L, "serial") {
            @Override
            public void doWork() {
                ranAt[0] = System.currentTimeMillis();
                done.countDown();
            }
        });
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(String.valueOf(ranAt[0] - start), ranAt[0] - start >= 490);
    }
}
