/*
 * Twitter API stand-in: Twitter's servers can't be reached here, so this small server on loopback
 * answers the calls twitter4j makes for the app. The sign-in is not rebuilt: request_token and
 * access_token give out fresh tokens to any consumer. statuses/update.json keeps each status it
 * receives, prints it, and answers with it as the status JSON.
 *
 * Start: java stubs/twitter/standin/TwitterApiStandIn.java PORT
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class TwitterApiStandIn {

    public final List<String> statuses = new CopyOnWriteArrayList<>();
    private final AtomicLong lastId = new AtomicLong();
    private final HttpServer server;

    public TwitterApiStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/oauth/request_token", exchange -> reply(exchange,
                "oauth_token=" + fresh() + "&oauth_token_secret=" + fresh() + "&oauth_callback_confirmed=true"));
        server.createContext("/oauth/access_token", exchange -> reply(exchange,
                "oauth_token=" + fresh() + "&oauth_token_secret=" + fresh() + "&user_id=1&screen_name=stand_in"));
        server.createContext("/statuses/update.json", this::updateStatus);
        server.start();
    }

    /** The address to give twitter4j, ending with '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Takes the status from the form body without checking the OAuth Authorization header, unlike
     * Twitter, which rejects unsigned update requests.
     */
    private void updateStatus(HttpExchange exchange) throws IOException {
        String status = null;
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.startsWith("status=")) {
                status = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
            }
        }
        statuses.add(status);
        System.out.println("Twitter API stand-in: status \"" + status + "\"");
        long id = lastId.incrementAndGet();
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The reply has only id, id_str, text, created_at and a minimal user, far fewer fields
        // than Twitter's status object.
        reply(exchange, "{\"id\":" + id + ",\"id_str\":\"" + id + "\",\"text\":\"" + json(status)
                + "\",\"created_at\":\"" + format.format(new Date())
                + "\",\"user\":{\"id\":1,\"screen_name\":\"stand_in\",\"name\":\"stand_in\"}}");
    }

    private static String fresh() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String json(String text) {
        StringBuilder escaped = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                escaped.append('\\').append(c);
            } else if (c < ' ') {
                escaped.append(String.format("\\u%04x", (int) c));
            } else {
                escaped.append(c);
            }
        }
        return escaped.toString();
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Every answer is 200, whatever the request, unlike Twitter, which answers bad requests
        // with error codes.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        String url = new TwitterApiStandIn(Integer.parseInt(args[0])).baseUrl();
        System.out.println("Twitter API stand-in at " + url + "; point twitter4j at it with"
                + " -Dtwitter4j.restBaseURL=" + url
                + " -Dtwitter4j.oauth.requestTokenURL=" + url + "oauth/request_token"
                + " -Dtwitter4j.oauth.accessTokenURL=" + url + "oauth/access_token"
                + " -Dtwitter4j.oauth.authorizationURL=" + url + "oauth/authorize");
    }
}
