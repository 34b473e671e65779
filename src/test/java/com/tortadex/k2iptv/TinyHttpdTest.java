/*
 * Runs TinyHttpd.main on a free local port in a background thread and talks to it over plain
 * sockets. A GET for an existing file returns 200 with the file's bytes, a missing file returns
 * 404, and another method returns 400. TinyHttpd.stop then makes main return so that the thread
 * ends. Before that, a start on a port that is still held open must throw BindException without
 * spoiling the later start.
 */
package com.tortadex.k2iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TinyHttpdTest {

    private static String ask(int port, String requestLine) throws Exception {
        // Tries to connect up to 51 times, 100 ms apart, because the server thread may not be
        // listening yet; the last ConnectException is rethrown.
        for (int tries = 0; ; tries++) {
            try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
                socket.getOutputStream().write((requestLine + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                // Reads until the server closes the socket, which is the only way the response's
                // end is marked.
                return new String(socket.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
            } catch (ConnectException e) {
                if (tries == 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @Test
    public void servesFilesUnderTheWorkingDirectoryUntilStopped() throws Exception {
        Files.write(new File("target/tinyhttpd.txt").toPath(), "channel list".getBytes());
        int port;
        // Port 0 lets the system pick a free port; holding it open makes the first start fail, and
        // closing it frees the port for the real server.
        try (ServerSocket taken = new ServerSocket(0)) {
            port = taken.getLocalPort();
            // a start on a port in use fails, and leaves nothing behind that stops the next start
            assertThrows(BindException.class, () -> TinyHttpd.main(new String[] {String.valueOf(port)}));
        }
        final String[] argv = {String.valueOf(port)};
        Thread server = new Thread(() -> {
            try {
                TinyHttpd.main(argv);
            } catch (IOException e) {
                // Wraps the checked exception because a Runnable lambda cannot throw it.
                throw new UncheckedIOException(e);
            }
        });
        server.start();

        assertEquals("HTTP/1.0 200 OK\r\n\r\nchannel list", ask(port, "GET /target/tinyhttpd.txt HTTP/1.0"));
        assertEquals("HTTP/1.0 404 Not Found\r\n\r\n", ask(port, "GET /target/missing.txt HTTP/1.0"));
        assertEquals("HTTP/1.0 400 Bad Request\r\n\r\n", ask(port, "DELETE /target/tinyhttpd.txt HTTP/1.0"));

        TinyHttpd.stop();
        // Waits at most 5 seconds; a thread still alive after that fails the test.
        server.join(5000);
        assertFalse(server.isAlive());
    }
}
