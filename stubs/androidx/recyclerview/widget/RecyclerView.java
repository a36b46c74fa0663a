// Stand-in for the recycler list: a vertical LinearLayout that binds one row per adapter position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public d_2 adapter;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(d_2 adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.a(); i++) {
            // Each row gets view type 0 and is bound now, with no recycling, whereas RecyclerView
            // asks each item's type and binds only on-screen rows.
            z holder = adapter.e(this, 0);
            adapter.d(holder, i);
            addView(holder.itemView);
        }
    }

    public String A() {
        return getClass().getSimpleName() + "{adapter=" + adapter + ", rows=" + getChildCount() + "}";
    }

    public abstract static class d_2 {

        public abstract z e(ViewGroup parent, int viewType);

        public abstract void d(z holder, int position);

        public abstract int a();
    }

    public abstract static class z {

        public final View itemView;

        public z(View itemView) {
            this.itemView = itemView;
        }
    }
}
