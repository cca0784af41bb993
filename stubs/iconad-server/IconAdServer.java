// Stand-in for the icon-ad server that DallaTiaConfig.SERVER_LINK points at, which cannot be had
// here. It runs on this machine only: from the project's root,
//   java stubs/iconad-server/IconAdServer.java [port]   (port 8765 by default, as SERVER_LINK)
// A multipart POST with tag get_app_detail is answered {"error":false,"app_data":[...]} from
// ads.tsv beside this file, leaving out the asking app_package_name; any other tag {"error":true}.
// A GET serves the .png icon of that name from this folder.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class IconAdServer {

    static final Path FOLDER = Path.of("stubs", "iconad-server");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try {
                if ("POST".equals(exchange.getRequestMethod())) {
                    Map<String, String> form = form(exchange);
                    String json = "get_app_detail".equals(form.get("tag"))
                            ? ads(exchange.getRequestHeaders().getFirst("Host"), form.get("app_package_name"))
                            : "{\"error\":true}";
                    send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
                } else {
                    Path icon = FOLDER.resolve(Path.of(exchange.getRequestURI().getPath()).getFileName().toString());
                    if (icon.toString().endsWith(".png") && Files.isRegularFile(icon)) {
                        send(exchange, 200, "image/png", Files.readAllBytes(icon));
                    } else {
                        send(exchange, 404, "text/plain", new byte[0]);
                    }
                }
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("icon-ad server stand-in on http://localhost:" + port + "/");
    }

    /** The fields of a multipart/form-data body, by name. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (type == null || !type.contains("boundary=")) {
            return form;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(Pattern.quote(boundary))) {
            int name = part.indexOf("name=\"");
            int value = part.indexOf("\r\n\r\n");
            if (name >= 0 && value > name) {
                String field = part.substring(value + 4);
                form.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                        field.endsWith("\r\n") ? field.substring(0, field.length() - 2) : field);
            }
        }
        return form;
    }

    /** The ads of ads.tsv (name, icon file, package a line) but the asking app's own. */
    static String ads(String host, String askingPackage) throws IOException {
        StringBuilder json = new StringBuilder("{\"error\":false,\"app_data\":[");
        String comma = "";
        for (String line : Files.readAllLines(FOLDER.resolve("ads.tsv"), StandardCharsets.UTF_8)) {
            String[] ad = line.split("\t");
            if (line.startsWith("#") || ad.length != 3 || ad[2].equals(askingPackage)) {
                continue;
            }
            json.append(comma).append("{\"app_destination_name\":").append(quote(ad[0]))
                    .append(",\"app_destination_icon\":").append(quote("http://" + host + "/" + ad[1]))
                    .append(",\"app_destination_package_name\":").append(quote(ad[2])).append('}');
            comma = ",";
        }
        return json.append("]}").toString();
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
