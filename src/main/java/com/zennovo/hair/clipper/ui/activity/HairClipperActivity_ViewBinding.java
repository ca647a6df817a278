/*
 * Connects HairClipperActivity's six annotated view fields to the views under a given root, and
 * sends clicks on the back image and the power switch to onViewClicked. The constructor finds each
 * view by id through ButterKnife's Utils, which throws when a required view is missing, and wraps
 * both clicks in DebouncingOnClickListener. unbind() nulls the fields and detaches both listeners,
 * and a second call throws.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennovo.hair.clipper.R;

public class HairClipperActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), so a repeated call can be detected.
     */
    public HairClipperActivity target;
    public View backView;
    public View switchView;

    @UiThread
    public HairClipperActivity_ViewBinding(final HairClipperActivity target, View source) {
        this.target = target;
        target.mVsGlide = Utils.findRequiredViewAsType(source, R.id.vs_glide, "field 'mVsGlide'", ViewStub.class);
        target.mIvHairClipper = Utils.findRequiredViewAsType(source, R.id.iv_hair_clipper, "field \'mIvHairClipper\'", ImageView.class);
        backView = Utils.findRequiredView(source, R.id.iv_gen_back, "field 'mIvGenBack' and method 'onViewClicked'");
        target.mIvGenBack = Utils.castView(backView, R.id.iv_gen_back, "field \'mIvGenBack\'", ImageView.class);
        // The debouncing listener ignores clicks until its posted re-enable runs, so a double tap
        // calls onViewClicked once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.mRlBoard = Utils.findRequiredViewAsType(source, R.id.rl_board, "field \'mRlBoard\'", RelativeLayout.class);
        target.mRlHairUse = Utils.findRequiredViewAsType(source, R.id.rl_hair_use, "field \'mRlHairUse\'", RelativeLayout.class);
        switchView = Utils.findRequiredView(source, R.id.iv_hair_switch, "field 'mIvHairSwitch' and method 'onViewClicked'");
        target.mIvHairSwitch = Utils.castView(switchView, R.id.iv_hair_switch, "field \'mIvHairSwitch\'", ImageView.class);
        switchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    @Override
    public void unbind() {
        HairClipperActivity p = target;
        // The first call passes this check and clears target right after, so any later call
        // throws.
        if (p == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        p.mVsGlide = null;
        p.mIvHairClipper = null;
        p.mIvGenBack = null;
        p.mRlBoard = null;
        p.mRlHairUse = null;
        p.mIvHairSwitch = null;
        // Detaching the listeners stops clicks from reaching an activity whose fields have been
        // nulled.
        backView.setOnClickListener(null);
        backView = null;
        switchView.setOnClickListener(null);
        switchView = null;
    }
}
