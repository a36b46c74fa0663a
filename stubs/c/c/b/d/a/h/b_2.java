// Stand-in for the review library's task failure listener.
package c.c.b.d.a.h;

public interface b_2 {
    void a(Exception error);
}
