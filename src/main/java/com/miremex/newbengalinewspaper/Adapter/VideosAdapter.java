/*
 * Lists Video items in a RecyclerView using live_row rows and starts YoutubeLiveActivity for the
 * tapped video. Each bind gives LiveViewholder the title and a thumbnail address, and sets a click
 * listener that reads the item at the bound position.
 */
package com.miremex.newbengalinewspaper.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miremex.newbengalinewspaper.Activity.AllLiveTvActivity;
import com.miremex.newbengalinewspaper.Activity.YoutubeLiveActivity;
import com.miremex.newbengalinewspaper.POJO.Video;
import com.miremex.newbengalinewspaper.R;
import com.miremex.newbengalinewspaper.ViewHolder.LiveViewholder;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<LiveViewholder>{

    AllLiveTvActivity context;
    List<Video> videoList;

    public VideosAdapter(AllLiveTvActivity context,List<Video> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    @NonNull
    @Override
    public LiveViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveViewholder(LayoutInflater.from(context).inflate(R.layout.live_row,parent,false),context);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveViewholder viewholder, final int position) {
        // The thumbnail address is built from the YouTube video id alone, by placing it between
        // the fixed image host path and /sddefault.jpg, so no image field from the server is
        // needed.
        viewholder.setData(videoList.get(position).getTitle(),"https://i.ytimg.com/vi/"+videoList.get(position).getYt_video_id()+"/sddefault.jpg");

        viewholder.mainHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The started activity receives the video id under the "video" extra and the title
                // under "title".
                Intent intent = new Intent(context, YoutubeLiveActivity.class);
                intent.putExtra("video",videoList.get(position).getYt_video_id());
                intent.putExtra("title",videoList.get(position).getTitle());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }
}
