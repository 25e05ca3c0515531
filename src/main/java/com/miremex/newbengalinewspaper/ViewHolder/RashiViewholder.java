/*
 * Caches a rashi row's text and image views at construction. setData then only writes the name and
 * starts the image load, which is all a rebind needs.
 */
package com.miremex.newbengalinewspaper.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miremex.newbengalinewspaper.Activity.AllRashiActivity;
import com.miremex.newbengalinewspaper.R;
import com.squareup.picasso.Picasso;

/** A rashi_row: the rashi's image beside its name; mainHolder is the whole row. */
public class RashiViewholder extends RecyclerView.ViewHolder {

    public View mainHolder;
    private TextView name;
    private ImageView image;

    public RashiViewholder(View itemView, AllRashiActivity context) {
        super(itemView);
        mainHolder = itemView;
        name = itemView.findViewById(R.id.row_text);
        image = itemView.findViewById(R.id.row_image);
    }

    public void setData(String text, String imageUrl) {
        name.setText(text);
        // Picasso loads asynchronously: the placeholder covers the load and the error drawable
        // covers a failed url, so a reused row doesn't keep the previous image.
        Picasso.get().load(imageUrl).placeholder(R.drawable.grey_placehlder).error(R.drawable.grey_placehlder).into(image);
    }
}
