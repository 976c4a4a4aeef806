/*
 * Stand-in for com.google.android.gms.tasks.Tasks: tasks run on an executor or already complete, and a task for a
 * group of tasks.
 */
package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    /** Runs the job on the executor; its value or exception completes the task. */
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> job) {
        Task<TResult> task = new Task<>();
        executor.execute(() -> task.run(job));
        return task;
    }

    /** A task already complete with the result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.setResult(result);
        return task;
    }

    /** Completes (successfully, with the tasks) once every given task has finished, whatever their outcome. */
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        Task<List<Task<?>>> all = new Task<>();
        AtomicInteger left = new AtomicInteger(tasks.length);
        for (Task<?> task : tasks) {
            task.whenDone(() -> {
                if (left.decrementAndGet() == 0) {
                    all.setResult(Arrays.asList(tasks));
                }
            });
        }
        return all;
    }
}
