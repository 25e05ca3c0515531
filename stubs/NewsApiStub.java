// The news-API stand-in for the app's server (PHP scripts at Constants.API_URL), which can't be had:
// NAME.php answers stubs/data/NAME.json; setFavouriteNews.php flips the (userid, newsid) like.
// From the project's root: java stubs/NewsApiStub.java [port]   (8080; 0 picks a free one, printed)
// The app keeps API_URL: -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT send its requests here.
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NewsApiStub {

    public static void main(String[] args) throws Exception {
        Set<String> favourites = ConcurrentHashMap.newKeySet();
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String script = path.substring(path.lastIndexOf('/') + 1);
            String query = "&" + exchange.getRequestURI().getQuery() + "&";
            int status = 200;
            String body;
            Path data = Paths.get("stubs", "data", script.replace(".php", ".json"));
            if (script.equals("setFavouriteNews.php")) {
                String like = value(query, "userid") + "/" + value(query, "newsid");
                if (like.startsWith("/") || like.endsWith("/")) {
                    body = "userid and newsid are required";
                } else {
                    boolean isFavourite = favourites.add(like);
                    if (!isFavourite) {
                        favourites.remove(like);
                    }
                    body = "{\"isFavourite\": " + isFavourite + "}";
                }
            } else if (script.endsWith(".php") && Files.isRegularFile(data)) {
                body = new String(Files.readAllBytes(data), "UTF-8");
            } else {
                status = 404;
                body = "no such script: " + path;
            }
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("NewsApiStub listening on port " + server.getAddress().getPort());
    }

    /** The value of key in "&a=1&&b=2&", or "" when it is missing. */
    static String value(String query, String key) {
        int start = query.indexOf("&" + key + "=");
        return start < 0 ? "" : query.substring(start + key.length() + 2, query.indexOf('&', start + 1));
    }
}
