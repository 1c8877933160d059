// Stand-in for the company's HR server (which can't be had): serves the app's /AndroidAPI/ calls on
// 127.0.0.1 from a state loaded from data.json, and serves the files it hands out.
package hrserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HrServer {
    static final String BASE = "/AndroidAPI/";

    final JsonObject db;
    final Path files;
    final Api api;
    int version = 14;
    private final HttpServer http;

    /** Starts a server on 127.0.0.1 at port (0 takes a free one), with a fresh copy of data.json. */
    public static HrServer start(int port) throws IOException {
        return new HrServer(port);
    }

    private HrServer(int port) throws IOException {
        try (InputStream in = HrServer.class.getResourceAsStream("data.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        files = Files.createTempDirectory("hrserver");
        for (Map.Entry<String, JsonElement> f : db.getAsJsonObject("files").entrySet())
            pdf(files.resolve(f.getKey()), f.getValue().getAsString());
        api = new Api(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(BASE, this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Stops the server and drops the files it made or received. */
    public void stop() {
        http.stop(0);
        try (java.util.stream.Stream<Path> l = Files.list(files)) {
            for (Path f : (Iterable<Path>) l::iterator) Files.delete(f);
            Files.delete(files);
        } catch (IOException ignored) {
        }
    }

    /** The mobile version this server expects (14 unless set). */
    public HrServer setVersion(int version) {
        this.version = version;
        return this;
    }

    /** Trusts a device token for check-in by the employee. */
    public HrServer trustDevice(long employeeId, String deviceToken) {
        synchronized (db) {
            api.emp(employeeId).getAsJsonArray("trustedDevices").add(deviceToken);
        }
        return this;
    }

    /** The live state, for tests to look at. */
    public JsonObject state() {
        return db;
    }

    /** Arguments: [port, default 8080] [version=N] [trust=employeeId:deviceToken ...]. */
    public static void main(String[] args) throws IOException {
        HrServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        for (int i = 1; i < args.length; i++)
            if (args[i].startsWith("version=")) s.setVersion(Integer.parseInt(args[i].substring(8)));
            else if (args[i].startsWith("trust=")) {
                String[] t = args[i].substring(6).split(":", 2);
                s.trustDevice(Long.parseLong(t[0]), t[1]);
            }
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("HR server stand-in on http://127.0.0.1:" + s.port() + BASE);
    }

    static void pdf(Path path, String title) throws IOException {
        Document d = new Document();
        try (OutputStream out = Files.newOutputStream(path)) {
            PdfWriter.getInstance(d, out);
            d.open();
            d.add(new Paragraph(title));
            d.add(new Paragraph("Circle Company - " + path.getFileName()));
            d.close();
        } catch (com.itextpdf.text.DocumentException e) {
            throw new IOException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(BASE.length());
        byte[] out;
        int code = 200;
        String type = "application/json; charset=utf-8";
        try {
            if (name.startsWith("files/")) {
                Path f = files.resolve(name.substring(6)).normalize();
                if (!f.startsWith(files) || !Files.isRegularFile(f)) throw new NoSuchMethodException();
                out = Files.readAllBytes(f);
                type = name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
            } else {
                Method m = Api.class.getMethod(name, Req.class);
                Req r = new Req(ex, this);
                JsonElement answer;
                synchronized (db) {
                    answer = (JsonElement) m.invoke(api, r);
                }
                out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (NoSuchMethodException e) {
            code = 404;
            out = ("Not found: " + name).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } catch (Exception e) {
            Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
            t.printStackTrace();
            code = 500;
            out = String.valueOf(t).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** One request: its parameters from the query, a form, a JSON body or multipart text parts, and the files it uploaded. */
    static final class Req {
        final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonObject body = new JsonObject();
        final List<String> files = new ArrayList<>();
        final String host;

        Req(HttpExchange ex, HrServer s) throws IOException {
            host = ex.getRequestHeaders().getFirst("Host");
            form(ex.getRequestURI().getRawQuery());
            byte[] b = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.contains("json") && b.length > 0) {
                JsonElement e = JsonParser.parseString(new String(b, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> en : body.entrySet())
                    if (en.getValue().isJsonPrimitive()) p.putIfAbsent(en.getKey(), en.getValue().getAsString());
            } else if (ct.contains("urlencoded")) {
                form(new String(b, StandardCharsets.UTF_8));
            } else if (ct.contains("multipart/")) {
                multipart(b, ("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.UTF_8), s);
            }
        }

        private void form(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                p.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] b, byte[] sep, HrServer s) throws IOException {
            Pattern name = Pattern.compile("name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
            int i = indexOf(b, sep, 0);
            while (i >= 0 && i + sep.length + 1 < b.length && b[i + sep.length] != '-') {
                int start = i + sep.length + 2, next = indexOf(b, sep, start);
                int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
                if (next < 0 || head < 0) break;
                String h = new String(b, start, head - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(b, head + 4, next - 2);
                Matcher f = file.matcher(h), n = name.matcher(h);
                if (f.find()) {
                    String fn = UUID.randomUUID().toString().substring(0, 8) + "_" + f.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                    Files.write(s.files.resolve(fn), content);
                    files.add(fn);
                } else if (n.find()) {
                    p.putIfAbsent(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
                i = next;
            }
        }

        private static int indexOf(byte[] b, byte[] t, int from) {
            outer:
            for (int i = from; i <= b.length - t.length; i++) {
                for (int j = 0; j < t.length; j++) if (b[i + j] != t[j]) continue outer;
                return i;
            }
            return -1;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? "" : v;
        }

        long l(String k) {
            try {
                return (long) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        boolean b(String k) {
            return Boolean.parseBoolean(s(k));
        }

        /** A served file's address without its scheme, as the app prefixes "http://" itself. */
        String link(String file) {
            return host + BASE + "files/" + file;
        }

        String url(String file) {
            return "http://" + link(file);
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }
}
