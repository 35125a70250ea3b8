/*
 * Checks FormClient's request encoding against a local echo server and FileMediaSource's offset
 * reads against a temporary file, under Robolectric so Android classes run on the JVM.
 */
package app;

import static org.junit.Assert.*;

import app.forms.FormClient;
import app.media.file.FileMediaSource;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void fetchDnsPostsEncodedParams() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            // Echoes the query and the body separated by a space, so the assertion sees both
            // halves of the request.
            exchange.getResponseBody().write((exchange.getRequestURI().getQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes())).getBytes());
            exchange.close();
        });
        server.start();
        FormClient.Endpoints.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        FormClient.formParams.add(FormClient.newParam("id", "a b&c"));
        String[] response = new String[1];
        new FormClient(RuntimeEnvironment.getApplication()).fetchDns(text -> response[0] = text);
        // Polls for about five seconds at most, idling the main looper so onPostExecute can run
        // and deliver the reply.
        for (int i = 0; i < 500 && response[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        server.stop(0);
        assertEquals("action=dns id=a%20b%26c", response[0]);
    }

    @Test
    public void readAtFillsTheBufferFromOffset() throws Exception {
        byte[] buffer = new byte[4];
        FileMediaSource source = new FileMediaSource(
                Files.write(Files.createTempFile(null, null), "abcde".getBytes()).toFile());
        // Reading three bytes from position 2 of "abcde" copies c, d and e into indices 1 to 3,
        // leaving index 0 zero.
        assertEquals(3, source.readAt(2, buffer, 1, 3));
        assertEquals("\0cde", new String(buffer));
    }
}
