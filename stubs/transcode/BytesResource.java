// Stand-in for an image loader's byte-array resource (the result of compressing a bitmap).
package transcode;

import resource.RecyclableResource;

public final class BytesResource implements RecyclableResource {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    // A byte array holds nothing to hand back.
    @Override
    public void recycle() {
    }
}
