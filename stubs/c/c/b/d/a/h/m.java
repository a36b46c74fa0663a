// Stand-in for the review library's queued task listener entry.
package c.c.b.d.a.h;

public interface m<T> {
    void a(r<T> task);
}
