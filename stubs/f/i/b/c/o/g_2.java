/* Stand-in for the Play services Task (renamed f.i.b.c.o.g_2): a result or error that arrives once, with continuations. */
package f.i.b.c.o;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class g_2<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> waiting = new ArrayList<>();
    private T result;
    private Exception error;

    /** Runs the job on the executor; its value or exception completes the task. */
    public static <T> g_2<T> call(Executor executor, Callable<T> job) {
        g_2<T> task = new g_2<>();
        executor.execute(() -> task.run(job));
        return task;
    }

    /** Completes (successfully) once every given task has finished, whatever their outcome. */
    public static g_2<Void> whenAll(g_2<?>... tasks) {
        g_2<Void> all = new g_2<>();
        AtomicInteger left = new AtomicInteger(tasks.length);
        for (g_2<?> task : tasks) {
            task.whenDone(() -> {
                if (left.decrementAndGet() == 0) {
                    all.r(null);
                }
            });
        }
        return all;
    }

    private void run(Callable<T> job) {
        try {
            r(job.call());
        } catch (Exception e) {
            finish(null, e);
        }
    }

    /** Sets the result. */
    public void r(T value) {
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

    private void whenDone(Runnable action) {
        synchronized (this) {
            if (done.getCount() > 0) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    /** A task for what the continuation makes of this one once it finishes (run on the executor). */
    @SuppressWarnings("unchecked")
    public <R> g_2<R> continueWith(Executor executor, a continuation) {
        g_2<R> next = new g_2<>();
        whenDone(() -> executor.execute(() -> next.run(() -> (R) continuation.a(this))));
        return next;
    }

    public g_2<T> addOnCompleteListener(c listener) {
        whenDone(() -> listener.a(this));
        return this;
    }

    public g_2<T> addOnFailureListener(d_2 listener) {
        whenDone(() -> {
            if (error != null) {
                listener.c(error);
            }
        });
        return this;
    }

    /** Whether the task finished with a result. */
    public boolean o() {
        return done.getCount() == 0 && error == null;
    }

    /** The result; throws if the task has not succeeded. */
    public T k() {
        if (!o()) {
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
