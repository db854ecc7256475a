/*
 * Builds fixed-size ThreadPoolExecutors whose threads are named with a "FileDownloader-" prefix.
 * Every thread, core threads included, may exit after 15 idle seconds. createThreadPool supplies
 * an unbounded queue and hands off to createThreadPoolWithQueue, which makes its threads through
 * NamedThreadFactory.
 */
package app.download;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * provide some useful {@link java.util.concurrent.ThreadPoolExecutor}.
 *
 * 提供有用的{@link java.util.concurrent.ThreadPoolExecutor}。
 */
public class ThreadPools {

    /**
     * threadNum is the thread count. The queue is unbounded, so extra tasks wait instead of being
     * rejected, and the pool never grows past that count.
     */
    public static ThreadPoolExecutor createThreadPool(final int threadNum, final String threadPrefix) {
        return createThreadPoolWithQueue(threadNum, new LinkedBlockingQueue<Runnable>(), threadPrefix);
    }

    public static ThreadPoolExecutor createThreadPoolWithQueue(int threadNum, LinkedBlockingQueue<Runnable> workQueue, String threadPrefix) {
        ThreadPoolExecutor blockTaskExecutor = new ThreadPoolExecutor(threadNum, threadNum,
                15L, TimeUnit.SECONDS,
                workQueue, new NamedThreadFactory(threadPrefix));
        // Because core threads may time out too, an idle pool ends up holding no threads, and a
        // new thread is started when the next task comes in.
        blockTaskExecutor.allowCoreThreadTimeOut(true);
        return blockTaskExecutor;
    }

    public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        /**
         * The counter belongs to one factory, so names run like "FileDownloader-Net1",
         * "FileDownloader-Net2" and start again at 1 in each new factory.
         */
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;

        public NamedThreadFactory(String prefix) {
            group = Thread.currentThread().getThreadGroup();
            namePrefix = "FileDownloader-" + prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // A new thread takes its daemon flag and priority from the thread that creates it, so
            // both are reset here to non-daemon and normal priority.
            if (t.isDaemon()) t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY) t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

}
