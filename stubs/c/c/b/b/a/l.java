// Stand-in for the ads library's load error.
package c.c.b.b.a;

public class l {

    public final int code;
    public final String message;

    public l(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
