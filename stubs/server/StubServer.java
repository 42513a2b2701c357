/* Stand-in for the app's own servers (the feedback endpoint): not their code; a small local HTTP
 * server that records what the app posts. Run: java stubs/server/StubServer.java [port] */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class StubServer {

    /** Where posted feedback is appended, one JSON per line (system property {@code stub.feedback}). */
    static Path feedbackFile() {
        return Path.of(System.getProperty("stub.feedback", "target/feedback.jsonl"));
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context per endpoint, under the path the app asks for.
        server.createContext("/apps/feedback/add", StubServer::feedback);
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
