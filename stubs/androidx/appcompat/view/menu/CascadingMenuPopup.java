// Stand-in for androidx.appcompat's CascadingMenuPopup: the shown menu levels (D) and the main-thread handler for hover actions (B).
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingMenuPopup {
    public final Handler B = new Handler(Looper.getMainLooper());
    public final ArrayList<g> D = new ArrayList<>();
}
