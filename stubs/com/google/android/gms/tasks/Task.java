/*
 * Stand-in for com.google.android.gms.tasks.Task: a result or error that arrives once, with continuations. Its own
 * addition: await(millis), a blocking wait that throws the task's own error.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Task<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> waiting = new ArrayList<>();
    private T result;
    private Exception error;

    void run(Callable<T> job) {
        try {
            setResult(job.call());
        } catch (Exception e) {
            finish(null, e);
        }
    }

    void setResult(T value) {
        finish(value, null);
    }

    private void finish(T value, Exception e) {
        List<Runnable> todo;
        synchronized (this) {
            if (done.getCount() == 0) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            error = e;
            todo = new ArrayList<>(waiting);
            waiting.clear();
            done.countDown();
        }
        todo.forEach(Runnable::run);
    }

    void whenDone(Runnable action) {
        synchronized (this) {
            if (done.getCount() > 0) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    /** A task for what the continuation makes of this one once it finishes (run on the executor). */
    public <R> Task<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(() -> executor.execute(() -> next.run(() -> continuation.then(this))));
        return next;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        whenDone(() -> listener.onComplete(this));
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        whenDone(() -> {
            if (error != null) {
                listener.onFailure(error);
            }
        });
        return this;
    }

    /** Whether the task finished with a result. */
    public boolean isSuccessful() {
        return done.getCount() == 0 && error == null;
    }

    /** The result; throws if the task has not succeeded. */
    public T getResult() {
        if (!isSuccessful()) {
            throw new IllegalStateException("Task has no result", error);
        }
        return result;
    }

    /** Waits for the task and returns its result or throws its error. */
    public T await(long millis) throws Exception {
        if (!done.await(millis, TimeUnit.MILLISECONDS)) {
            throw new TimeoutException();
        }
        if (error != null) {
            throw error;
        }
        return result;
    }
}
