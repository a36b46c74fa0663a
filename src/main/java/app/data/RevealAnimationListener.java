/*
 * When the animation ends, it clears the animation from the activity's webView and makes the view
 * visible. The start and repeat callbacks do nothing.
 */
package app.data;

import android.view.View;
import android.view.animation.Animation;

import com.example.lpu.MainActivityGrammar;

public class RevealAnimationListener implements Animation.AnimationListener {

    public final MainActivityGrammar activity;

    public RevealAnimationListener(MainActivityGrammar activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.webView.clearAnimation();
        // The view turns visible only after the animation ends, so it keeps its earlier visibility
        // while the animation plays.
        activity.webView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
