// Stand-in for the ads library's interstitial ad (no network): every load succeeds on the main thread.
package c.c.b.b.a.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {

    public final String adUnitId;
    public c.c.b.b.a.k callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Load: posts callback.b(new ad) to the main looper. */
    public static void a(Context context, String adUnitId, c.c.b.b.a.e request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2(adUnitId)));
    }

    public void b(c.c.b.b.a.k callback) {
        this.callback = callback;
    }

    /** Show: reports shown, then closed. */
    public void d(Activity activity) {
        if (callback != null) {
            callback.b();
            callback.a();
        }
    }
}
