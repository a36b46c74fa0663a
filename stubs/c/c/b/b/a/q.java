// Stand-in for the ads library's video controller: holds the video handle.
package c.c.b.b.a;

public class q {

    public Object a;

    public void b(Object a) {
        this.a = a;
    }
}
