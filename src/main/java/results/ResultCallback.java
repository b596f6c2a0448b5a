package results;

import actions.ActionCallback;

import ads.RewardedCallback;

import com.galsarex.wall_craft.ui.dashboard.DashboardFragment;

import syvetix.ui.common.ClickHandler;

/**
 * Kind 22: the offline retry's rewarded step ended, so the dashboard behind the retry's
 * "load more" click gets its next page.
 */
public final class ResultCallback implements RewardedCallback {
    public final int kind;
    public final ActionCallback retry;

    public ResultCallback(ActionCallback retry, int kind) {
        this.kind = kind;
        this.retry = retry;
    }

    @Override
    public void onUnavailable() {
        ((DashboardFragment) ((ClickHandler) retry.source).target).loadMore();
    }
}
