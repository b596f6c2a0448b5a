// Stand-in for a Google Mobile Ads internal future callback: p gets the result, s the failure.
package com.google.android.gms.internal.ads;

public interface gG {
    void p(Object result);

    void s(Throwable t);
}
