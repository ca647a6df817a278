package com.zennovo.hair.clipper.ui.activity;

/**
 * The screens' rate listener: a finished dialog reaches dismiss().
 */
public interface RateDialogListener extends RateListener {
    void dismiss();

    void error();

    @Override
    default void onRateFinished() {
        dismiss();
    }
}
