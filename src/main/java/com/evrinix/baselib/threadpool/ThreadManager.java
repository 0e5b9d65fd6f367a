/*
 * Runs background tasks on one shared pool of four daemon threads. Tasks from executeUiTask are
 * recorded per tag, so cancelTask can cancel those that have not finished. addUiTask submits
 * without recording, so its tasks cannot be cancelled this way.
 */
package com.evrinix.baselib.threadpool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 后台线程池。executeUiTask 记下任务所属的页面（tag），页面可用 cancelTask 取消其未完成的任务。
 */
public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(4, runnable -> {
        // 守护线程：不阻止（测试）进程退出
        Thread thread = new Thread(runnable, "ThreadManager");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Weak keys let a tag be garbage-collected together with its task list. The map is not
     * thread-safe, hence the synchronized methods.
     */
    private final Map<Object, List<Future<?>>> mTasks = new WeakHashMap<>();

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void addUiTask(Runnable task) {
        mExecutor.submit(task);
    }

    public synchronized void executeUiTask(Runnable task, Object tag) {
        List<Future<?>> futures = mTasks.get(tag);
        if (futures == null) {
            futures = new ArrayList<>();
            mTasks.put(tag, futures);
        }
        // Finished futures are pruned on each submission, so a long-lived tag's list does not keep
        // growing.
        for (Iterator<Future<?>> it = futures.iterator(); it.hasNext(); ) {
            if (it.next().isDone()) {
                it.remove();
            }
        }
        futures.add(mExecutor.submit(task));
    }

    public synchronized void cancelTask(Object tag, boolean mayInterruptIfRunning) {
        List<Future<?>> futures = mTasks.remove(tag);
        if (futures != null) {
            for (Future<?> future : futures) {
                future.cancel(mayInterruptIfRunning);
            }
        }
    }
}
