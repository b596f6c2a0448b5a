// Stand-in for a Google Mobile Ads internal view action: runs on a view and says whether it was handled.
package com.google.android.gms.internal.ads;

import android.view.View;

public interface Kw {
    boolean d(View view);
}
