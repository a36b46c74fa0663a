// Stand-in for the review library's service: the store connection and the package it reviews.
package c.c.b.d.a.f;

import android.content.Context;

import c.c.b.d.a.d.o;

public class h {
    public static final c.c.b.d.a.d.f c_4 = new c.c.b.d.a.d.f();
    public final o a;
    public final String b;
    public final Context d;

    public h(Context context) {
        d = context;
        a = new o(context);
        b = context.getPackageName();
    }
}
