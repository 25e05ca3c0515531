package com.miremex.newbengalinewspaper.POJO;

/** One row of getLiveList.php's reply: a title and a YouTube video id. */
public class Video {

    private String title;
    private String yt_video_id;

    public String getTitle() {
        return title;
    }

    public String getYt_video_id() {
        return yt_video_id;
    }
}
