// Stand-in for the ads library's interstitial load callback: b(ad) loaded, a(error) failed.
package c.c.b.b.a.x;

public class b_2 {

    public void b(Object ad) {
    }

    public void a(c.c.b.b.a.l error) {
    }
}
