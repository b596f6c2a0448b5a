// Stand-in for a Google Mobile Ads internal comparator chosen by kind: 1 orders cues by start
// time, 3 orders hash entries largest first.
package com.google.android.gms.internal.ads;

import java.util.Comparator;

public final class w2_2 implements Comparator<Object> {
    public final int kind;

    public w2_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object x, Object y) {
        if (kind == 1) {
            return Long.compare(((v2) x).b, ((v2) y).b);
        }
        return Long.compare(((Z5) y).b, ((Z5) x).b);
    }
}
