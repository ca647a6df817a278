package com.zennovo.hair.clipper.ui.activity;

/**
 * Told when the rate dialog is done with, whichever button closed it.
 */
public interface RateListener {
    void onRateFinished();
}
