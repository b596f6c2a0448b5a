/*
 * Backs a RecyclerView in one of two kinds chosen by the constructor: onboarding slides that load
 * a ResourcePair's two images with Glide, or dashboard menu rows that show a PagerItem title. Both
 * kinds count and index the same items list, and only the kind 1 constructor creates it. For kind
 * 0, items and context must therefore be assigned before use, and context must be an
 * OnBoardingActivity. Each holder is inflated and its required child views are looked up by id; a
 * missing one raises NullPointerException naming its resource.
 */
package syvetix.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.ads.ActionDispatcher;

import callbacks.ItemListener;

import com.bumptech.glide.Glide;
import bindings.KindHolder;
import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.dashboard.DashboardViewHolder;
import com.galsarex.wall_craft.ui.on_boarding_screen.OnBoardingActivity;

import compat.CompatActivity;

import menu.PagerItem;

import views.ViewFinder;

import java.util.ArrayList;

public final class SlideAdapter extends RecyclerView.Adapter
{
    // 0: onboarding slides, 1: dashboard items
    public final int kind;
    /**
     * Kind 0 casts it to OnBoardingActivity for Glide, and kind 1 uses its layout inflater.
     */
    public CompatActivity context;
    public ArrayList items;

    public SlideAdapter() {
        super();
        this.kind = 0;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            default: {
                return this.items.size();
            }
            case 0: {
                return this.items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        switch (this.kind) {
            case 0: {
                final CardViewHolder cardViewHolder = (CardViewHolder)viewHolder;
                final OnBoardingActivity onBoardingActivity = (OnBoardingActivity)this.context;
                // Glide loads both ids of the pair at position n, asynchronously, into the slide's
                // two image views.
                Glide.with(onBoardingActivity).load(((ResourcePair)this.items.get(n)).firstResId).into((ImageView)cardViewHolder.binding.x);
                Glide.with(onBoardingActivity).load(((ResourcePair)this.items.get(n)).secondResId).into((ImageView)cardViewHolder.binding.w);
                break;
            }
            default: {
                final DashboardViewHolder dashboardViewHolder = (DashboardViewHolder)viewHolder;
                final Object content = dashboardViewHolder.binding.target;
                ((TextView)content).setText(((PagerItem)this.items.get(dashboardViewHolder.getAdapterPosition())).titleResId);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        switch (this.kind) {
            case 0: {
                // The parent supplies layout params while attachToRoot stays false, because
                // RecyclerView attaches the view itself.
                final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slide, viewGroup, false);
                // n2 holds the id being checked, so the exception names the first missing view,
                // for example ivSlideFront when only the back image exists.
                int n2 = R.id.ivSlideBack;
                final ImageView v = (ImageView)ViewFinder.findChildViewById(R.id.ivSlideBack, inflate);
                if (v != null) {
                    n2 = R.id.ivSlideFront;
                    final ImageView v2 = (ImageView)ViewFinder.findChildViewById(R.id.ivSlideFront, inflate);
                    if (v2 != null) {
                        final KindHolder binding = new KindHolder((ConstraintLayout)inflate, v, v2, 14);
                        final CardViewHolder cardViewHolder = new CardViewHolder((ConstraintLayout)inflate);
                        cardViewHolder.binding = binding;
                        return cardViewHolder;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n2)));
            }
            default: {
                // With a null parent the root's XML layout_ attributes are not applied, so
                // RecyclerView gives the row default layout params.
                final View inflate2 = (this.context).getLayoutInflater().inflate(R.layout.item_dashboard_menu, (ViewGroup)null, false);
                final TextView textView = (TextView)ViewFinder.findChildViewById(R.id.tvMenuTitle, inflate2);
                if (textView != null) {
                    final ConstraintLayout constraintLayout = (ConstraintLayout)inflate2;
                    final ActionDispatcher binding2 = new ActionDispatcher(constraintLayout, textView);
                    final DashboardViewHolder dashboardViewHolder = new DashboardViewHolder(constraintLayout);
                    dashboardViewHolder.binding = binding2;
                    return dashboardViewHolder;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.tvMenuTitle)));
            }
        }
    }

    /**
     * The dashboard kind starts with an empty list that callers fill.
     */
    public SlideAdapter(final CompatActivity context, final ItemListener listener) {
        super();
        this.kind = 1;
        this.items = new ArrayList();
        this.context = context;
    }
}
