/*
 * Shows one news item as a pager page: its image, headline, description, how long ago it was
 * posted, a like count, and tap targets for opening the article and toggling its favourite state.
 * newInstance stores only the page index in the arguments. onCreateView reads that index back and
 * takes the News from MainActivity.newsList, so that static list must hold an entry at every index
 * the pager asks for. The like button sends a request through ApiCall and sets its icon from the
 * server's reply.
 */
package com.miremex.newbengalinewspaper.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.miremex.newbengalinewspaper.Activity.MainActivity;
import com.miremex.newbengalinewspaper.Activity.WebViewDetailActivity;
import com.miremex.newbengalinewspaper.Other.ApiCall;
import com.miremex.newbengalinewspaper.Other.Constants;
import com.miremex.newbengalinewspaper.POJO.News;
import com.miremex.newbengalinewspaper.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class NewsFragment extends Fragment {

    /**
     * Argument key for the page index; newInstance writes it and onCreateView reads it back.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Set in onCreateView and read later by the click listeners for the article link and the like
     * request.
     */
    public News news;
    /**
     * Kept as a field so the like-layout listener, which is created before this view is looked up,
     * can reach the button when clicked.
     */
    private ImageView likeBtn;
    public static NewsFragment newInstance(int index, News news) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_news, container, false);
        int pageIndex = getArguments().getInt(ARG_SECTION_NUMBER);

        ImageView image = root.findViewById(R.id.news_image);
        TextView newsHeadline = root.findViewById(R.id.news_headline);
        TextView newsDescription = root.findViewById(R.id.news_description);
        TextView time = root.findViewById(R.id.news_time);
        TextView likeCount = root.findViewById(R.id.like_count);


        // The page index selects the item from the static list in MainActivity, not from the
        // arguments bundle.
        news = MainActivity.newsList.get(pageIndex);

        // Picasso loads the image asynchronously and shows the grey placeholder both while loading
        // and if loading fails.
        Picasso.get()
                .load(news.getImageSrc())
                .placeholder(R.drawable.grey_placehlder)
                .error(R.drawable.grey_placehlder)
                .into(image);
        // Only the entity &#039; is turned back into an apostrophe; other HTML entities stay as
        // text.
        newsHeadline.setText(news.getHeadLine().replaceAll("&#039;", "'"));
        newsDescription.setText(news.getDescription().replaceAll("&#039;", "'"));

        //Calculating time difference
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The elapsed time since the item's timestamp is split into parts: seconds, minutes and
        // hours are remainders within their unit, days is the whole count, and months is days
        // divided by 30. For example, a 3,725,000 ms gap gives 5 s, 2 min, 1 h and 0 days, so the
        // label reads "1 hours ago".
        long now = new Date().getTime();
        long diff = 0;
        long diffSeconds = 0;
        long diffMinutes = 0;
        long diffHours = 0;
        long diffDays = 0;
        long diffMonths = 0;
        try {
            diff = now - format.parse(news.getTime()).getTime();
            diffSeconds = diff / 1000 % 60;
            diffMinutes = diff / (60 * 1000) % 60;
            diffHours = diff / (60 * 60 * 1000) % 24;
            diffDays = diff / (24 * 60 * 60 * 1000);
            diffMonths = diffDays / 30;
        } catch (ParseException e) {
            // If the timestamp does not match the pattern, the error is shown as a toast and every
            // part stays 0, so the label falls through to "0 seconds ago".
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Only the largest nonzero unit is shown. A gap of 45 days gives diffMonths 1, and because
        // the months test comes first the label reads "1 months ago".
        if (diffMonths > 0)
            time.setText(diffMonths + " months ago");
        else if (diffDays > 0)
            time.setText(diffDays + " days ago");
        else if (diffHours > 0)
            time.setText(diffHours + " hours ago");
        else if (diffMinutes > 0)
            time.setText(diffMinutes + " minutes ago");
        else
            time.setText(diffSeconds + " seconds ago");


        //Setting link
        RelativeLayout clickableLayout = root.findViewById(R.id.clickable_layout);

        clickableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the article passes the item's link to the web view screen under the
                // "url" extra.
                Intent intent = new Intent(getActivity(), WebViewDetailActivity.class);
                intent.putExtra("url", news.getLink());
                getActivity().startActivity(intent);
            }
        });

        //Setting Like
        likeCount.setText(news.getLikeCount()+"");
        LinearLayout likeLayout = root.findViewById(R.id.like_layout);
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere in the like area is forwarded to the like button. The button
                // field is assigned later in this method, and this works because clicks only
                // arrive after onCreateView has returned.
                likeBtn.performClick();
            }
        });
        likeBtn = root.findViewById(R.id.like_btn);
        likeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends one request built from API_URL, SET_FAV, the current USER_ID and
                // this item's id. The server's reply sets the icon; the app does not flip the
                // state on its own.
                new ApiCall() {
                    @Override
                    public void getData(String data) {

                        try {
                            // The reply must be JSON with a boolean isFavourite. A missing key or
                            // a non-JSON reply throws, which is reported in an error toast and
                            // leaves the icon unchanged.
                            JSONObject jsonObject = new JSONObject(data);
                            boolean isFav = jsonObject.getBoolean("isFavourite");
                            if (isFav) {
                                likeBtn.setImageDrawable(likeBtn.getContext().getResources().getDrawable(R.drawable.liked));
                                Toast.makeText(likeBtn.getContext(), "Added to favorite", Toast.LENGTH_SHORT).show();
                            } else {
                                likeBtn.setImageDrawable(likeBtn.getContext().getResources().getDrawable(R.drawable.not_liked));
                                Toast.makeText(likeBtn.getContext(), "Removed from favorite", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            Toast.makeText(likeBtn.getContext(), "Error : " + ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }.execute(Constants.API_URL + Constants.SET_FAV + "userid=" + Constants.USER_ID + "&newsid=" + news.getId());
                Log.i("FavLink", Constants.API_URL + Constants.SET_FAV + "userid=" + Constants.USER_ID + "&newsid=" + news.getId());
            }
        });


        return root;
    }



}
