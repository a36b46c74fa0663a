// Stand-in for the billing library's SKU query param: one SKU.
package c.a.a.a;

public class t {
    public final String a;

    public t(String sku) {
        a = sku;
    }
}
