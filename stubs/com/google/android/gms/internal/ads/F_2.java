// Stand-in for a media extractor's input: F reads exactly length bytes into buffer at offset.
package com.google.android.gms.internal.ads;

public interface F_2 {
    // Returns false only when allowEndOfInput is set and the input ended before the first byte.
    boolean F(byte[] buffer, int offset, int length, boolean allowEndOfInput);
}
