package com.ixrolix.beehive.base.net;

/**
 * The shared worker pool of the old screens. BaseActivity only takes the instance.
 */
public class ThreadPoolManager {

    private static ThreadPoolManager instance;

    private ThreadPoolManager() {
    }

    /**
     * This is synchronized so two threads never create two instances.
     */
    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }
}
