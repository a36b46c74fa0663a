// Stand-in for the ads library's full-screen content callback (no network): a() closed, b() shown.
package c.c.b.b.a;

public class k {

    public void a() {
    }

    public void b() {
    }
}
