/*
 * Wires a MainActivity to its inflated view tree: the constructor finds five views under source,
 * writes them into the activity's fields and gives three of them one shared click listener, and
 * unbind reverses all of it. The raw views are kept in this object so their listeners can still be
 * removed after the activity's fields are cleared.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennovo.hair.clipper.R;

/**
 * Binds the home screen's views by id; the three buttons go to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;
    public View gun;
    public View clipper;
    public View shaver;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or its view is of another type; the
        // quoted text only names the field in that error.
        target.mLlBorard = Utils.findRequiredViewAsType(source, R.id.ll_borard, "field 'mLlBorard'", LinearLayout.class);
        // One listener serves all three buttons, so onViewClicked must tell them apart by the view
        // it receives.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        };
        gun = Utils.findRequiredView(source, R.id.zii_gun, "field 'mZiiGun' and method 'onViewClicked'");
        target.mZiiGun = Utils.castView(gun, R.id.zii_gun, "field 'mZiiGun'", ImageView.class);
        gun.setOnClickListener(click);
        clipper = Utils.findRequiredView(source, R.id.zii_clipper, "field 'mZiiClipper' and method 'onViewClicked'");
        target.mZiiClipper = Utils.castView(clipper, R.id.zii_clipper, "field 'mZiiClipper'", ImageView.class);
        clipper.setOnClickListener(click);
        shaver = Utils.findRequiredView(source, R.id.zii_shaver, "field 'mZiiShaver' and method 'onViewClicked'");
        target.mZiiShaver = Utils.castView(shaver, R.id.zii_shaver, "field 'mZiiShaver'", ImageView.class);
        shaver.setOnClickListener(click);
        target.mLlAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'mLlAd'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity p = target;
        // A second unbind fails here instead of touching fields that are already null.
        if (p == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        p.mLlBorard = null;
        p.mZiiGun = null;
        p.mZiiClipper = null;
        p.mZiiShaver = null;
        p.mLlAd = null;
        // Removing the listeners drops each view's reference to the listener, which holds target.
        gun.setOnClickListener(null);
        gun = null;
        clipper.setOnClickListener(null);
        clipper = null;
        shaver.setOnClickListener(null);
        shaver = null;
    }
}
