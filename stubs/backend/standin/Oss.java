package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Stand-in for the Aliyun OSS endpoint (a bucket's host, served on the API's address): a PUT stores
 * the body under the bucket and object key the request names, a GET hands it back. The SDK's signature
 * is taken as it comes, as this machine holds no keys.
 */
class Oss {
    private final Store store;

    Oss(Store store) {
        this.store = store;
    }

    /** Whether the request is addressed to a bucket's host (they share the API's address). */
    static boolean isBucket(HttpExchange x) {
        String host = x.getRequestHeaders().getFirst("Host");
        return host != null && host.contains(".oss-");
    }

    void serve(HttpExchange x) throws IOException {
        String host = x.getRequestHeaders().getFirst("Host");
        String bucket = host == null || !host.contains(".oss-") ? "" : host.substring(0, host.indexOf(".oss-")) + "/";
        String key = bucket + x.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] body = x.getRequestBody().readAllBytes();
        byte[] reply = new byte[0];
        int status = 200;
        if ("PUT".equals(x.getRequestMethod())) {
            store.putObject(key, body);
            try {
                String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
                x.getResponseHeaders().add("ETag", "\"" + md5 + "\"");
            } catch (Exception e) {
                throw new IOException(e);
            }
        } else {
            byte[] object = store.object(key);
            if (object == null) status = 404;
            else reply = object;
        }
        x.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
        if (status == 200) System.out.println("STANDIN OSS " + x.getRequestMethod() + " " + key + " " + body.length + " bytes");
        x.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(reply);
        }
    }
}
