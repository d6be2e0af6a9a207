/*
 * Passed to Tasker.hookMap hooks and AbstractAwaitManager.push; the receiver calls one of the two
 * methods to finish the step.
 */
package com.dc.angry.base.task;

/**
 * Completes a task step with its result or its error.
 */
public interface IAwait<T> {

    void onSuccess(T value);

    void onError(Throwable error);
}
