// Stand-in for the billing library's acknowledge timeout: tells the listener the service timed out.
package c.a.a.a;

public class a0 implements Runnable {
    public final b_2 a;

    public a0(b_2 listener) {
        a = listener;
    }

    @Override
    public void run() {
        a.a(r.m);
    }
}
