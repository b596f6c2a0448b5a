// Stand-in for Glide's ImageHeaderParser: reads an image's type and EXIF orientation from its header.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

import arraypool.ByteArrayPool;

public interface ImageHeaderParser {
    enum ImageType { GIF, JPEG, PNG, WEBP, UNKNOWN }

    // UNKNOWN when the parser cannot tell.
    ImageType getType(InputStream stream) throws IOException;

    // -1 when the parser cannot tell.
    int getOrientation(InputStream stream, ByteArrayPool pool) throws IOException;
}
