/*
 * Holds one static thread pool and one main-looper handler, used to move loading work off the UI
 * thread and view work onto it.
 */
package com.renvivo.app.app.ad.topon.custom.yt.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class YTThreadUtils {

    private static final ThreadPoolExecutor THREAD_POOL;
    private static final Handler MAIN_HANDLER;

    private static final int THREAD_KEEP_ALIVE_TIME = 30;
    private static final int MAX_QUEUE_SIZE = 128;
    /**
     * 核心线程数至少为5，避免初始化后频繁创建线程的开销
     */
    private static final int CORE_POOL_SIZE = Math.max(Runtime.getRuntime().availableProcessors(), 5);

    static {
        // Core and maximum sizes are equal, so the pool never grows beyond the core size; once all
        // threads are busy and 128 tasks are queued, execute rejects new work.
        THREAD_POOL = new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE, THREAD_KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<>(MAX_QUEUE_SIZE));
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
    }

    public static void runOnThreadPool(Runnable runnable) {
        THREAD_POOL.execute(runnable);
    }

    public static void runOnUIThread(Runnable runnable) {
        // Compares the current thread with the main looper's thread to decide whether to run
        // inline or post.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnUIThreadByThreadPool(Runnable runnable) {
        // Unlike runOnUIThread, this posts every time, even from the main thread, after first
        // passing through the pool.
        THREAD_POOL.execute(() -> MAIN_HANDLER.post(runnable));
    }

    public static <T> Future<T> submitToThreadPool(Callable<T> task) {
        // The returned Future gives access to the task's result or its exception.
        return THREAD_POOL.submit(task);
    }
}
