// Stand-in for the compat resources helper: the Typeface of a font resource.
package b.i.c.b;

import android.content.Context;
import android.graphics.Typeface;

public class f {

    public static Typeface a(Context context, int fontResId) {
        return context.getResources().getFont(fontResId);
    }
}
