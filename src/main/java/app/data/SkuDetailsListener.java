/*
 * Receives a billing result with a list of SkuDetails. Only when the result's code a is 0 does it
 * store each entry in the activity's skuDetailsMap, keyed by details.a().
 */
package app.data;

import com.android.billingclient.api.SkuDetails;
import com.example.lpu.MainActivity;

import java.util.List;

public class SkuDetailsListener implements c.a.a.a.i {

    public final MainActivity activity;

    public SkuDetailsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.g billingResult, List<SkuDetails> list) {
        if (billingResult.a == 0) {
            for (SkuDetails details : list)
                activity.skuDetailsMap.put(details.a(), details);
        }
    }
}
