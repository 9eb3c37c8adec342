// Stands in for the app's news API on this machine: answers the clients' requests from the JSON files in /stub-data/.
package newsstand.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes (the clients' Retrofit services): configuration; covers/{namedRequest}; covers (where);
 * archive; news/{namedRequest} (history); latest/{namedRequest}; news (by URL); search; img/...
 * A named request selects items by the filter requests.json gives it; filter, where and context
 * narrow them further; skip and limit page them. In the data, ${api} is this server's URL and
 * ${day:N} the date N days from today (UTC), so images stay local and editions stay current.
 */
public class ApiServer {

    /** A 1x1 PNG, served for every /img/... path. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final Pattern FILTER = Pattern.compile("^\\s*([\\w.]+)\\s+(eq|in)\\s+(.+?)\\s*$");
    private static final Pattern DAY = Pattern.compile("\\$\\{day:(-?\\d+)}");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private JsonObject requests;
    private JsonArray configuration, covers, archive, news;

    private ApiServer(HttpServer server) {
        this.server = server;
    }

    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer api = new ApiServer(http);
        api.requests = api.load("requests").getAsJsonObject();
        api.configuration = api.load("configuration").getAsJsonArray();
        api.covers = api.load("covers").getAsJsonArray();
        api.archive = api.load("archive").getAsJsonArray();
        api.news = api.load("news").getAsJsonArray();
        http.createContext("/", api::handle);
        http.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    private JsonElement load(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/stub-data/" + name + ".json")) {
            if (in == null) throw new IOException("stub-data/" + name + ".json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${api}", url());
            Matcher m = DAY.matcher(text);
            StringBuilder out = new StringBuilder();
            while (m.find()) {
                m.appendReplacement(out, LocalDate.now(ZoneOffset.UTC).plusDays(Integer.parseInt(m.group(1))).toString());
            }
            return JsonParser.parseString(m.appendTail(out).toString());
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path[0].equals("img")) {
                send(exchange, 200, "image/png", PNG);
                return;
            }
            int skip = Integer.parseInt(q.getOrDefault("skip", "0"));
            int limit = Integer.parseInt(q.getOrDefault("limit", "1000"));
            JsonElement body;
            if (path.length == 1 && path[0].equals("configuration")) {
                body = configuration;
            } else if (path[0].equals("covers")) {
                JsonArray selected = path.length > 1 ? named(covers, path[1]) : covers;
                body = page(where(where(selected, q.get("filter")), q.get("where")), skip, limit);
            } else if (path.length == 1 && path[0].equals("archive")) {
                body = where(archive, q.get("filter"));
            } else if (path.length == 2 && path[0].equals("news")) {
                body = newsObject(path[1], q.get("history"), q.get("filter"), skip, limit);
            } else if (path.length == 1 && path[0].equals("news")) {
                body = byUrl(where(news, q.get("filter")));
            } else if (path.length == 2 && path[0].equals("latest")) {
                body = page(where(union(named(news, path[1]), named(news, q.get("history"))), q.get("filter")), skip, limit);
            } else if (path.length == 1 && path[0].equals("search")) {
                body = search(q, skip, limit);
            } else {
                throw new HttpError(404, "no route " + exchange.getRequestURI().getPath());
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (HttpError e) {
            send(exchange, e.code, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Decodes each value: + and %20 become spaces, %22 quotes. */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Items of a named request; none when it is absent, 404 when unknown. */
    private JsonArray named(JsonArray items, String namedRequest) {
        if (namedRequest == null || namedRequest.isEmpty()) return new JsonArray();
        if (!requests.has(namedRequest)) throw new HttpError(404, "unknown named request " + namedRequest);
        return where(items, requests.get(namedRequest).getAsString());
    }

    /** Keeps the items each clause ("Field.Path eq value", "Field.Path in [a, b]", joined by "and") accepts. */
    private static JsonArray where(JsonArray items, String filter) {
        if (filter == null || filter.isBlank()) return items;
        for (String clause : filter.split("\\s+and\\s+")) items = whereClause(items, clause);
        return items;
    }

    private static JsonArray whereClause(JsonArray items, String filter) {
        Matcher m = FILTER.matcher(filter);
        if (!m.matches()) throw new HttpError(400, "unsupported filter " + filter);
        List<String> wanted = new ArrayList<>();
        String value = m.group(3);
        if (m.group(2).equals("in")) {
            for (String part : value.replaceAll("^\\[|]$", "").split(",")) {
                if (!part.isBlank()) wanted.add(unquote(part));
            }
        } else {
            wanted.add(unquote(value));
        }
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            for (String found : values(item, m.group(1))) {
                if (wanted.contains(found)) {
                    out.add(item);
                    break;
                }
            }
        }
        return out;
    }

    private static String unquote(String s) {
        return s.trim().replaceAll("^\"|\"$", "");
    }

    /** The string values at a dotted path; arrays on the way give one value per element. */
    private static List<String> values(JsonElement element, String path) {
        List<String> out = new ArrayList<>();
        if (element == null || element.isJsonNull()) return out;
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) out.addAll(values(e, path));
        } else if (path.isEmpty()) {
            if (element.isJsonPrimitive()) out.add(element.getAsString());
        } else if (element.isJsonObject()) {
            int dot = path.indexOf('.');
            String head = dot < 0 ? path : path.substring(0, dot);
            out.addAll(values(element.getAsJsonObject().get(head), dot < 0 ? "" : path.substring(dot + 1)));
        }
        return out;
    }

    private static JsonArray page(JsonArray items, int skip, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(skip, 0); i < items.size() && out.size() < limit; i++) out.add(items.get(i));
        return out;
    }

    private static JsonArray union(JsonArray first, JsonArray second) {
        JsonArray out = first.deepCopy();
        for (JsonElement e : second) if (!out.contains(e)) out.add(e);
        return out;
    }

    /** Highlights then history, paged as one list and split back into the two keys. */
    private JsonObject newsObject(String namedRequest, String history, String filter, int skip, int limit) {
        JsonArray highlights = where(named(news, namedRequest), filter);
        JsonArray pageItems = page(union(highlights, where(named(news, history), filter)), skip, limit);
        JsonArray h = new JsonArray(), hh = new JsonArray();
        for (JsonElement e : pageItems) (highlights.contains(e) ? h : hh).add(e);
        JsonObject o = new JsonObject();
        o.add("Highlights", h);
        o.add("HighlightsHistory", hh);
        return o;
    }

    /** Each news item as its full document: the item with its Content's keys laid over it. */
    private static JsonArray byUrl(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonObject doc = item.getAsJsonObject().deepCopy();
            JsonElement content = doc.remove("Content");
            if (content != null && content.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : content.getAsJsonObject().entrySet()) doc.add(e.getKey(), e.getValue());
            }
            out.add(doc);
        }
        return out;
    }

    /** news, headlines, publications: each named request asked is searched and paged on its own. */
    private JsonObject search(Map<String, String> q, int skip, int limit) {
        String text = q.getOrDefault("q", "");
        String context = q.get("context");
        JsonArray hits = new JsonArray();
        for (JsonElement paper : where(named(covers, q.get("headlines")), context)) {
            JsonElement headlines = paper.getAsJsonObject().get("Headlines");
            if (headlines == null || !headlines.isJsonArray()) continue;
            for (JsonElement headline : headlines.getAsJsonArray()) {
                if (!matches(headline, text, "Text", "ShortText")) continue;
                JsonObject hit = headline.getAsJsonObject().deepCopy();
                JsonObject newspaper = paper.getAsJsonObject().deepCopy();
                newspaper.remove("Headlines");
                hit.add("Newspaper", newspaper);
                hits.add(hit);
            }
        }
        JsonObject result = new JsonObject();
        result.add("news", page(matching(where(named(news, q.get("news")), context), text,
                "Title", "Lead", "Description", "Body", "Content.Title", "Content.Lead", "Content.Body"), skip, limit));
        result.add("headlines", page(hits, skip, limit));
        result.add("newspapers", page(matching(where(named(covers, q.get("publications")), context), text,
                "Title", "Producer.Name"), skip, limit));
        return result;
    }

    private static JsonArray matching(JsonArray items, String text, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) if (matches(item, text, fields)) out.add(item);
        return out;
    }

    /** Every word of the text appears in one of the fields, ignoring case and accents. */
    private static boolean matches(JsonElement item, String text, String... fields) {
        StringBuilder all = new StringBuilder();
        for (String field : fields) all.append(String.join(" ", values(item, field))).append(' ');
        String haystack = fold(all.toString());
        for (String word : fold(text).split("\\s+")) {
            if (!word.isEmpty() && !haystack.contains(word)) return false;
        }
        return true;
    }

    private static String fold(String s) {
        return Normalizer.normalize(s.toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
