/*
 * Provides the shared start for AppTest and, when run alone, prints the first news page's texts.
 * start launches NewsApiStub in a separate JVM on a free port and routes the app's HTTP through it
 * as a proxy, leaving Constants.API_URL untouched. idle drains the main looper, where ApiCall's
 * replies wait.
 */
package com.miremex.newbengalinewspaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.miremex.newbengalinewspaper.Activity.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Not a test: starts the stand-in and MainActivity and prints the first news page. Tests share its start. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /**
     * Null until the server is started; every later start in this JVM reuses the same server and
     * port.
     */
    private static String port;

    /** Starts stubs/NewsApiStub.java once, points HTTP at it, does the host's part, and starts MainActivity. */
    public static MainActivity start() throws Exception {
        if (port == null) {
            Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/NewsApiStub.java", "0").start();
            Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
            String line = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
            // The first output line names the chosen port last, e.g. 54321 in "NewsApiStub
            // listening on port 54321".
            port = line.substring(line.lastIndexOf(' ') + 1);
        }
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", port);
        // doInBackground then runs on the calling thread, while onPostExecute stays queued on the
        // main looper until idle().
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Without this idle, the first reply would still be queued and the pager would be empty.
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launch() throws Exception {
        MainActivity activity = start();
        System.out.println("First of " + MainActivity.newsList.size() + " news pages:");
        for (int id : new int[] {R.id.news_headline, R.id.news_description, R.id.news_time, R.id.like_count}) {
            System.out.println("  " + activity.getResources().getResourceEntryName(id) + ": " + ((TextView) activity.findViewById(id)).getText());
        }
    }
}
