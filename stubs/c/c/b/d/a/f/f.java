// Stand-in for the review library's review-info request: completes with a store page intent.
package c.c.b.d.a.f;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import c.c.b.d.a.h.n;

import com.google.android.play.core.review.ReviewInfo;

public class f implements Runnable {
    public final h a;
    public final n<ReviewInfo> b;
    public final n<ReviewInfo> d;

    public f(h service, n<ReviewInfo> tracked, n<ReviewInfo> source) {
        a = service;
        b = tracked;
        d = source;
    }

    @Override
    public void run() {
        // Built locally, not fetched from the Play Store as in the library.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.b));
        PendingIntent pending = PendingIntent.getActivity(a.d, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        d.a.g(new ReviewInfo(pending));
    }
}
