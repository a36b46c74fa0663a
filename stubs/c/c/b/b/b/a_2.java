// Stand-in for the ads library's logger: writes the message and the error to standard error.
package c.c.b.b.b;

public class a_2 {

    public static void n3(String msg, Throwable t) {
        System.err.println("Ads: " + msg + " " + t);
    }
}
