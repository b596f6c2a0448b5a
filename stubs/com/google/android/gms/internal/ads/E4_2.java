// Stand-in for a Google Mobile Ads signal callable; kind 0 computes the APK digest of the context's package.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Callable;

import app.ads.MultiTypeHolder;

public final class E4_2 implements Callable<Object> {
    public final MultiTypeHolder holder;
    public final int kind;
    public final Context context;

    public E4_2(MultiTypeHolder holder, int kind, Context context) {
        this.holder = holder;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object call() {
        return MultiTypeHolder.computeApkDigest(context);
    }
}
