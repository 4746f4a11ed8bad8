/* Stand-in for the content server of the app (not to be had here): a small HTTP server on
 * localhost that answers the app's API client (Apis) for real, from the data file content.json
 * beside this file, and serves the placeholder images and article pages that the data names.
 * Data paths that start with "/" are answered as URLs of this server.
 * Start: mvn -q compile exec:java -Dexec.mainClass=contentserver.ContentServer -Dexec.classpathScope=test -Dexec.args=8080 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ContentServer {

    /** The folder of this file, from the project's root. */
    public static final File HOME = new File("stubs/contentserver");

    private final HttpServer mServer;
    private final JSONArray mCategories;
    /** The articles by id, newest (highest id) first. */
    private final Map<Integer, JSONObject> mArticles = new TreeMap<>(Collections.<Integer>reverseOrder());
    private final List<String> mRequests = Collections.synchronizedList(new ArrayList<String>());

    /** Loads the data file and listens on this port of localhost (0: any free one). */
    public ContentServer(int port) throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(HOME, "content.json").toPath()), StandardCharsets.UTF_8));
        mCategories = data.getJSONArray("categories");
        JSONArray articles = data.getJSONArray("articles");
        for (int i = 0; i < articles.length(); i++) {
            mArticles.put(articles.getJSONObject(i).getInt("articleId"), articles.getJSONObject(i));
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public static void main(String[] args) throws Exception {
        ContentServer server = new ContentServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("content server at " + server.address());
    }

    public String address() {
        return "http://localhost:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The requests served so far, each as "METHOD path?query". */
    public List<String> requests() {
        return new ArrayList<>(mRequests);
    }

    /** The article's current state, as this server holds it. */
    public synchronized JSONObject article(int articleId) {
        return mArticles.get(articleId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        mRequests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        try {
            Map<String, String> params = params(query);
            if (path.startsWith("/images/")) {
                File file = new File(HOME, path.substring(1));
                if (!file.isFile()) {
                    send(exchange, 404, "text/plain", "no image".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, path.endsWith(".gif") ? "image/gif" : "image/png", Files.readAllBytes(file.toPath()));
                }
            } else if (path.startsWith("/pages/")) {
                JSONObject article = article(Integer.parseInt(path.replaceAll("\\D", "")));
                String html = "<html><head><title>" + article.getString("title") + "</title></head><body><h1>"
                        + article.getString("title") + "</h1><p>" + article.getString("content") + "</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                sendJson(exchange, answer(path, params));
            }
        } catch (Exception e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JSONObject answer(String path, Map<String, String> params) throws JSONException {
        switch (path) {
            case "/categories":
                return page(listOf(mCategories), 0, Integer.MAX_VALUE);
            case "/articles": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject article : mArticles.values()) {
                    if (article.getInt("categoryId") == Integer.parseInt(params.get("categoryId"))) {
                        list.add(article);
                    }
                }
                return page(list, Integer.parseInt(params.get("pageIndex")), Integer.parseInt(params.get("pageSize")));
            }
            case "/favorites":
                return page(favorites(), Integer.parseInt(params.get("pageIndex")), Integer.parseInt(params.get("pageSize")));
            case "/fav": {
                JSONObject article = known(params.get("articleId"));
                if (article == null) {
                    return entity(404, "no such article");
                }
                article.put("favorite", !article.getBoolean("favorite"));
                return entity(200, "ok");
            }
            case "/praise": {
                JSONObject article = known(params.get("articleId"));
                if (article == null) {
                    return entity(404, "no such article");
                }
                if (article.getBoolean("praised")) {
                    return entity(409, "already praised");
                }
                article.put("praised", true).put("praiseCount", article.getInt("praiseCount") + 1);
                return entity(200, "ok");
            }
            case "/unfav":
                for (String id : params.get("articleIds").split(",")) {
                    JSONObject article = known(id);
                    if (article != null) {
                        article.put("favorite", false);
                    }
                }
                return new JSONObject().put("total", favorites().size());
            default:
                throw new IllegalArgumentException("unknown call " + path);
        }
    }

    private JSONObject known(String id) {
        return id == null || !id.matches("\\d+") ? null : mArticles.get(Integer.parseInt(id));
    }

    private List<JSONObject> favorites() throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject article : mArticles.values()) {
            if (article.getBoolean("favorite")) {
                list.add(article);
            }
        }
        return list;
    }

    private static List<JSONObject> listOf(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** {"total": all, "list": [the page's items, their paths made this server's URLs]}. */
    private JSONObject page(List<JSONObject> all, int pageIndex, int pageSize) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = (int) Math.min((long) pageIndex * pageSize, all.size()); i < all.size() && list.length() < pageSize; i++) {
            JSONObject item = new JSONObject(all.get(i).toString());
            if (item.has("url")) {
                item.put("url", absolute(item.getString("url")));
                JSONArray images = item.getJSONArray("articleImages");
                for (int j = 0; j < images.length(); j++) {
                    images.put(j, absolute(images.getString(j)));
                }
            }
            list.put(item);
        }
        return new JSONObject().put("total", all.size()).put("list", list);
    }

    private String absolute(String path) {
        return path.startsWith("/") ? address() + path.substring(1) : path;
    }

    private static JSONObject entity(int code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("message", message);
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static void sendJson(HttpExchange exchange, JSONObject json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
