/*
 * Has no setters, so Gson writes these private fields directly by reflection. A key missing from
 * the JSON leaves its field at the default, which is null for the strings and 0 for likeCount.
 */
package com.miremex.newbengalinewspaper.POJO;

/** One item of getLatestNews.php's reply; the fields are named as its JSON keys. */
public class News {

    private String id;
    private String headLine;
    private String description;
    private String imageSrc;
    private String time;
    private String link;
    private int likeCount;

    public String getId() {
        return id;
    }

    public String getHeadLine() {
        return headLine;
    }

    public String getDescription() {
        return description;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public String getTime() {
        return time;
    }

    public String getLink() {
        return link;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
