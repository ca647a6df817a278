/*
 * Wires a StunGunActivity to its view tree: the constructor finds the back and switch views under
 * source, stores them in the activity's fields and gives both the same debouncing click listener,
 * and unbind undoes all of it.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennovo.hair.clipper.R;

/**
 * Binds the stun gun screen's views by id; both clickable views go to onViewClicked.
 */
public class StunGunActivity_ViewBinding implements Unbinder {
    public StunGunActivity target;
    public View backView;
    public View switchView;

    @UiThread
    public StunGunActivity_ViewBinding(final StunGunActivity target, View source) {
        this.target = target;
        // Both views share this listener, so onViewClicked must switch on the view id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        };
        // The plain View is kept in a field so unbind can still detach its listener after the
        // activity's field is nulled.
        backView = Utils.findRequiredView(source, R.id.iv_gen_back, "field 'mIvGenBack' and method 'onViewClicked'");
        target.mIvGenBack = Utils.castView(backView, R.id.iv_gen_back, "field 'mIvGenBack'", ImageView.class);
        backView.setOnClickListener(click);
        switchView = Utils.findRequiredView(source, R.id.iv_gun_switch, "field 'mIvGunSwitch' and method 'onViewClicked'");
        target.mIvGunSwitch = Utils.castView(switchView, R.id.iv_gun_switch, "field 'mIvGunSwitch'", ImageView.class);
        switchView.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        StunGunActivity p = target;
        // Calling unbind a second time throws, since target is already null.
        if (p == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        p.mIvGenBack = null;
        p.mIvGunSwitch = null;
        backView.setOnClickListener(null);
        backView = null;
        switchView.setOnClickListener(null);
        switchView = null;
    }
}
