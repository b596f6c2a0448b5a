// Stand-in for the dots indicator's adapter observer: runs its action on every data change.
package Q4;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 extends RecyclerView.AdapterDataObserver {
    public final a_2 action;
    public final int kind;

    public b_2(a_2 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        action.run();
    }

    @Override
    public void onItemRangeInserted(int start, int count) {
        action.run();
    }
}
