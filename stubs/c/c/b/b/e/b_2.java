// Stand-in for the support library's object wrapper: holds any object.
package c.c.b.b.e;

public class b_2 implements a_2 {

    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }

    /** The held object of a b_2; null for null or any other wrapper. */
    public static Object d2(a_2 wrapper) {
        return wrapper instanceof b_2 ? ((b_2) wrapper).a : null;
    }
}
