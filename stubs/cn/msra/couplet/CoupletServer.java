package cn.msra.couplet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the couplet service (couplet.msra.cn), which can't be reached here. It serves the
 * two calls the app makes, on a loopback port, computing its answers from what it is sent:
 * <ul>
 * <li>POST /app/CoupletsWS_V2.asmx/GetXiaLian {"shanglian":..}: 下联 candidates, each character of
 * the 上联 replaced by its pair from a small table (or by a filler character), as
 * {"d":{"XialianSystemGeneratedSets":[{"XialianCandidates":[..]}]}};</li>
 * <li>POST /app/CoupletsWS_V2.asmx/GetHengPi {"shanglian":..,"xialian":..}: four-character 横批
 * candidates taken from the two lines, as {"d":[..]}.</li>
 * </ul>
 * The app's URLs stay as they are: the JVM's http.proxyHost=127.0.0.1 and http.proxyPort=PORT send
 * its requests here. Run alone: java -cp target/classes cn.msra.couplet.CoupletServer [PORT].
 */
public class CoupletServer {
    private static final String PATH = "/app/CoupletsWS_V2.asmx/";
    /**
     * Pairs of characters that answer each other, side by side.
     */
    private static final String PAIRS = "天地山水风雨春秋日月东西南北上下大小长短红绿花草云雾龙凤新旧开落千万古今高低明暗来去";
    private static final String FILLERS = "人家年福喜和兴顺";
    private static final int CANDIDATES = 3;

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH + "GetXiaLian", exchange -> {
            String shanglian = field(body(exchange), "shanglian");
            reply(exchange, "{\"d\":{\"XialianSystemGeneratedSets\":[{\"XialianCandidates\":"
                    + array(xialians(shanglian)) + "}]}}");
        });
        server.createContext(PATH + "GetHengPi", exchange -> {
            String request = body(exchange);
            reply(exchange, "{\"d\":" + array(hengpis(field(request, "shanglian"), field(request, "xialian"))) + "}");
        });
        server.start();
        return server;
    }

    static List<String> xialians(String shanglian) {
        Set<String> set = new LinkedHashSet<>();
        for (int n = 0; n < CANDIDATES; n++) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < shanglian.length(); i++) {
                char c = shanglian.charAt(i);
                int at = PAIRS.indexOf(c);
                sb.append(at >= 0 ? PAIRS.charAt(at ^ 1) : FILLERS.charAt((c + n * 3 + i) % FILLERS.length()));
            }
            set.add(sb.toString());
        }
        return new ArrayList<>(set);
    }

    static List<String> hengpis(String s, String x) {
        Set<String> set = new LinkedHashSet<>();
        set.add(s.substring(0, Math.min(2, s.length())) + x.substring(0, Math.min(2, x.length())));
        set.add(s.substring(Math.max(0, s.length() - 2)) + x.substring(Math.max(0, x.length() - 2)));
        if (!s.isEmpty() && !x.isEmpty()) {
            set.add("" + s.charAt(0) + x.charAt(0) + s.charAt(s.length() - 1) + x.charAt(x.length() - 1));
        }
        return new ArrayList<>(set);
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    /**
     * The string value of a key of a flat JSON object, unescaped; empty when absent.
     */
    static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!m.find()) {
            return "";
        }
        Matcher esc = Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)").matcher(m.group(1));
        StringBuilder sb = new StringBuilder();
        while (esc.find()) {
            String e = esc.group(1);
            String c = e.length() == 5 ? String.valueOf((char) Integer.parseInt(e.substring(1), 16))
                    : e.equals("n") ? "\n" : e.equals("t") ? "\t" : e;
            esc.appendReplacement(sb, Matcher.quoteReplacement(c));
        }
        esc.appendTail(sb);
        return sb.toString();
    }

    private static String array(List<String> items) {
        StringBuilder sb = new StringBuilder("[");
        for (String item : items) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append('"').append(item.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return sb.append(']').toString();
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Couplet service stand-in on 127.0.0.1:" + server.getAddress().getPort()
                + "; point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="
                + server.getAddress().getPort());
    }
}
