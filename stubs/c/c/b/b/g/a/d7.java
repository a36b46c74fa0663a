// Stand-in for the ads library's native ad: asset source, images, icon and video controller.
package c.c.b.b.g.a;

import c.c.b.b.a.q;
import c.c.b.b.a.t.c_2;

import java.util.List;

public class d7 extends c.c.b.b.a.t.g {

    public final c7 a;
    public final List<c_2> b;
    public final c_2 c_4;
    public final q d = new q();

    public d7(c7 a, List<c_2> b, c_2 c_4) {
        this.a = a;
        this.b = b;
        this.c_4 = c_4;
    }
}
