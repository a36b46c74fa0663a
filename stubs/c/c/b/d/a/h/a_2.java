// Stand-in for the review library's task complete listener.
package c.c.b.d.a.h;

public interface a_2<T> {
    void a(r<T> task);
}
