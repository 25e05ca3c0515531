package com.miremex.newbengalinewspaper.POJO;

/** One row of getRashiList.php's reply; image is a path relative to Constants.API_URL. */
public class Rashi {

    private String name;
    private String image;
    private String url;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
