// Stand-in for a Google Mobile Ads internal response receiver: gets a response string under its request id.
package com.google.android.gms.internal.ads;

public interface ir {
    void b(int id, String response);
}
