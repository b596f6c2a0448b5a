// Stand-in for Google Mobile Ads internal hashing helpers: a rolling hash over token windows
// (modulus 1073807359, base 16785407) and a bounded set of the smallest window hashes.
package com.google.android.gms.internal.ads;

import java.util.PriorityQueue;

public final class dx {
    private static final long MODULUS = 1073807359L;
    private static final long BASE = 16785407L;

    // Hash of the first n tokens; each token enters with the same offset the rolling update uses.
    public static long N(String[] tokens, int n) {
        long hash = 0;
        for (int i = 0; i < n; i++) {
            hash = (hash * BASE % MODULUS + (Us.d(tokens[i]) + 2147483647) % MODULUS) % MODULUS;
        }
        return hash;
    }

    // The n tokens from start, joined by spaces.
    public static String t(String[] tokens, int start, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < start + n; i++) {
            if (i > start) {
                sb.append(' ');
            }
            sb.append(tokens[i]);
        }
        return sb.toString();
    }

    // base^exponent modulo the modulus.
    public static long c(int exponent, long base) {
        long result = 1;
        for (int i = 0; i < exponent; i++) {
            result = result * base % MODULUS;
        }
        return result;
    }

    // Keeps the limit smallest distinct hashes; the queue's head (its comparator puts the largest
    // first) is the one dropped.
    public static void I(int limit, long hash, String text, int tokens, PriorityQueue<Z5> queue) {
        for (Z5 entry : queue) {
            if (entry.b == hash) {
                return;
            }
        }
        if (queue.size() < limit) {
            queue.add(new Z5(hash, text, tokens));
        } else if (hash < queue.peek().b) {
            queue.poll();
            queue.add(new Z5(hash, text, tokens));
        }
    }
}
