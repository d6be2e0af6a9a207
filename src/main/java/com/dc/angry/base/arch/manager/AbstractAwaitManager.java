/*
 * Passes one pending IAwait from push to whichever of withSuccess or withError runs first. Every
 * path reads and changes the single pending field under the instance lock. take() empties the slot
 * as it reads it, so these two methods complete a stored await at most once.
 */
package com.dc.angry.base.arch.manager;

import com.dc.angry.base.task.IAwait;

/**
 * Holds the one pending await between a call and the callback that answers it. A new push fails
 * the await still pending with makeException().
 */
public abstract class AbstractAwaitManager<T> {

    private IAwait<T> pending;

    public abstract Throwable makeException();

    public void push(IAwait<T> await) {
        IAwait<T> previous;
        synchronized (this) {
            previous = pending;
            pending = await;
        }
        // The replaced await is failed after the lock is released, so its onError callback never
        // runs while this monitor is held.
        if (previous != null) {
            previous.onError(makeException());
        }
    }

    public void withSuccess(T value) {
        IAwait<T> await = take();
        if (await != null) {
            await.onSuccess(value);
        }
    }

    public void withError(Throwable error) {
        IAwait<T> await = take();
        if (await != null) {
            await.onError(error);
        }
    }

    /**
     * Setting the slot to null under the lock means a second withSuccess or withError finds
     * nothing and does nothing.
     */
    private synchronized IAwait<T> take() {
        IAwait<T> await = pending;
        pending = null;
        return await;
    }
}
