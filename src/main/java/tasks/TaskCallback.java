package tasks;

import ads.RewardedCallback;

import com.galsarex.wall_craft.ui.dashboard.DashboardFragment;

import syvetix.ui.common.ClickHandler;

/**
 * Kind 18: once the rewarded step of "load more" ends, the clicked ClickHandler's dashboard gets
 * its next page of wallpapers.
 */
public final class TaskCallback implements RewardedCallback {
    public final int kind;
    public final ClickHandler source;

    public TaskCallback(ClickHandler source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onUnavailable() {
        ((DashboardFragment) source.target).loadMore();
    }
}
