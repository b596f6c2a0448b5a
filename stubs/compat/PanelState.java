// Stand-in for androidx.appcompat's AppCompatDelegateImpl.PanelFeatureState: one panel, its feature id and menu.
package compat;

import androidx.appcompat.view.menu.MenuBuilder;

public class PanelState {
    public final int featureId;
    public MenuBuilder menu;
    public boolean isOpen;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
