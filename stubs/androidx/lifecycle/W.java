// Stand-in for androidx.lifecycle's ViewModelStore: view models by key (a).
package androidx.lifecycle;

import java.util.HashMap;

public final class W {
    public final HashMap<String, S_2> a = new HashMap<>();
}
