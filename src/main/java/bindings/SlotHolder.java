package bindings;

import android.view.View;

/**
 * Holder with untyped slots. (kind, flag): the consent request settings, w the debug settings;
 * also the dashboard menu's context, w the DashboardActivity. (w, x, y, z): the dashboard
 * binding, w the root, x the bottom navigation, y the menu list, z the menu panel.
 */
public final class SlotHolder {
    public final int kind;
    public final boolean flag;
    public Object w;
    public Object x;
    public Object y;
    public Object z;

    public SlotHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public SlotHolder(View w, View x, View y, View z) {
        this.kind = 0;
        this.flag = false;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
