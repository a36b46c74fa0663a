// Stand-in for the review library's task: completes once, then flushes its queued listeners.
package c.c.b.d.a.h;

import java.util.concurrent.Executor;

public class r<T> {
    public final p<T> b = new p<>();
    private final Object lock = new Object();
    private boolean complete;
    private T result;
    private Exception failure;

    public void c(Exception error) {
        complete(null, error);
    }

    public void g(T value) {
        complete(value, null);
    }

    private void complete(T value, Exception error) {
        synchronized (lock) {
            if (complete)
                throw new IllegalStateException("Task is already complete");
            result = value;
            failure = error;
            complete = true;
        }
        b.b(this);
    }

    public boolean f() {
        synchronized (lock) {
            return complete && failure == null;
        }
    }

    // The failure, or null.
    public Exception a() {
        synchronized (lock) {
            return failure;
        }
    }

    public T e() {
        synchronized (lock) {
            if (!complete || failure != null)
                throw new IllegalStateException("Task is not successful", failure);
            return result;
        }
    }

    public r<T> b(Executor executor, b_2 listener) {
        b.a(new j<>(executor, listener));
        d();
        return this;
    }

    public void d() {
        synchronized (lock) {
            if (!complete)
                return;
        }
        b.b(this);
    }
}
