// Stand-in for the ads library's native ad image.
package c.c.b.b.a.t;

public class c_2 {
}
