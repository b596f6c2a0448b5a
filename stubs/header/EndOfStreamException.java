// Stand-in for Glide's header parser end-of-stream signal: the stream ended before the bytes asked for.
package header;

import java.io.EOFException;

public class EndOfStreamException extends EOFException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
