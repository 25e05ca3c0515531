/*
 * Binds one live-TV row. The constructor finds the text and image views once, and setData refills
 * them each time the row is bound, so reused rows skip the lookups.
 */
package com.miremex.newbengalinewspaper.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miremex.newbengalinewspaper.Activity.AllLiveTvActivity;
import com.miremex.newbengalinewspaper.R;
import com.squareup.picasso.Picasso;

/** A live_row: the video's thumbnail above its title; mainHolder is the whole row. */
public class LiveViewholder extends RecyclerView.ViewHolder {

    public View mainHolder;
    private TextView title;
    private ImageView thumbnail;

    public LiveViewholder(View itemView, AllLiveTvActivity context) {
        super(itemView);
        mainHolder = itemView;
        title = itemView.findViewById(R.id.row_text);
        thumbnail = itemView.findViewById(R.id.row_image);
    }

    public void setData(String text, String imageUrl) {
        title.setText(text);
        // The grey drawable shows while the thumbnail loads and stays if loading fails, so a
        // reused row doesn't keep showing the previous image.
        Picasso.get().load(imageUrl).placeholder(R.drawable.grey_placehlder).error(R.drawable.grey_placehlder).into(thumbnail);
    }
}
