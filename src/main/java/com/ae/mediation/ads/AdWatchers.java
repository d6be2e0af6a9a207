/*
 * Keeps one init record per ad network number in a single shared instance, so a network's init and
 * later readers meet at the same InitWatcher.
 */
package com.ae.mediation.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What each ad network's init recorded, by the network's number.
 */
public class AdWatchers {

    private static final AdWatchers INSTANCE = new AdWatchers();

    private final Map<Integer, InitWatcher> initWatchers = new ConcurrentHashMap<>();

    public static AdWatchers getInstance() {
        return INSTANCE;
    }

    public InitWatcher getInitWatcher(int network) {
        // computeIfAbsent makes the watcher on the first request and returns that same watcher
        // after that, even across threads.
        return initWatchers.computeIfAbsent(network, n -> new InitWatcher());
    }

    public static class InitWatcher {
        /**
         * volatile, so a read on another thread sees the latest init. It is false until onInit
         * runs.
         */
        private volatile boolean appIdNormal;

        /**
         * Called by the network's init with whether its app id checked out.
         */
        public void onInit(boolean appIdNormal) {
            this.appIdNormal = appIdNormal;
        }

        public boolean isAppIdNormal() {
            return appIdNormal;
        }
    }
}
