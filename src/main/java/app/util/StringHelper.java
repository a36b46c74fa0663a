/*
 * Static helpers that join strings or append them to a caller's StringBuilder, do small integer
 * and float arithmetic, run or log assembled strings, and read values from a Parcel or a
 * JsonReader. None of them keep state, but the ones that take a builder change it in place.
 */
package app.util;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.JsonReader;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

public class StringHelper {

    /**
     * Returns (a - b) * c + d; for example, lerp(5, 3, 2, 1) gives 5.
     */
    public static float lerp(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends to the caller's builder and returns its whole content, including anything appended
     * earlier.
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static StringBuilder startBuilder(String a) {
        return new StringBuilder().append(a);
    }


    /**
     * The SQL is the three strings joined as given, with no parameter binding.
     */
    public static void execSql(String a, String b, String c, SQLiteDatabase db) {
        db.execSQL(a + b + c);
    }

    public static void logFragment(StringBuilder sb, Fragment f, String a) {
        sb.append(f);
        Log.d(a, sb.toString());
    }

    public static void appendAllToBuilder(StringBuilder sb, String a, String a2, String a3, String error) {
        sb.append(a);
        sb.append(a2);
        sb.append(a3);
        sb.append(error);
    }

    /**
     * Multiplies before the integer division, so scaleInt(7, 3, 2, 1) is 21 / 2 + 1 = 11; a c of 0
     * throws ArithmeticException.
     */
    public static int scaleInt(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    /**
     * error is used as the log tag and is not part of the message.
     */
    public static void logWarning(StringBuilder sb, String first, String second, String third, String error) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        Log.w(error, sb.toString());
    }

    /**
     * The returned RemoteException carries neither the message nor the cause; both go only to the
     * preceding call.
     */
    public static RemoteException wrapRemoteException(String message, Throwable cause) {
        c.c.b.b.b.a_2.n3(message, cause);
        return new RemoteException();
    }

    /**
     * The parcel is recycled after its strong binder is read, so callers must not use it
     * afterwards.
     */
    public static c.c.b.b.e.a_2 readBinder(Parcel parcel) {
        c.c.b.b.e.a_2 wrapper = c.c.b.b.e.a_2.a_3.Q0(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * i sets the builder's initial capacity, not its text: buildIntString(16, "x", 5) returns
     * "x5".
     */
    public static String buildIntString(int i, String a, int b) {
        return new StringBuilder(i).append(a).append(b).toString();
    }

    public static String buildMixedString(int i, String a, int b, String c, int d) {
        return new StringBuilder(i).append(a).append(b).append(c).append(d).toString();
    }

    public static String readJsonName(JsonReader reader) throws IOException {
        String name = reader.nextName();
        return name;
    }

    public static String appendViewText(RecyclerView view, StringBuilder sb) {
        sb.append(view.A());
        return sb.toString();
    }

    public static String concatWithFragment(String a, Fragment fragment, String suffix) {
        return a + fragment + suffix;
    }

}
