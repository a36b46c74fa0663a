/*
 * Shows app entries in a RecyclerView. e inflates an adapterapps row and wraps it in a ViewHolder.
 * d fills that holder's title and image for a position and attaches a UrlClickListener for it. a
 * reports the row count. Views look up their data by position in the shared lists when they are
 * bound.
 */
package app.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenls.englishgrammarprepositions.R;

import java.util.List;

/**
 * names, urls and bitmaps are parallel lists indexed by position. The row count comes from names,
 * so urls and bitmaps must be at least as long.
 */
public class AppsAdapter extends RecyclerView.d_2 {

    public Context context;
    public List<String> names, urls;
    public List<Bitmap> bitmaps;

    public AppsAdapter(Context context, List<String> names, List<String> urls, List<Bitmap> bitmaps) {
        this.context = context;
        this.names = names;
        this.urls = urls;
        this.bitmaps = bitmaps;
    }


    @Override
    public RecyclerView.z e(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, so the RecyclerView adds it itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterapps, parent, false));
    }

    @Override
    public void d(RecyclerView.z viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.title.setText(names.get(position));
        holder.image.setImageBitmap(bitmaps.get(position));
        // Each bind installs a fresh listener holding this position; the url itself is only read
        // when the row is clicked.
        holder.layout.setOnClickListener(new UrlClickListener(this, position));
    }


    @Override
    public int a() {
        return names.size();
    }

    /**
     * Finds the three child views once per inflated row, so rebinding a recycled row needs no
     * further lookups.
     */
    public static class ViewHolder extends RecyclerView.z {

        public LinearLayout layout;
        public ImageView image;
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imageViewApps);
            title = itemView.findViewById(R.id.textViewApps);
            layout = itemView.findViewById(R.id.linearApps);

        }

    }
}
