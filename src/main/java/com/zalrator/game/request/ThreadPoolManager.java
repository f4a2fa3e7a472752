/*
 * A lazily created singleton over a cached pool, which reuses idle threads and starts new ones
 * when all are busy, so tasks begin at once.
 */
package com.zalrator.game.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background tasks on a shared pool of worker threads.
 */
public class ThreadPoolManager {
    private static ThreadPoolManager instance;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    /**
     * Synchronized so that two first callers cannot create two pools.
     */
    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public void addTask(Runnable task) {
        pool.execute(task);
    }
}
