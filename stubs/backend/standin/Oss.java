package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Backend stand-in for the Aliyun OSS bucket the app uploads to (bucket "de-health" on
 * oss-cn-shenzhen.aliyuncs.com, addressed as the host de-health.oss-cn-shenzhen.aliyuncs.com): PUT stores an
 * object's bytes under its key and answers with its ETag, GET returns them. Signatures are not checked.
 */
class Oss {
    private final Map<String, byte[]> objects = new HashMap<>();

    /** Whether the request is addressed to the bucket's host. */
    static boolean isBucket(HttpExchange x) {
        String host = x.getRequestHeaders().getFirst("Host");
        return host != null && host.startsWith("de-health.oss-");
    }

    void serve(HttpExchange x) throws IOException {
        String key = x.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] body;
        int status = 200;
        if ("PUT".equals(x.getRequestMethod())) {
            byte[] data = x.getRequestBody().readAllBytes();
            synchronized (objects) {
                objects.put(key, data);
            }
            x.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            body = new byte[0];
        } else {
            synchronized (objects) {
                body = objects.get(key);
            }
            if (body == null) {
                status = 404;
                body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Key>" + key + "</Key></Error>")
                        .getBytes(StandardCharsets.UTF_8);
                x.getResponseHeaders().set("Content-Type", "application/xml");
            }
        }
        System.out.println("STANDIN OSS " + x.getRequestMethod() + " /" + key + " -> " + status);
        x.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) x.getResponseBody().write(body);
        x.close();
    }

    /** The bytes stored under key, null when nothing was put there. */
    byte[] object(String key) {
        synchronized (objects) {
            return objects.get(key);
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) s.append(String.format("%02X", b));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
