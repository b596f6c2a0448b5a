package syvetix.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.K1_2;

/**
 * binding stays null until onCreateViewHolder assigns it.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public K1_2 binding;

    public CardViewHolder(final View view) {
        super(view);
    }
}
