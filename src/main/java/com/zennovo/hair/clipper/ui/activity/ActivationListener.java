package com.zennovo.hair.clipper.ui.activity;

/** Told, on ConfigStore's executor, each time getString returns an activated value. */
public interface ActivationListener {
    void onActivatedRead(String key, String value);
}
