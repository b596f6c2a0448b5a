/*
 * Holds one inflated onboarding slide row; the adapter assigns binding right after construction.
 */
package syvetix.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.KindHolder;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public KindHolder binding;

    public CardViewHolder(final View view) {
        super(view);
    }
}
