/*
 * Connects ElectricShaverActivity's eight annotated view fields to the views under a given root,
 * and forwards clicks on the back image and the power switch to onViewClicked. The constructor
 * looks up each view by id through ButterKnife's Utils, which throws when a required view is
 * missing, and wraps both click handlers in DebouncingOnClickListener. unbind() reverses this
 * exactly once: it nulls the target's fields and detaches both listeners, and a second call
 * throws.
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

public class ElectricShaverActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a repeated unbind() is detected.
     */
    public ElectricShaverActivity target;
    public View backView;
    public View switchView;

    @UiThread
    public ElectricShaverActivity_ViewBinding(final ElectricShaverActivity target, View source) {
        this.target = target;
        // Each required lookup names the field in its message, so a missing id or wrong type fails
        // at bind time and names the field that failed.
        target.mVsGlide = Utils.findRequiredViewAsType(source, R.id.vs_glide, "field 'mVsGlide'", ViewStub.class);
        target.mIvShaverBody = Utils.findRequiredViewAsType(source, R.id.iv_shaver_body, "field \'mIvShaverBody\'", ImageView.class);
        // backView and switchView keep the clickable views so unbind() can detach their listeners.
        backView = Utils.findRequiredView(source, R.id.iv_gen_back, "field 'mIvGenBack' and method 'onViewClicked'");
        target.mIvGenBack = Utils.castView(backView, R.id.iv_gen_back, "field \'mIvGenBack\'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // fast double tap reaches onViewClicked only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.mRlBoard = Utils.findRequiredViewAsType(source, R.id.rl_board, "field \'mRlBoard\'", RelativeLayout.class);
        target.mRlShaverUse = Utils.findRequiredViewAsType(source, R.id.rl_shaver_use, "field \'mRlShaverUse\'", RelativeLayout.class);
        switchView = Utils.findRequiredView(source, R.id.iv_shaver_switch, "field 'mIvShaverSwitch' and method 'onViewClicked'");
        target.mIvShaverSwitch = Utils.castView(switchView, R.id.iv_shaver_switch, "field \'mIvShaverSwitch\'", ImageView.class);
        switchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.mIvShaverLight = Utils.findRequiredViewAsType(source, R.id.iv_shaver_light, "field \'mIvShaverLight\'", ImageView.class);
        target.mRlShaverBody = Utils.findRequiredViewAsType(source, R.id.rl_shaver_body, "field \'mRlShaverBody\'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ElectricShaverActivity p = target;
        // target is cleared right after this check, so the first call passes and any later call
        // throws here.
        if (p == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        p.mVsGlide = null;
        p.mIvShaverBody = null;
        p.mIvGenBack = null;
        p.mRlBoard = null;
        p.mRlShaverUse = null;
        p.mIvShaverSwitch = null;
        p.mIvShaverLight = null;
        p.mRlShaverBody = null;
        // Removing the listeners keeps the views from calling back into an activity whose fields
        // are now null.
        backView.setOnClickListener(null);
        backView = null;
        switchView.setOnClickListener(null);
        switchView = null;
    }
}
