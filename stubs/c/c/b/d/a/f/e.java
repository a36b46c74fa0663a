// Stand-in for the review library's "service unavailable" error.
package c.c.b.d.a.f;

public class e extends Exception {
    public e() {
        super("review service unavailable");
    }
}
