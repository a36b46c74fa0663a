// Stand-in for the review library's task source.
package c.c.b.d.a.h;

public class n<T> {
    public final r<T> a = new r<>();
}
