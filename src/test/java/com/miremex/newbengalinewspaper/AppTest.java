/*
 * Drives the whole app under Robolectric against the NewsApiStub server that LaunchApp starts, and
 * checks views, toasts and started intents. Before each test, startApp yields a MainActivity whose
 * first news reply is already on screen. AsyncTask bodies run inline while their replies wait on
 * the main looper, so a test idles after each click before reading the result. Because
 * MainActivity.newsList is static, show rewrites it for each fragment it hosts.
 */
package com.miremex.newbengalinewspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.miremex.newbengalinewspaper.Activity.AllLiveTvActivity;
import com.miremex.newbengalinewspaper.Activity.AllRashiActivity;
import com.miremex.newbengalinewspaper.Activity.MainActivity;
import com.miremex.newbengalinewspaper.Activity.WebViewDetailActivity;
import com.miremex.newbengalinewspaper.Activity.YoutubeLiveActivity;
import com.miremex.newbengalinewspaper.Fragment.NewsFragment;
import com.miremex.newbengalinewspaper.Other.DepthTransformation;
import com.miremex.newbengalinewspaper.Other.FanTransformation;
import com.miremex.newbengalinewspaper.POJO.News;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private MainActivity activity;
    /**
     * Shared by the transformer tests. transform resets only its layout and alpha, so other
     * properties carry over from the previous call unless the transformer writes them.
     */
    private final View page = new View(RuntimeEnvironment.getApplication());

    @Before
    public void startApp() throws Exception {
        activity = LaunchApp.start();
    }

    @Test
    public void pagerShowsTheStandInsNews() {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The server's latest-news reply is expected to hold two items, one page each.
        assertEquals(2, pager.getAdapter().getCount());
        // Child 1 is the page to the right, at position 1, where DepthTransformation's scale
        // reaches 0 (it is 0.5 at position 0.5).
        assertEquals("the next page, shrunk by DepthTransformation", 0f, pager.getChildAt(1).getScaleX(), 0f);
        assertEquals("City's new metro line opens", text(activity, R.id.news_headline));
        assertEquals("The first trains ran today.", text(activity, R.id.news_description));
        assertEquals("12", text(activity, R.id.like_count));
        // The age depends on the current clock, so only its shape is checked here;
        // ageLabelShowsTheLargestUnit pins the values.
        assertTrue(text(activity, R.id.news_time).matches("\\d+ (months|days|hours|minutes|seconds) ago"));
    }

    @Test
    public void tapOpensTheArticle() {
        activity.findViewById(R.id.clickable_layout).performClick();
        Intent intent = started(WebViewDetailActivity.class);
        WebView webView = Robolectric.buildActivity(WebViewDetailActivity.class, intent).setup().get().findViewById(R.id.web_view);
        assertEquals("https://news.example/articles/1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void likeFlipsWithTheStandInsReply() {
        ImageView likeBtn = activity.findViewById(R.id.like_btn);
        // The click sends the like request, and idle() then runs the queued onPostExecute so the
        // icon and toast reflect the reply.
        likeBtn.performClick();
        LaunchApp.idle();
        assertEquals(R.drawable.liked, shadowOf(likeBtn.getDrawable()).getCreatedFromResId());
        assertEquals("Added to favorite", ShadowToast.getTextOfLatestToast());

        // Tapping the surrounding layout sends the same like again, and the server toggles that
        // pair back off.
        activity.findViewById(R.id.like_layout).performClick();
        LaunchApp.idle();
        assertEquals(R.drawable.not_liked, shadowOf(likeBtn.getDrawable()).getCreatedFromResId());
        assertEquals("Removed from favorite", ShadowToast.getTextOfLatestToast());

        // With an empty id the server answers plain text rather than JSON, which the fragment is
        // expected to report as an error toast.
        show("", "").findViewById(R.id.like_btn).performClick();
        LaunchApp.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error : "));

        AppCompatActivity host = show("2", "");
        host.findViewById(R.id.like_btn).performClick();
        // The fragment is removed after the request is sent but before idle() delivers the reply,
        // which must still be handled. Id 2 is liked nowhere else, so the reply is an add.
        host.getSupportFragmentManager().beginTransaction().remove(host.getSupportFragmentManager().getFragments().get(0)).commitNow();
        LaunchApp.idle();
        assertEquals("the reply after the page is gone", "Added to favorite", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ageLabelShowsTheLargestUnit() {
        // Pins the default zone before formatting so the written timestamps don't depend on the
        // machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Each age lies just past a unit boundary. For example, 3 days plus 1 hour must still read
        // 3 days, and 45 days must read as 1 month rather than 45 days.
        long[] ages = {45L * 86_400_000, 3L * 86_400_000 + 3_600_000, 5L * 3_600_000 + 60_000, 7L * 60_000 + 1_000, 9_000};
        // Formatting drops the milliseconds, and a second may tick before the fragment measures
        // the age, so 9 seconds may show as 10.
        String[] labels = {"1 months ago", "3 days ago", "5 hours ago", "7 minutes ago", "(9|10) seconds ago"};
        for (int i = 0; i < ages.length; i++) {
            String label = text(show("1", format.format(System.currentTimeMillis() - ages[i])), R.id.news_time);
            assertTrue(label, label.matches(labels[i]));
        }
        // An unparseable time leaves the age at zero and shows the ParseException message as a
        // toast.
        assertEquals("0 seconds ago", text(show("1", "yesterday"), R.id.news_time));
        assertEquals("Unparseable date: \"yesterday\"", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveTvListsTheVideosAndATapOpensThePlayer() {
        // Two videos are expected. The returned intent is the one started by tapping the first
        // row, so its extras come from that row's Video.
        Intent intent = tapFirstRow(R.id.live_tv, AllLiveTvActivity.class, 2, "News channel one, live", YoutubeLiveActivity.class);
        assertEquals("live0000001", intent.getStringExtra("video"));
        assertEquals("News channel one, live", intent.getStringExtra("title"));
    }

    @Test
    public void playerShowsTheTitleAndLoadsTheEmbedPage() {
        Intent intent = new Intent().putExtra("video", "live0000002").putExtra("title", "Channel two");
        YoutubeLiveActivity player = Robolectric.buildActivity(YoutubeLiveActivity.class, intent).setup().get();
        assertEquals("Channel two", text(player, R.id.video_title));
        WebView webView = player.findViewById(R.id.web_view);
        assertEquals("https://www.youtube.com/embed/live0000002", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void rashiListsTheRowsAndATapOpensTheRowsUrl() {
        // A rashi row's tap is expected to toast the row's name as well as start the detail
        // screen.
        Intent intent = tapFirstRow(R.id.rashi, AllRashiActivity.class, 2, "Mesh", WebViewDetailActivity.class);
        assertEquals("Mesh", ShadowToast.getTextOfLatestToast());
        assertEquals("https://news.example/rashi/mesh", intent.getStringExtra("url"));
    }

    @Test
    public void aFailedFetchToastsTheErrorOnEachScreen() throws Exception {
        // Port 0 takes a free port, which closes with the try, so the proxy now points where
        // nothing listens and every fetch fails. startApp restores the server's port before the
        // next test.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, AllLiveTvActivity.class, AllRashiActivity.class)) {
            ShadowToast.reset();
            Robolectric.setupActivity(screen);
            LaunchApp.idle();
            // String.valueOf turns a missing toast into "null", so a screen that shows no toast
            // fails this assertion under its own name rather than with a NullPointerException.
            assertTrue(screen.getName(), String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error : "));
        }
    }

    @Test
    public void depthHidesFarPagesAndShrinksThePageOnTheRight() {
        DepthTransformation depth = new DepthTransformation();
        // On the 200-wide page, beyond ±1 the page is hidden. At 0.5 it is half faded, half sized
        // and shifted by minus width times position = -100, cancelling the pager's slide. At -0.5
        // it is left whole and in place.
        assertEquals("0.0 0.0 1.0 0.0", transform(depth, 1.5f));
        assertEquals("0.5 -100.0 0.5 0.0", transform(depth, 0.5f));
        assertEquals("1.0 0.0 1.0 0.0", transform(depth, -0.5f));
        assertEquals("0.0 0.0 1.0 0.0", transform(depth, -1.5f));
    }

    @Test
    public void fanTurnsPagesAboutTheirLeftEdge() {
        FanTransformation fan = new FanTransformation();
        // At -0.5 the page moves by minus width times position = 100 and turns -60 degrees, i.e.
        // 120 degrees per unit of position; 0.5 mirrors both.
        assertEquals("1.0 100.0 1.0 -60.0", transform(fan, -0.5f));
        assertEquals(0f + " " + 50f, page.getPivotX() + " " + page.getPivotY());
        assertEquals("1.0 -100.0 1.0 60.0", transform(fan, 0.5f));
        assertTrue(transform(fan, 1.5f).startsWith("0.0 "));
        assertTrue(transform(fan, -1.5f).startsWith("0.0 "));
    }

    @Test
    public void aNotificationWithALinkOpensTheArticle() throws Exception {
        Intent intent = tap(new JSONObject().put("news_id", "7").put("news_link", "https://a.example/7"), WebViewDetailActivity.class);
        assertEquals("https://a.example/7", intent.getStringExtra("url"));
        assertEquals("7", intent.getStringExtra("news_id"));
        assertEquals("yes", intent.getStringExtra("fromNotification"));
    }

    @Test
    public void aNotificationWithoutALinkToastsAndOpensMain() throws Exception {
        tap(new JSONObject().put("news_id", "7"), MainActivity.class);
        assertEquals("Something went wrong..", ShadowToast.getTextOfLatestToast());
    }

    /** A 200x100 page at position, as "alpha translationX scaleX rotationY". */
    private String transform(ViewPager.PageTransformer transformer, float position) {
        // A 200-pixel width gives round translations, and alpha 0.3 is a marker that shows whether
        // the transformer wrote alpha at all.
        page.layout(0, 0, 200, 100);
        page.setAlpha(0.3f);
        transformer.transformPage(page, position);
        return page.getAlpha() + " " + page.getTranslationX() + " " + page.getScaleX() + " " + page.getRotationY();
    }

    /** Hands the handler that NewsApplication registered a tap, built as OneSignal builds it. */
    private static Intent tap(JSONObject additionalData, Class<?> expected) throws Exception {
        // OneSignal keeps the handler in a private builder field, which is read by reflection from
        // the builder that getCurrentOrNewInitBuilder returns.
        Field registered = OneSignal.Builder.class.getDeclaredField("mNotificationOpenedHandler");
        registered.setAccessible(true);
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = additionalData;
        ((OneSignal.NotificationOpenedHandler) registered.get(OneSignal.getCurrentOrNewInitBuilder())).notificationOpened(result);
        return started(expected);
    }

    /** Shows one News in a NewsFragment, which finds it in MainActivity.newsList as in the pager. */
    private static AppCompatActivity show(String id, String time) {
        // Gson fills the News as the app does, since News has no setters; unset fields such as
        // link and likeCount keep their defaults.
        News news = new Gson().fromJson("{'id': '" + id + "', 'headLine': '', 'description': '', 'time': '" + time + "'}", News.class);
        // The fragment is given index 0, so the list is made to hold this one item at that index.
        MainActivity.newsList.clear();
        MainActivity.newsList.add(news);
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewsFragment.newInstance(0, news)).commitNow();
        return host;
    }

    /** Opens a list from MainActivity's menu, checks its first row and taps it; returns what that starts. */
    private Intent tapFirstRow(int menuItem, Class<? extends Activity> screen, int count, String text, Class<?> next) {
        // Under Robolectric the menu click only records the intent. The list screen is then built
        // from it, and idle() delivers its fetch.
        shadowOf(activity).clickMenuItem(menuItem);
        Activity list = Robolectric.buildActivity(screen, started(screen)).setup().get();
        LaunchApp.idle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(count, rows.getAdapter().getItemCount());
        TextView row = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_text);
        assertEquals(text, row.getText().toString());
        ((View) row.getParent()).performClick();
        return started(next);
    }

    /** The next Intent that started an activity, from any screen or the application; it must start expected. */
    private static Intent started(Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so successive calls read the
        // started intents in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
