/*
 * The callback-style result that Tasker.toTask returns, and that the login and order helper calls
 * hand back to their callers.
 */
package com.dc.angry.base.task;

import com.dc.angry.base.arch.action.Action1;

/**
 * A deferred result: await runs the task and hands its result or its error to one of the two
 * callbacks.
 */
public interface ITask<T> {

    void await(Action1<T> onSuccess, Action1<Throwable> onError);
}
