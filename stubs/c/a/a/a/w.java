// Stand-in for the billing library's SKU details timeout: tells the listener the service timed out.
package c.a.a.a;

public class w implements Runnable {
    public final i a;

    public w(i listener) {
        a = listener;
    }

    @Override
    public void run() {
        a.a(r.m, null);
    }
}
