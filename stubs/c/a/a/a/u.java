// Stand-in for the billing library's purchases-updated receiver. No store is connected here, so a broadcast
// relays nothing: only the store could tell of a purchase.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class u extends BroadcastReceiver {
    public boolean b;
    public final v c_4;

    public u(v manager) {
        c_4 = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        c.c.b.b.g.h.a_2.b("BillingClient", "No store connection: purchase update ignored.");
    }
}
