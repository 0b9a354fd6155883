/*
 * Stand-in for the radio app's web API server, which can't be had here. It serves, on 127.0.0.1,
 * what the app's Retrofit interfaces ask for, from the data file radio-data.json beside it:
 *   readdata.php                 the countries (country_name, country_image)
 *   genricdata.php               the genres (genric_name, genric_image)
 *   radiodata.php?item_name=X    the stations whose cat_name is X
 *   favreaddata.php              the favourites (fav_cat, fav_name, fav_link, fav_img)
 *   stream/...                   a station's stream: a generated 440 Hz tone (WAV) sent at its own
 *                                pace for as long as the client reads, at most three minutes
 *   image/...                    placeholder.png
 * Values in the data file that start with "/" are paths on this server and go out as full URLs.
 * Run it on its own with: java stubs/api/radioapi/RadioApiServer.java [port] (gson on the class
 * path); the port is also the "radio.api.port" setting, 8089 by default, and 0 takes a free one.
 */
package radioapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.Executors;

public final class RadioApiServer {
    public static final String PORT_SETTING = "radio.api.port";
    public static final String DATA_SETTING = "radio.api.data";

    static final int SAMPLE_RATE = 8000;
    static final int CHUNK = SAMPLE_RATE / 10;
    static final int MAX_SECONDS = 180;

    private final HttpServer server;
    private final JsonObject data;
    private final byte[] placeholder;
    private final String baseUrl;

    private RadioApiServer(int port, Path dataDir) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataDir.resolve("radio-data.json"))) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        placeholder = Files.readAllBytes(dataDir.resolve("placeholder.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "radio-api");
            thread.setDaemon(true);
            return thread;
        }));
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in with the settings' port and data folder (8089 and stubs/api by default). */
    public static RadioApiServer start() throws IOException {
        return new RadioApiServer(Integer.getInteger(PORT_SETTING, 8089),
                Paths.get(System.getProperty(DATA_SETTING, "stubs/api")));
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.equals("readdata.php")) {
                sendJson(exchange, resolve(data.getAsJsonArray("countries")));
            } else if (path.equals("genricdata.php")) {
                sendJson(exchange, resolve(data.getAsJsonArray("genres")));
            } else if (path.equals("favreaddata.php")) {
                sendJson(exchange, resolve(data.getAsJsonArray("favourites")));
            } else if (path.equals("radiodata.php")) {
                String category = query(exchange, "item_name");
                JsonArray stations = new JsonArray();
                for (JsonElement station : data.getAsJsonArray("stations")) {
                    if (station.getAsJsonObject().get("cat_name").getAsString().equals(category)) {
                        stations.add(station);
                    }
                }
                sendJson(exchange, resolve(stations));
            } else if (path.startsWith("stream/")) {
                stream(exchange);
            } else if (path.startsWith("image/")) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, placeholder.length);
                exchange.getResponseBody().write(placeholder);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } finally {
            exchange.close();
        }
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return null;
    }

    /** A copy of the items in which every value that is a path on this server is a full URL. */
    private JsonArray resolve(JsonArray items) {
        JsonArray resolved = new JsonArray();
        for (JsonElement item : items) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> field : item.getAsJsonObject().entrySet()) {
                String value = field.getValue().getAsString();
                copy.addProperty(field.getKey(), value.startsWith("/") ? baseUrl + value.substring(1) : value);
            }
            resolved.add(copy);
        }
        return resolved;
    }

    private static void sendJson(HttpExchange exchange, JsonArray body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** A WAV header with no set length, then the tone in tenths of a second, paced in real time. */
    private static void stream(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        out.write(wavHeader());
        byte[] chunk = new byte[CHUNK];
        long sample = 0;
        try {
            for (int i = 0; i < MAX_SECONDS * 10; i++) {
                for (int j = 0; j < CHUNK; j++, sample++) {
                    chunk[j] = (byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * sample / SAMPLE_RATE));
                }
                out.write(chunk);
                out.flush();
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            // The client stopped reading.
        }
    }

    /** 8-bit mono PCM at SAMPLE_RATE; the sizes are the largest, as for a stream of no set end. */
    private static byte[] wavHeader() {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(-1)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE)
                .putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(-1);
        return header.array();
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 0) {
            System.setProperty(PORT_SETTING, args[0]);
        }
        RadioApiServer server = start();
        System.out.println("Radio API stand-in serving on " + server.baseUrl());
    }
}
