/*
 * Does all its work in onCreate: it sets the title text first, then prepares the WebView and
 * points it at YouTube's embed page.
 */
package com.miremex.newbengalinewspaper.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.miremex.newbengalinewspaper.R;

/** Plays the YouTube video whose id is the "video" extra, under its "title". */
public class YoutubeLiveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_live);
        TextView title = findViewById(R.id.video_title);
        title.setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // YouTube's embedded player needs JavaScript, so JavaScript is enabled before the page
        // loads.
        webView.getSettings().setJavaScriptEnabled(true);
        // A missing "video" extra is concatenated as the text "null".
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("video"));
    }
}
