// Stand-in for Firebase Remote Config's realtime client: b while an attempt runs, c retries left, o the metadata.
package g4;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

public class m_2 {
    public boolean b;
    public int c = 8;
    public final k_2 o;
    public int failures;
    public boolean stopped;

    public m_2(k_2 o) {
        this.o = o;
    }

    // Reader of an open stream.
    public Stream j(HttpURLConnection connection) {
        return new Stream(connection);
    }

    // A failed attempt at this time: counted in the back-off metadata.
    public synchronized void k(Date time) {
        failures++;
        o.d(failures, time);
    }

    // Gives up after an error that no retry can mend.
    public synchronized void g() {
        stopped = true;
    }

    // Uses up one retry; none left stops.
    public synchronized void h() {
        if (--c <= 0) {
            stopped = true;
        }
    }

    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    // Statuses worth retrying: timeouts, throttling and unavailable servers.
    public static boolean d(int status) {
        return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
    }

    // The error body's text; what was read before a failure.
    public static String f(InputStream in) {
        StringBuilder text = new StringBuilder();
        if (in != null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    text.append(line);
                }
            } catch (IOException ignored) {
                // keeps the part read
            }
        }
        return text.toString();
    }

    public static final class Stream {
        public final HttpURLConnection connection;
        public String last;

        Stream(HttpURLConnection connection) {
            this.connection = connection;
        }

        // Reads the stream to its end, keeping the last message.
        public void d() throws IOException {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    last = line;
                }
            }
        }
    }
}
