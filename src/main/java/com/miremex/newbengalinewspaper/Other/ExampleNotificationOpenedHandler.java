/*
 * Handles a tapped OneSignal push notification by reading its additional data and starting either
 * the news detail web view or the main screen. When the payload carries a non-empty news_link,
 * that link and the news id go to WebViewDetailActivity. Otherwise a toast is shown and
 * MainActivity is brought up.
 */
package com.miremex.newbengalinewspaper.Other;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.miremex.newbengalinewspaper.Activity.MainActivity;
import com.miremex.newbengalinewspaper.Activity.WebViewDetailActivity;

import org.json.JSONObject;

class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    private Context context;

    public ExampleNotificationOpenedHandler(Context context) {
        this.context = context;
    }
    public ExampleNotificationOpenedHandler() {

    }
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {

        JSONObject data = result.notification.payload.additionalData;
        // With no additional data, the tap does nothing.
        if (data != null) {

            Log.i("TAGG NotifData",data.toString());
            String news_id = data.optString("news_id", null);
            // optString without a default returns an empty string for a missing key, so the
            // isEmpty test below covers both an absent link and a blank one. news_id instead
            // defaults to null.
            String newsLink = data.optString("news_link");

            if (!newsLink.isEmpty()) {
                Log.d("TAGG line 34", String.valueOf(news_id));
                Log.d("TAGG", "notificationOpened: link:  " + data.optString("news_link"));
                Intent intent = new Intent(context, WebViewDetailActivity.class);
                intent.putExtra("news_id", news_id);
                intent.putExtra("firstTime", false);
                intent.putExtra("url", newsLink);
                intent.putExtra("fromNotification", "yes");
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity
                // context. REORDER_TO_FRONT brings an existing instance of the activity forward
                // instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "Something went wrong..", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
