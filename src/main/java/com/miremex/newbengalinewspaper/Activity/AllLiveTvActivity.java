/*
 * Fetches the live-channel list and shows it as a vertical list. onCreate sets up the RecyclerView
 * first, then starts an ApiCall whose reply arrives on the main thread. The reply is parsed as a
 * JSON array of Video, and a VideosAdapter over that list is attached. Until a reply parses, the
 * list has no adapter and shows nothing.
 */
package com.miremex.newbengalinewspaper.Activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.miremex.newbengalinewspaper.Adapter.VideosAdapter;
import com.miremex.newbengalinewspaper.Other.ApiCall;
import com.miremex.newbengalinewspaper.Other.Constants;
import com.miremex.newbengalinewspaper.POJO.Video;
import com.miremex.newbengalinewspaper.R;

import java.util.List;

/** Lists the live YouTube channels; a tap plays one in YoutubeLiveActivity. */
public class AllLiveTvActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        new ApiCall() {
            @Override
            public void getData(String data) {
                try {
                    // A failed request hands over its exception text instead of JSON, so parsing
                    // or getAsJsonArray throws and the catch also reports network failures.
                    List<Video> videoList = new Gson().fromJson(JsonParser.parseString(data).getAsJsonArray(), new TypeToken<List<Video>>() {}.getType());
                    recyclerView.setAdapter(new VideosAdapter(AllLiveTvActivity.this, videoList));
                } catch (Exception ex) {
                    Toast.makeText(AllLiveTvActivity.this, "Error : " + ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute(Constants.API_URL + Constants.GET_LIVE);
    }
}
