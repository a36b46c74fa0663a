// Stand-in for the billing library's purchases receiver manager.
package c.a.a.a;

import android.content.Context;

public class v {
    public final Context a;
    public final u b;

    public v(Context context) {
        a = context;
        b = new u(this);
    }
}
