// Stand-in for the app-compat activity base: f_3.a() is the default back action (finish).
package b.b.c;

import android.app.Activity;

public class e extends Activity {

    public final Back f_3 = new Back();

    public class Back {

        public void a() {
            finish();
        }
    }
}
