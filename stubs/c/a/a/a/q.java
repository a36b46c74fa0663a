// Stand-in for the billing library's service connection: speaks no store protocol, so it never connects.
package c.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class q implements ServiceConnection {
    public final d_2 a;
    public final e b;

    public q(d_2 client, e listener) {
        a = client;
        b = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        a.a = 0;
        b.a(r.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a.a = 0;
    }
}
