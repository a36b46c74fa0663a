// Stand-in for the review library's logger.
package c.c.b.d.a.d;

import android.util.Log;

public class f {
    public void b(int priority, String format, Object[] args) {
        Log.println(priority, "ReviewService", String.format(format, args));
    }
}
