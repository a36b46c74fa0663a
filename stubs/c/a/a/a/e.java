// Stand-in for the billing library's client state listener.
package c.a.a.a;

public interface e {
    void a(g result);
}
