package com.miremex.newbengalinewspaper.Other;

import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * GETs the url given to execute() off the main thread and hands the reply text, or a failed
 * request's error text, to getData() on the main thread.
 */
public abstract class ApiCall extends AsyncTask<String, Void, String> {

    public abstract void getData(String data);

    @Override
    protected String doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (Exception e) {
            return e.toString();
        }
    }

    @Override
    protected void onPostExecute(String data) {
        getData(data);
    }
}
