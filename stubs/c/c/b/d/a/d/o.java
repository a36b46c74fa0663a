// Stand-in for the review library's store connection: runs each request on the main looper.
package c.c.b.d.a.d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class o {
    public final Context a;

    public o(Context context) {
        a = context;
    }

    public void a(Runnable request) {
        new Handler(Looper.getMainLooper()).post(request);
    }
}
