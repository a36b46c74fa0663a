// Stand-in for the ads library's ad size in dp.
package c.c.b.b.a;

public class f {

    public static final f q = new f(320, 50);

    public final int width;
    public final int height;
    public boolean d;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
