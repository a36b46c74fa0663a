package app.data;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.lpu.Main3Activity;
import com.fenls.englishgrammarprepositions.R;

/**
 * Plays a two-stage score animation on topTextView, on the UI thread. animt21 runs on the current
 * text. When it ends, the text becomes "correct / wrong", colored green and red, and animt22
 * starts. When that ends, the view's animation is cleared.
 */
public class ScoreAnimationRunnable implements Runnable {

    public final Main3Activity activity;

    public ScoreAnimationRunnable(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // show score with animations
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Animation animation1 = AnimationUtils.loadAnimation(activity.context, R.anim.animt21);
                animation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // correctCount is shown before the slash and wrongCount after it.
                        String total = activity.correctCount + " / " + activity.wrongCount;
                        SpannableStringBuilder str = new SpannableStringBuilder(total);
                        // The green span covers the digits of correctCount. For 7 and 3 the text
                        // is "7 / 3", and green covers index 0 to 1.
                        str.setSpan(new ForegroundColorSpan(activity.context.getColor(R.color.colorGreen)), 0, String.valueOf(activity.correctCount).length(), 0);
                        // The red span is measured from the end, so it fits any digit count. For
                        // 12 and 105 the text "12 / 105" has length 8, and red covers index 5 to
                        // 8.
                        str.setSpan(new ForegroundColorSpan(activity.context.getColor(R.color.colorRed)), str.length() - String.valueOf(activity.wrongCount).length(), str.length(), 0);
                        // The new text is set between the two animations, so animt21 still plays
                        // on the old text.
                        activity.topTextView.setText(str);

                        Animation animation2 = AnimationUtils.loadAnimation(activity.context, R.anim.animt22);

                        animation2.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // This clears the finished animation so the view is left without
                                // one attached.
                                activity.topTextView.clearAnimation();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        activity.topTextView.startAnimation(animation2);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                activity.topTextView.startAnimation(animation1);
            }
        });
    }
}
