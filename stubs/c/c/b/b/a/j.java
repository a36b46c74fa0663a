// Stand-in for the ads library's banner view base (no network): a load shows a grey box of the ad size.
package c.c.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class j extends FrameLayout {

    public String adUnitId;
    public f adSize;

    public j(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    /** Load: replaces any earlier placeholder. */
    public void a(e request) {
        f size = adSize != null ? adSize : f.q;
        float density = getResources().getDisplayMetrics().density;
        View placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(placeholder, new LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
    }
}
