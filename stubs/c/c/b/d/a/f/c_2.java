// Stand-in for the review library's manager: the service and a main-looper handler.
package c.c.b.d.a.f;

import android.os.Handler;
import android.os.Looper;

public class c_2 {
    public final h a;
    public final Handler b;

    public c_2(h service) {
        a = service;
        b = new Handler(Looper.getMainLooper());
    }
}
