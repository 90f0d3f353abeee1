package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the live ingest (push.liveapp.example:1935) that an anchor's pusher streams to. A stream is one
 * connection whose first line is the push address's path ("live/<room_no>"); when it ends, the room goes off the air
 * and the IM stand-in tells its viewers (live.pushRtmpEnd).
 */
class Ingest implements AutoCloseable {
    private final Store store;
    private final Im im;
    private final ServerSocket server;

    Ingest(Store store, Im im, InetSocketAddress address) throws IOException {
        this.store = store;
        this.im = im;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(address);
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Socket stream = server.accept();
                    daemon(() -> stream(stream));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "ingest");
        t.setDaemon(true);
        t.start();
    }

    /** Reads one stream until the pusher closes it, then ends its room. */
    private void stream(Socket stream) {
        try (stream) {
            BufferedReader in = new BufferedReader(new InputStreamReader(stream.getInputStream(), StandardCharsets.UTF_8));
            String path = in.readLine();
            while (in.read() >= 0) {
            }
            String roomNo = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
            System.out.println("STANDIN INGEST " + path + " ended");
            if (Room.pushEnd(store, roomNo)) im.pushEnd(roomNo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
