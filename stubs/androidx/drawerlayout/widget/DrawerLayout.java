// Stand-in for the drawer layout: a child with a start/left/end/right layout_gravity is a drawer, shown only while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int side = side(((LayoutParams) child.getLayoutParams()).gravity);
            if (side == Gravity.LEFT || side == Gravity.RIGHT) {
                child.setVisibility(View.GONE);
            }
        }
    }

    /** Absolute horizontal part of a gravity, resolved with this view's layout direction. */
    private int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public View d(int gravity) {
        int want = side(gravity);
        if (want != Gravity.LEFT && want != Gravity.RIGHT) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(((LayoutParams) child.getLayoutParams()).gravity) == want) {
                return child;
            }
        }
        return null;
    }

    public boolean l(View drawer) {
        return drawer.getVisibility() == View.VISIBLE;
    }

    /**
     * This and b ignore the animate flag and switch visibility at once, while the library's
     * DrawerLayout slides a drawer open or shut when asked to animate.
     */
    public void o(View drawer, boolean animate) {
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
    }

    public void b(View drawer, boolean animate) {
        drawer.setVisibility(View.GONE);
    }

    public String i(int gravity) {
        int side = side(gravity);
        return side == Gravity.LEFT ? "LEFT" : side == Gravity.RIGHT ? "RIGHT" : Integer.toHexString(gravity);
    }
}
