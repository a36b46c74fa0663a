// Stand-in for the ads library's native ad base.
package c.c.b.b.a.t;

public abstract class g {
}
