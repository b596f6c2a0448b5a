// Stand-in for Google Mobile Ads internal helpers: argument check, tokenizer and token hash.
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class Us {
    public static void X(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    // Splits into words; keepPunctuation splits on whitespace only, else on anything but letters and digits.
    public static String[] M(String text, boolean keepPunctuation) {
        ArrayList<String> tokens = new ArrayList<>();
        for (String token : text.split(keepPunctuation ? "\\s+" : "[^\\p{L}\\p{N}]+")) {
            if (!token.isEmpty()) {
                tokens.add(token);
            }
        }
        return tokens.toArray(new String[0]);
    }

    // 32-bit FNV-1a over the token's UTF-8 bytes, as a signed int value.
    public static long d(String token) {
        int hash = 0x811C9DC5;
        for (byte b : token.getBytes(StandardCharsets.UTF_8)) {
            hash = (hash ^ (b & 0xFF)) * 0x01000193;
        }
        return hash;
    }
}
