// Stand-in for the billing library's acknowledge call: no service, so it answers "disconnected".
package c.a.a.a;

import java.util.concurrent.Callable;

public class z implements Callable<Object> {
    public final d_2 a;
    public final a_2 b;
    public final b_2 d;

    public z(d_2 client, a_2 params, b_2 listener) {
        a = client;
        b = params;
        d = listener;
    }

    @Override
    public Object call() {
        d.a(r.l);
        return null;
    }
}
