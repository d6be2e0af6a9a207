/*
 * Each Tasker wraps one ITask. just starts a chain with a value, and hookMap or map wrap the
 * current source in a new task that awaits the source first. Awaiting the final task runs the
 * chain from the innermost source outward. Each step calls the next only on success.
 */
package com.dc.angry.base.task;

import com.dc.angry.base.arch.action.Action2;
import com.dc.angry.base.arch.func.Func1;

/**
 * Builds a task step by step. Nothing runs until the task from toTask() is awaited.
 */
public class Tasker<T> {

    private final ITask<T> source;

    private Tasker(ITask<T> source) {
        this.source = source;
    }

    public static <T> Tasker<T> just(T value) {
        return new Tasker<>((onSuccess, onError) -> onSuccess.call(value));
    }

    public static <T> Tasker<T> empty() {
        return just(null);
    }

    /**
     * The hook gets the value so far and an await that it completes, now or later.
     */
    public <R> Tasker<R> hookMap(Action2<T, IAwait<R>> hook) {
        // The source's error goes straight to onError, so no step after a failure runs its hook.
        return new Tasker<>((onSuccess, onError) -> source.await(value -> hook.call(value, new IAwait<R>() {
            @Override
            public void onSuccess(R result) {
                onSuccess.call(result);
            }

            @Override
            public void onError(Throwable error) {
                onError.call(error);
            }
        }), onError));
    }

    public <R> Tasker<R> map(Func1<T, R> mapper) {
        return hookMap((value, await) -> {
            R result;
            try {
                // A mapper that throws a RuntimeException fails the task instead of escaping into
                // the caller. The return keeps onSuccess from firing as well.
                result = mapper.call(value);
            } catch (RuntimeException e) {
                await.onError(e);
                return;
            }
            await.onSuccess(result);
        });
    }

    public ITask<T> toTask() {
        // No result is cached, so every await of the returned task runs the whole chain again.
        return source;
    }
}
