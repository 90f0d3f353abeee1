package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Aliyun OSS bucket the app uploads to (de-health.oss-cn-shenzhen.aliyuncs.com, oss.OssUploadUtil):
 * a PUT stores the object under its key, a GET returns it. Signatures are not checked: the app's keys are
 * placeholders.
 */
class Oss {
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    void serve(HttpExchange x) throws IOException {
        String key = x.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] body = x.getRequestBody().readAllBytes();
        System.out.println("STANDIN OSS " + x.getRequestMethod() + " /" + key + " " + body.length + " bytes");
        x.getResponseHeaders().set("x-oss-request-id", Integer.toHexString(key.hashCode()));
        if (x.getRequestMethod().equals("PUT")) {
            objects.put(key, body);
            x.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            x.sendResponseHeaders(200, -1);
        } else if (objects.containsKey(key)) {
            byte[] b = objects.get(key);
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
        } else {
            x.sendResponseHeaders(404, -1);
        }
        x.close();
    }
}
