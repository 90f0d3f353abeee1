package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the hosts the app loads pictures and videos from (media.example and the other file hosts that
 * stubs/hosts gives its address, port 80): a GET returns the object of that key in the OSS bucket the app uploads
 * to (oss.Constants.bucketname), else the file of that path under stubs/seed/media, the seeded media; else 404.
 */
class Media {
    private static final Path ROOT = Paths.get("stubs/seed/media").toAbsolutePath().normalize();
    private final Store store;

    Media(Store store) {
        this.store = store;
    }

    void serve(HttpExchange x) throws IOException {
        String key = x.getRequestURI().getPath().replaceAll("^/+", "");
        Path file = ROOT.resolve(key).normalize();
        byte[] body = store.object("de-health/" + key);
        if (body == null && file.startsWith(ROOT) && Files.isRegularFile(file)) body = Files.readAllBytes(file);
        System.out.println("STANDIN MEDIA GET " + x.getRequestURI().getPath() + (body == null ? " -> 404" : " " + body.length + " bytes"));
        x.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }
}
