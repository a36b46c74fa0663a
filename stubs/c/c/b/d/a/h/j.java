// Stand-in for the review library's failure-listener entry: calls the listener on its executor if the task failed.
package c.c.b.d.a.h;

import java.util.concurrent.Executor;

public class j<T> implements m<T> {
    public final Executor a;
    public final b_2 b;

    public j(Executor executor, b_2 listener) {
        a = executor;
        b = listener;
    }

    @Override
    public void a(r<T> task) {
        Exception error = task.a();
        if (error != null)
            a.execute(() -> b.a(error));
    }
}
