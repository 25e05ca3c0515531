/*
 * Shows a list of Rashi items in a RecyclerView, one rashi_row per item, and opens an item's link
 * in WebViewDetailActivity when its row is tapped. onCreateViewHolder inflates the row and hands
 * it, with the activity, to RashiViewholder. onBindViewHolder then fills that holder from the list
 * and wires its click.
 */
package com.miremex.newbengalinewspaper.Adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miremex.newbengalinewspaper.Activity.AllRashiActivity;
import com.miremex.newbengalinewspaper.Activity.WebViewDetailActivity;
import com.miremex.newbengalinewspaper.Other.Constants;
import com.miremex.newbengalinewspaper.POJO.Rashi;
import com.miremex.newbengalinewspaper.R;
import com.miremex.newbengalinewspaper.ViewHolder.RashiViewholder;

import java.util.List;

public class RashiAdapter extends RecyclerView.Adapter<RashiViewholder>{

    AllRashiActivity context;
    List<Rashi> list;

    public RashiAdapter(AllRashiActivity context, List<Rashi> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RashiViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RashiViewholder(LayoutInflater.from(context).inflate(R.layout.rashi_row,parent,false),context);
    }

    @Override
    public void onBindViewHolder(@NonNull RashiViewholder viewholder, final int position) {
        // The item's image value is appended to Constants.API_URL to form the full address that
        // the view holder loads.
        viewholder.setData(list.get(position).getName(),Constants.API_URL + list.get(position).getImage());
        viewholder.mainHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap shows the item's name as a short toast, logs its URL with tag RASHI, and
                // starts the detail screen with that URL under the "url" extra.
                Toast.makeText(context, list.get(position).getName(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, WebViewDetailActivity.class);
                intent.putExtra("url", list.get(position).getUrl());
                Log.i("RASHI",list.get(position).getUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override

    public int getItemCount() {
        return list.size();
    }
}
