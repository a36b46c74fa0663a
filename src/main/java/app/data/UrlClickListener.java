/*
 * Opens the url of one AppsAdapter row by starting an ACTION_VIEW intent from the adapter's
 * context.
 */
package app.data;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class UrlClickListener implements View.OnClickListener {

    public final AppsAdapter adapter;
    public final int position;

    public UrlClickListener(AppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The url is read at click time. A position past the end of urls throws
        // IndexOutOfBoundsException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.urls.get(position)));
        adapter.context.startActivity(intent);
    }
}
