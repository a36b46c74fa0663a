// Stand-in for the billing library's internal logger.
package c.c.b.b.g.h;

import android.util.Log;

public final class a_2 {
    public static void a(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }
}
