// Stand-in for the billing library's result: a response code and a debug message.
package c.a.a.a;

public final class g {
    public final int a;
    public final String b;

    public g(int code, String message) {
        a = code;
        b = message;
    }
}
