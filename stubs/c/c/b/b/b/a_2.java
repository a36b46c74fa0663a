// Stand-in for the ads library's logger.
package c.c.b.b.b;

import android.util.Log;

public class a_2 {

    public static void n3(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
