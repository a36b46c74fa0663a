// Stand-in for the support library's object wrapper interface.
package c.c.b.b.e;

import android.os.IBinder;

public interface a_2 {

    public static class a_3 {

        public static a_2 Q0(IBinder binder) {
            return binder == null ? null : new b_2(binder);
        }
    }
}
