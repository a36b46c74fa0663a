// Stand-in for the billing library's client (no store here): never connects, so every answer is unpaid.
package c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 extends c_2 {
    // 0 none, 1 connecting, 2 connected, 3 closed
    public int a;
    public String b;
    public v d;
    public Context e;
    public q g;
    public boolean l;
    private final h listener;
    private ExecutorService executor;

    public d_2(String version, Context context, h listener) {
        b = version != null ? version : "stand-in";
        e = context;
        d = new v(context);
        this.listener = listener;
    }

    // Ready needs a store connection; q never makes one, so state 2 is never reached.
    public boolean b() {
        return a == 2 && g != null;
    }

    public g c() {
        return a == 0 || a == 3 ? r.l : r.j;
    }

    public Future<?> f(Callable<?> task, long timeoutMs, Runnable onTimeout) {
        final Future<?> future;
        try {
            synchronized (this) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor(run -> {
                        Thread thread = new Thread(run, "billing");
                        thread.setDaemon(true);
                        return thread;
                    });
                }
            }
            future = executor.submit(task);
        } catch (Exception error) {
            return null;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null)
                    onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    // There is no store flow to launch: the listener always hears "disconnected".
    @Override
    public g a(Activity activity, f params) {
        listener.s(r.l, null);
        return r.l;
    }
}
