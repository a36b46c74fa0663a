package app.data;

import com.example.lpu.MainActivity;

/**
 * Shows the overall percentage in progressText for one progress step.
 */
public class ProgressUpdater implements Runnable {

    public final MainActivity activity;
    public final int progress;

    public ProgressUpdater(MainActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Integer division: pending 50, cutCount 2 and progress 40 give 50 + 20 = 70%. A cutCount
        // of 0 throws ArithmeticException.
        int percentageDone = activity.pending + (progress / activity.cutCount);
        // Only a finished step (100) moves pending forward, so the next part starts counting from
        // there.
        if (progress == 100) activity.pending = percentageDone;
        String pd = percentageDone + "%";
        activity.progressText.setText(pd);
    }
}
