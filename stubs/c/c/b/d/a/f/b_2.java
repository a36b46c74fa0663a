// Stand-in for the review library's flow result receiver: completes the flow task.
package c.c.b.d.a.f;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import c.c.b.d.a.h.n;

public class b_2 extends ResultReceiver {
    public final n<Void> a;

    public b_2(Handler handler, n<Void> source) {
        super(handler);
        a = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        a.a.g(null);
    }
}
