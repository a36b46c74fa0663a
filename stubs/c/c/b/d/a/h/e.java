// Stand-in for the review library's main-thread executor.
package c.c.b.d.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
