// Stand-in for Google Mobile Ads' device-info reader: a() reads the screen density.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Dc {
    private final Context context;

    public Dc(Context context) {
        this.context = context;
    }

    public Ec a() {
        return new Ec(context.getResources().getDisplayMetrics().density);
    }
}
