/*
 * Builds the onboarding screen. It inflates the layout, checks that each required view exists,
 * fills a ViewPager2 with three slides, links a dots indicator to it and loads a banner ad when
 * online. Each lookup sets missingId before it runs, so a missing view ends in a
 * NullPointerException that names the id that failed. The slide list is filled before the adapter
 * is set. The pager must have an adapter before the dots indicator is wired, or an
 * IllegalStateException is thrown.
 */
package com.galsarex.wall_craft.ui.on_boarding_screen;

import ads.AdManager;

import bindings.OnBoardingBinding;

import views.ViewFinder;

import syvetix.ui.common.ClickHandler;
import syvetix.ui.common.ForwardingCallback;
import syvetix.ui.common.ResourcePair;
import syvetix.ui.common.SlideAdapter;

import Q4.a_2;

import utils.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.galsarex.wall_craft.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import layouts.ViewUtils;

import compat.CompatActivity;

import java.util.ArrayList;

public class OnBoardingActivity extends CompatActivity {
    /**
     * Slide data, each entry a pair of drawable ids. The same list object is handed to the pager
     * adapter, so the activity and the adapter share it.
     */
    public final ArrayList<ResourcePair> items = new ArrayList<>();
    public SlideAdapter pagerAdapter;
    public OnBoardingBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_LAYOUT_NO_LIMITS lets the window draw past the screen edges, so the layout can
        // extend under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        View inflate = getLayoutInflater().inflate(R.layout.activity_on_boarding, null, false);
        // missingId tracks the id under lookup, so a null result ends in the exception at the bottom
        // naming that id.
        int missingId = R.id.adViewContainer;
        // The ad container, both body layouts and the guideline are only checked for presence.
        // They are not kept in the binding.
        if (((RelativeLayout) ViewFinder.findChildViewById(R.id.adViewContainer, inflate)) != null) {
            missingId = R.id.btnSkip;
            MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findChildViewById(R.id.btnSkip, inflate);
            if (materialCardView != null) {
                missingId = R.id.clBody;
                if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.clBody, inflate)) != null) {
                    missingId = R.id.clInnerBody;
                    if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.clInnerBody, inflate)) != null) {
                        missingId = R.id.dots;
                        DotsIndicator dotsIndicator = (DotsIndicator) ViewFinder.findChildViewById(R.id.dots, inflate);
                        if (dotsIndicator != null) {
                            missingId = R.id.gl1;
                            if (((Guideline) ViewFinder.findChildViewById(R.id.gl1, inflate)) != null) {
                                missingId = R.id.ivImage;
                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.ivImage, inflate);
                                if (imageView != null) {
                                    missingId = R.id.ivImageHelper;
                                    View helperView = ViewFinder.findChildViewById(R.id.ivImageHelper, inflate);
                                    if (helperView != null) {
                                        ViewUtils.bind(helperView);
                                        missingId = R.id.tv_AppName;
                                        TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.tv_AppName, inflate);
                                        if (titleView != null) {
                                            missingId = R.id.tvGetStarted;
                                            TextView actionText = (TextView) ViewFinder.findChildViewById(R.id.tvGetStarted, inflate);
                                            if (actionText != null) {
                                                missingId = R.id.v1;
                                                View v1View = ViewFinder.findChildViewById(R.id.v1, inflate);
                                                if (v1View != null) {
                                                    missingId = R.id.vpSlider;
                                                    ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(R.id.vpSlider, inflate);
                                                    if (viewPager2 != null) {
                                                        ConstraintLayout rootView = (ConstraintLayout) inflate;
                                                        // Only the views passed here can be reached later
                                                        // through the binding. The ad container is looked up
                                                        // again with findViewById when the banner is loaded.
                                                        binding = new OnBoardingBinding(rootView, materialCardView, dotsIndicator, imageView, titleView, actionText, v1View, viewPager2);
                                                        setContentView(rootView);
                                                        ((MaterialCardView) binding.btnSkip).setOnClickListener(new ClickHandler(this, 0));
                                                        // Three slides in page order. Each pairs two
                                                        // drawables, e.g. the first page uses on_boarding1
                                                        // with image_1.
                                                        items.add(new ResourcePair(R.drawable.on_boarding1, R.drawable.image_1));
                                                        items.add(new ResourcePair(R.drawable.on_boarding2, R.drawable.image_2));
                                                        items.add(new ResourcePair(R.drawable.on_boarding3, R.drawable.image_3));
                                                        // The adapter gets the activity as its context and
                                                        // the shared items list. notifyDataSetChanged makes
                                                        // it read the list before the pager receives it.
                                                        SlideAdapter slideAdapter = new SlideAdapter();
                                                        slideAdapter.context = this;
                                                        this.pagerAdapter = slideAdapter;
                                                        slideAdapter.items = items;
                                                        slideAdapter.notifyDataSetChanged();
                                                        ((ViewPager2) binding.vpSlider).setAdapter(this.pagerAdapter);
                                                        DotsIndicator boundDots = (DotsIndicator) binding.dots;
                                                        ViewPager2 boundPager = (ViewPager2) binding.vpSlider;
                                                        // The indicator is wired only when the pager reports
                                                        // an adapter. Otherwise the IllegalStateException
                                                        // below is thrown.
                                                        RecyclerView.Adapter adapter = boundPager.getAdapter();
                                                        if (adapter != null) {
                                                            a_2 dataChangedCallback = new a_2(boundDots, 0);
                                                            // The observer is registered on the pager's adapter
                                                            // and built on the dots indicator, so later data
                                                            // changes reach the indicator.
                                                            adapter.registerAdapterDataObserver(new Q4.b_2(dataChangedCallback, 0));
                                                            boundDots.setPager(new Q1.c_2(boundPager, 6));
                                                            boundDots.c();
                                                            ((ViewPager2) binding.vpSlider).x.b.add(new ForwardingCallback(this, 0));
                                                            // The banner is requested only when
                                                            // AppUtils.isOnline reports a connection. When
                                                            // offline, no ad load is attempted.
                                                            if (AppUtils.isOnline(this)) {
                                                                AdManager.loadBanner(this, (RelativeLayout) findViewById(R.id.adViewContainer));
                                                            }
                                                            // Normal exit. The throws below are reached only
                                                            // when a check fails.
                                                            return;
                                                        }
                                                        throw new IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing; missingId names it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
