// Stand-in for the billing library's purchase flow params (the SKUs to buy) and their builder.
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f {
    public final ArrayList<SkuDetails> a;

    public f(ArrayList<SkuDetails> skus) {
        a = skus;
    }

    public static class a_2 {
        public ArrayList<SkuDetails> a;

        public f a() {
            return new f(a);
        }
    }
}
