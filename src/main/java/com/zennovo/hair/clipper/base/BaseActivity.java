/*
 * Base screen that copies the tracked screen size from the shared DisplayState and reads the
 * display density when it is created, so subclasses can size views from onCreate on. The values
 * are a snapshot taken once; later changes to DisplayState don't update these fields.
 */
package com.zennovo.hair.clipper.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zennovo.hair.clipper.ui.activity.DisplayState;
import com.zennovo.hair.clipper.ui.activity.ServiceLocator;

/**
 * Base of every screen: keeps the context, the screen size the application tracks and the density.
 */
public class BaseActivity extends AppCompatActivity {
    public Context context;
    public int screenWidth;
    public int screenHeight;
    public float density;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        DisplayState state = ServiceLocator.get().displayState;
        screenWidth = state.screenWidth;
        screenHeight = state.screenHeight;
        density = getResources().getDisplayMetrics().density;
    }
}
