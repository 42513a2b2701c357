/* Stand-in for the app's own servers (the feedback endpoint and the ad server): not their code; a
 * small local HTTP server that records what the app posts and serves ads from a data file.
 * Run: java stubs/server/StubServer.java [port] */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** Where posted feedback is appended, one JSON per line (system property {@code stub.feedback}). */
    static Path feedbackFile() {
        return Path.of(System.getProperty("stub.feedback", "target/feedback.jsonl"));
    }

    /** The ads' data file, in the form the ad library's AdResponse reads (system property {@code stub.ads}). */
    static Path adsFile() {
        return Path.of(System.getProperty("stub.ads", "stubs/server/ads.json"));
    }

    /** How many ad requests were answered, and the tracking URLs that were hit. */
    public static final AtomicInteger adRequests = new AtomicInteger();
    public static final List<String> tracked = new CopyOnWriteArrayList<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context per endpoint, under the path the app asks for.
        server.createContext("/apps/feedback/add", StubServer::feedback);
        server.createContext("/ads", StubServer::ads);
        server.createContext("/track", StubServer::track);
        server.createContext("/img", StubServer::image);
        server.start();
        return server;
    }

    static void feedback(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println("feedback: " + body);
        Path file = feedbackFile().toAbsolutePath();
        Files.createDirectories(file.getParent());
        Files.writeString(file, body.replace('\n', ' ') + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        answer(exchange, 200, "{\"status\":0}");
    }

    /**
     * Answers the data file with at most the request's "count" ads (read from its JSON payload in
     * the "data" query parameter); "{base}" in the file becomes this server's URL.
     */
    static void ads(HttpExchange exchange) throws IOException {
        adRequests.incrementAndGet();
        String query = exchange.getRequestURI().getQuery();
        String payload = query != null && query.startsWith("data=") ? query.substring(5) : "";
        Matcher count = Pattern.compile("\"count\"\\s*:\\s*(\\d+)").matcher(payload);
        int max = count.find() ? Integer.parseInt(count.group(1)) : 1;
        System.out.println("ads: " + payload);
        String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort();
        String data = Files.readString(adsFile(), StandardCharsets.UTF_8).replace("{base}", base);
        answer(exchange, 200, firstAds(data, max));
    }

    /** The data with only the first max objects of its "ads" array (the file's ads hold no arrays). */
    static String firstAds(String data, int max) {
        int start = data.indexOf('[', data.indexOf("\"ads\""));
        int depth = 0, objects = 0, kept = start + 1;
        for (int i = kept; start >= 0 && i < data.length(); i++) {
            char c = data.charAt(i);
            if (c == '{' && depth++ == 0 && objects == max) {
                return data.substring(0, kept) + "]" + data.substring(data.indexOf(']', i) + 1);
            } else if (c == '}' && --depth == 0 && ++objects <= max) {
                kept = i + 1;
            }
        }
        return data;
    }

    static void track(HttpExchange exchange) throws IOException {
        tracked.add(exchange.getRequestURI().toString());
        answer(exchange, 200, "{}");
    }

    /** The ads' images: one small PNG beside the data file. */
    static void image(HttpExchange exchange) throws IOException {
        byte[] bytes = Files.readAllBytes(adsFile().resolveSibling("ad.png"));
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port);
        System.out.println("stub server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
