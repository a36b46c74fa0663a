// Stand-in for the billing library's SKU details query: no service, so it answers "disconnected".
package c.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

public class m implements Callable<Object> {
    public final d_2 a;
    public final String b;
    public final List<t> d;
    public final i e;

    public m(d_2 client, String skuType, List<t> skus, i listener) {
        a = client;
        b = skuType;
        d = skus;
        e = listener;
    }

    @Override
    public Object call() {
        e.a(r.l, null);
        return null;
    }
}
