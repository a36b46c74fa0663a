// Stand-in for the review library's complete-listener entry: calls the listener on its executor.
package c.c.b.d.a.h;

import java.util.concurrent.Executor;

public class g<T> implements m<T> {
    public final Executor a;
    public final a_2<T> b;

    public g(Executor executor, a_2<T> listener) {
        a = executor;
        b = listener;
    }

    @Override
    public void a(r<T> task) {
        a.execute(() -> b.a(task));
    }
}
