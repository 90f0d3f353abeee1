package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the media host (media.example:80, its own address in stubs/hosts) that course covers and videos are
 * fetched from: a GET returns the file of that path under stubs/seed/media, the seeded media; else 404.
 */
class Media {
    private static final Path ROOT = Paths.get("stubs/seed/media").toAbsolutePath().normalize();

    static void serve(HttpExchange x) throws IOException {
        Path file = ROOT.resolve(x.getRequestURI().getPath().replaceAll("^/+", "")).normalize();
        byte[] body = file.startsWith(ROOT) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        System.out.println("STANDIN MEDIA GET " + x.getRequestURI().getPath() + (body == null ? " -> 404" : " " + body.length + " bytes"));
        x.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }
}
