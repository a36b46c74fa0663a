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
        Intent i = this.parent.owner.nextIntent;

        if (i != null) {
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed to start an activity from the
            // application context; setFlags replaces any flags already set.
            i.setFlags(268435456);
            this.parent.owner.context.getApplicationContext().startActivity(this.parent.owner.nextIntent);
        }
    }
}
