package app.data;

import android.view.View;

import com.example.lpu.Main3Activity;

/**
 * Switches the screen to answer choice. It hides and disables nextButton, then shows, labels and
 * enables each option button whose answer text is non-empty. It hides any button whose answer is
 * empty.
 */
public class OptionsUiUpdater implements Runnable {

    public final Main3Activity activity;

    public OptionsUiUpdater(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // final option buttons loading
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                activity.nextButton.setEnabled(false);
                activity.nextButton.setVisibility(View.GONE);

                // An empty answer hides its button, so with two answers the third button
                // disappears. Each answer must be non-null, or equals throws NullPointerException.
                if (activity.option1Answer.equals("")) activity.option1Button.setVisibility(View.GONE);
                else {
                    activity.option1Button.setVisibility(View.VISIBLE);
                    activity.option1Button.setText(activity.option1Answer);
                    activity.option1Button.setEnabled(true);
                }
                if (activity.option2Answer.equals("")) activity.option2Button.setVisibility(View.GONE);
                else {
                    activity.option2Button.setVisibility(View.VISIBLE);
                    activity.option2Button.setText(activity.option2Answer);
                    activity.option2Button.setEnabled(true);
                }
                if (activity.option3Answer.equals("")) activity.option3Button.setVisibility(View.GONE);
                else {
                    activity.option3Button.setVisibility(View.VISIBLE);
                    activity.option3Button.setText(activity.option3Answer);
                    activity.option3Button.setEnabled(true);
                }
            }
        });
    }
}
