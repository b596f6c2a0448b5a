// Stand-in for Glide's image header parser Reader: reads bytes of an image header from a stream.
package header;

import java.io.IOException;

public interface ByteReader {
    int readBytes(int byteCount, byte[] buffer) throws IOException;

    int readUnsignedShort() throws IOException;

    long skipBytes(long total) throws IOException;

    short readShort() throws IOException;
}
