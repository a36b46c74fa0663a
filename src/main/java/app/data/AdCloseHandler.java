package app.data;

import android.content.Intent;

import com.example.lpu.GlobalAdmob;

public class AdCloseHandler extends c.c.b.b.a.k {
    public final GlobalAdmob.AdLoadCallback parent;

    public AdCloseHandler(GlobalAdmob.AdLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        this.parent.owner.interstitialAd = null;
        this.parent.owner.loadAd();
        Intent intent = this.parent.owner.nextIntent;

        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the application context;
            // setFlags replaces any flags already set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.parent.owner.context.getApplicationContext().startActivity(intent);
        }
    }
}
