/*
 * Downloads the rashi rows and lists them one above another. The layout manager is set before the
 * request starts, and the adapter is set only once ApiCall delivers the reply on the main thread,
 * parsed by Gson as a JSON array of Rashi. Nothing is cached, so each new instance of this screen
 * fetches the list again.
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
import com.miremex.newbengalinewspaper.Adapter.RashiAdapter;
import com.miremex.newbengalinewspaper.Other.ApiCall;
import com.miremex.newbengalinewspaper.Other.Constants;
import com.miremex.newbengalinewspaper.POJO.Rashi;
import com.miremex.newbengalinewspaper.R;

import java.util.List;

/** Lists the rashi (horoscope) rows; a tap opens the row's url in WebViewDetailActivity. */
public class AllRashiActivity extends AppCompatActivity {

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
                    // Error text from a failed GET is not a JSON array either, so it lands in the
                    // same catch as a malformed reply and becomes a toast.
                    List<Rashi> list = new Gson().fromJson(JsonParser.parseString(data).getAsJsonArray(), new TypeToken<List<Rashi>>() {}.getType());
                    recyclerView.setAdapter(new RashiAdapter(AllRashiActivity.this, list));
                } catch (Exception ex) {
                    Toast.makeText(AllRashiActivity.this, "Error : " + ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute(Constants.API_URL + Constants.GET_RASHI);
    }
}
