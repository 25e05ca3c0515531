/*
 * Starts the app: fetches the latest news, pages through it with a ViewPager, and offers a menu
 * that opens the live-TV and rashi lists. onCreate sets DepthTransformation on the pager before
 * any data arrives. The reply is parsed as a JSON array of News and copied into the static
 * newsList, and only then is SectionsPagerAdapter attached, so the pager stays empty until a fetch
 * succeeds. A failed fetch or an unreadable reply ends in a short toast instead.
 */
package com.miremex.newbengalinewspaper.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.miremex.newbengalinewspaper.Adapter.SectionsPagerAdapter;
import com.miremex.newbengalinewspaper.Other.ApiCall;
import com.miremex.newbengalinewspaper.Other.Constants;
import com.miremex.newbengalinewspaper.Other.DepthTransformation;
import com.miremex.newbengalinewspaper.POJO.News;
import com.miremex.newbengalinewspaper.R;

import java.util.ArrayList;
import java.util.List;

/** The launcher: pages through the latest news, one NewsFragment per item. */
public class MainActivity extends AppCompatActivity {

    /** The pager's list; each NewsFragment reads its item from here by position. */
    public static List<News> newsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setPageTransformer(true, new DepthTransformation());

        new ApiCall() {
            @Override
            public void getData(String data) {
                try {
                    List<News> list = new Gson().fromJson(JsonParser.parseString(data).getAsJsonArray(), new TypeToken<List<News>>() {}.getType());
                    // newsList is static and outlives this activity, so it is cleared before the
                    // new items go in; appending alone would show each item twice after a second
                    // launch.
                    newsList.clear();
                    newsList.addAll(list);
                    viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), MainActivity.this, newsList));
                } catch (Exception ex) {
                    Toast.makeText(MainActivity.this, "Error : " + ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute(Constants.API_URL + Constants.GET_LATEST_NEWS);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.live_tv) {
            startActivity(new Intent(this, AllLiveTvActivity.class));
        } else if (item.getItemId() == R.id.rashi) {
            startActivity(new Intent(this, AllRashiActivity.class));
        }
        // Returns true for any item, so even an unknown id is reported as handled and is not
        // passed on to the superclass.
        return true;
    }
}
