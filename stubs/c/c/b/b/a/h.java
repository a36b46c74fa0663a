// Stand-in for the ads library's banner view.
package c.c.b.b.a;

import android.content.Context;

public class h extends j {

    public h(Context context) {
        super(context);
    }
}
