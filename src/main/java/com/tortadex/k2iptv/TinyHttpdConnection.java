/*
 * Handles one accepted socket as a Runnable. It reads only the first request line, then picks one
 * of three answers: a GET for an existing regular file gets a 200 header followed by the file's
 * raw bytes, a path that names no regular file gets a 404, and any other line gets a 400. The
 * socket is closed afterwards whether or not an IOException occurred.
 */
package com.tortadex.k2iptv;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Serves one connection of TinyHttpd: "GET /path" answers the bytes of that file, the path taken
 * relative to the working directory; then the socket is closed.
 */
public class TinyHttpdConnection implements Runnable {
	Socket client;

	public TinyHttpdConnection(Socket client) {
		this.client = client;
	}

	@Override
	public void run() {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "ISO-8859-1"));
			OutputStream out = client.getOutputStream();
			String request = in.readLine();
			// A client that closes before sending a line yields null, and the empty array then
			// falls through to 400.
			String[] parts = request == null ? new String[0] : request.split(" ");
			if (parts.length >= 2 && parts[0].equals("GET") && parts[1].startsWith("/")) {
				// Stripping the leading slash turns, for example, "/target/a.txt" into the
				// relative path "target/a.txt".
				File file = new File(parts[1].substring(1));
				if (file.isFile()) {
					// No Content-Type or Content-Length is sent, so the client knows the body has
					// ended only when the finally block closes the socket.
					out.write("HTTP/1.0 200 OK\r\n\r\n".getBytes("ISO-8859-1"));
					InputStream fis = new FileInputStream(file);
					byte[] buf = new byte[8192];
					int n;
					while ((n = fis.read(buf)) != -1) {
						out.write(buf, 0, n);
					}
					fis.close();
				} else {
					out.write("HTTP/1.0 404 Not Found\r\n\r\n".getBytes("ISO-8859-1"));
				}
			} else {
				out.write("HTTP/1.0 400 Bad Request\r\n\r\n".getBytes("ISO-8859-1"));
			}
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				client.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
