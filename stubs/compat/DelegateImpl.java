// Stand-in for androidx.appcompat's AppCompatDelegateImpl: owns the window's panels and reports their closing to the window callback.
package compat;

import android.view.Menu;
import android.view.Window;

public class DelegateImpl {
    public final Window window;
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;

    public DelegateImpl(Window window) {
        this.window = window;
    }

    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null && !destroyed) {
            callback.onPanelClosed(featureId, menu != null ? menu : panel.menu);
        }
    }

    // closeAll also closes the panel's menu
    public void closePanel(PanelState panel, boolean closeAll) {
        panel.isOpen = false;
        if (closeAll && panel.menu != null) {
            panel.menu.close();
        }
    }
}
