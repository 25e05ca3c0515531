/*
 * Holds the server base address, the relative endpoint paths appended to it, and a few
 * process-wide values shared across screens. Each endpoint path already carries the database query
 * parameter. Paths ending in && expect the caller to append further parameters directly, as
 * NewsFragment does with SET_FAV + "userid=" … "&newsid=".
 */
package com.miremex.newbengalinewspaper.Other;

public class Constants {

    /**
     * Short type keys; unlike the entries below, they are not request paths.
     */
    public static final String EPAPER = "epaper";
    public static final String LIVE = "live";
    public static final String VIDEOS = "videos";
    public static final String WEBNEWS = "webnews";
    public static final String DBNAME = "dbname=app_bangla_news";
    public static final String GET_CATEGORY = "getAllCategory.php?dbname=app_bangla_news&&";
    public static final String GET_LATEST_NEWS = "getLatestNews.php?dbname=app_bangla_news";
    public static final String GET_EXIT_NEWS = "getLatestNews2.php?dbname=app_bangla_news";
    /**
     * Endpoints ending in id=, quoteid=, userid= or package= take their value appended directly
     * after them.
     */
    public static final String GET__NEWS = "getNewsById.php?dbname=app_bangla_news&&id=";
    public static final String GET_NEWS = "getAllnews.php?dbname=app_bangla_news&&";
    public static final String GET_LIVE = "getLiveList.php?dbname=app_bangla_news";
    public static final String GET_VIDEOS = "getNewsVideos.php?dbname=app_bangla_news";
    public static final String GET_WEBNEWS = "getWebNews.php?dbname=app_bangla_news&&";
    public static final String GET_RASHI = "getRashiList.php?dbname=app_bangla_news";
    public static final String SET_CLICKED = "setClickedNews.php?dbname=app_bangla_news&&quoteid=";
    public static final String SET_SHARED = "setSharedNews.php?dbname=app_bangla_news&&quoteid=";
    public static final String GET_NEWSPAPER = "getNewsPapers.php?dbname=app_bangla_news&&";
    public static final String SET_CONTACT = "sendContactUs.php?dbname=app_bangla_news&&";
    public static final String SET_ADD_NEWS = "sendAddNewspaper.php?dbname=app_bangla_news";
    public static final String GET_USER_ID = "getUserId.php?dbname=app_bangla_news&&";
    public static final String GET_FORCE_UPDATE = "getForceUpdate.php?dbname=app_bangla_news&&";
    public static final String GET_LIKED_NEWS = "getAllLikednews.php?dbname=app_bangla_news&&";
    public static final String SET_FAV = "setFavouriteNews.php?dbname=app_bangla_news&&";
    public static final String SET_RATING = "setRating.php?dbname=app_bangla_news&&userid=";
    public static final String GET_YOUTUBE_KEY = "getApiKey.php?dbname=app_bangla_news&&package=";

    /**
     * These fields are not final, so other code can overwrite them at runtime. USER_ID starts as
     * "0" until replaced, and it fills the userid parameter of the favourite request.
     */
    public static String USER_ID = "0";
    public static String YOUTUBE_API_KEY = "test";

    public static String VERSION_CODE = "5000000";
    /**
     * Each request address in the shown code starts with this base, joined by plain string
     * concatenation, so it ends with a slash and the endpoint paths do not start with one.
     */
    public static final String API_URL = "http://newsapi.example/app_news/";

    public static String CATEGORY = "all";
}
