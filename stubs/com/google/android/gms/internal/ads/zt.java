// Stand-in for a Google Mobile Ads internal event logging service: keeps the events sent to it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class zt {
    public final ArrayList<byte[]> events = new ArrayList<>();
    public final ArrayList<Integer> codes = new ArrayList<>();

    public synchronized void log(byte[] event, int code) {
        events.add(event);
        codes.add(code);
    }
}
