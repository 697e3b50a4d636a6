/*
 * Process-wide holder of two executors created once when the class loads: a fixed-size pool behind
 * executeThread and an unbounded cached pool behind executeCache, so callers share threads instead
 * of starting their own.
 */
package com.fenlatec.sim.core.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理器
 */
public class ThreadPoolManager {
 
    private static ThreadPoolManager INSTANCE = new ThreadPoolManager();
 
    private ExecutorService fixedPool;
    private ExecutorService cachedPool;
 
    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }
 
    private ThreadPoolManager() {
        // Twice the processor count plus one, e.g. 4 processors give 4*2+1 = 9 threads; tasks
        // beyond that wait in the fixed pool's queue.
        int i = Runtime.getRuntime().availableProcessors()*2+1;
        fixedPool = Executors.newFixedThreadPool(i);
        cachedPool=Executors.newCachedThreadPool();
    }
    public void executeThread(Runnable runnable) {
        fixedPool.execute(runnable);
    }
    public void executeCache(Runnable runnable){
        cachedPool.execute(runnable);
    }
    /**
     * Stops only the fixed pool: it finishes queued tasks and rejects later executeThread calls,
     * while executeCache keeps accepting work.
     */
    public void shutdown(){
        fixedPool.shutdown();
    }
}
