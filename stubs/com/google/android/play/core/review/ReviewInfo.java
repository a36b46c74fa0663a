// Stand-in for the review library's review info: the intent that opens the review flow.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {
    public final PendingIntent b;

    public ReviewInfo(PendingIntent intent) {
        b = intent;
    }

    public PendingIntent a() {
        return b;
    }
}
