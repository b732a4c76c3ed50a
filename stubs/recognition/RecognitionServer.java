/*
 * Stand-in for the vehicle recognition service, which is a remote server the app can't reach here.
 * POST an image's bytes to /recognize: the reply names the vehicle that the picture's colours and
 * shape suggest, as {"result":[{"name","score","year"}]}, best first. A body that is not an image
 * gets HTTP 400 with {"error_msg"}. Start it with: java stubs/recognition/RecognitionServer.java [port]
 * (port 8765 by default, as the app's R.string.recognition_url says).
 */
package recognition;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

import javax.imageio.ImageIO;

public class RecognitionServer {
    static final String[] COLOUR_NAMES = {"红色", "白色", "黑色", "灰色", "蓝色", "黄色", "绿色"};
    static final int[] COLOURS = {0xC0392B, 0xF5F5F5, 0x1A1A1A, 0x8C8C8C, 0x2E5CB8, 0xE6C229, 0x2E8B57};

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/recognize", exchange -> {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes()));
            byte[] reply = (image == null ? "{\"error_code\":216201,\"error_msg\":\"image format error\"}"
                    : recognize(image)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(image == null ? 400 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    /**
     * Counts each pixel toward its nearest colour; each colour found (three at most) becomes a
     * result scored by its share of the picture. A picture at least 1.5 times as wide as it is
     * high is called a 轿车, any other an SUV. The year can't be told from a picture.
     */
    static String recognize(BufferedImage image) {
        int[] counts = new int[COLOURS.length];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int best = 0;
                long bestDistance = Long.MAX_VALUE;
                for (int i = 0; i < COLOURS.length; i++) {
                    long dr = (rgb >> 16 & 0xFF) - (COLOURS[i] >> 16 & 0xFF);
                    long dg = (rgb >> 8 & 0xFF) - (COLOURS[i] >> 8 & 0xFF);
                    long db = (rgb & 0xFF) - (COLOURS[i] & 0xFF);
                    long distance = dr * dr + dg * dg + db * db;
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = i;
                    }
                }
                counts[best]++;
            }
        }
        String body = image.getWidth() >= 1.5 * image.getHeight() ? "轿车" : "SUV";
        double total = (double) image.getWidth() * image.getHeight();
        Integer[] order = {0, 1, 2, 3, 4, 5, 6};
        Arrays.sort(order, Comparator.comparingInt(i -> -counts[i]));
        StringBuilder reply = new StringBuilder("{\"result\":[");
        for (int k = 0; k < 3 && counts[order[k]] > 0; k++) {
            reply.append(k == 0 ? "" : ",").append(String.format(Locale.ROOT,
                    "{\"name\":\"%s%s\",\"score\":%.2f,\"year\":\"未知\"}",
                    COLOUR_NAMES[order[k]], body, counts[order[k]] / total));
        }
        return reply.append("]}").toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("recognition stand-in on http://127.0.0.1:" + port + "/recognize");
    }
}
