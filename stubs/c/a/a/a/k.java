// Stand-in for the billing library's owned-purchases query: no service, so it answers "disconnected".
package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

public class k implements Callable<Object> {
    public final d_2 a;
    public final String b;

    public k(d_2 client, String skuType) {
        a = client;
        b = skuType;
    }

    @Override
    public Object call() {
        return new Purchase.a_2(r.l, null);
    }
}
