// Stand-in for Google Mobile Ads' runnable future: runs a callable once and keeps its result.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class ax extends FutureTask<Object> {
    public ax(Callable<Object> callable) {
        super(callable);
    }
}
