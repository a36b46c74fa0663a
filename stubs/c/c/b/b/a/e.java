// Stand-in for the ads library's ad request and its builder (nothing to carry here).
package c.c.b.b.a;

public class e {

    public e(a_2 builder) {
    }

    public static class a_2 {
    }
}
