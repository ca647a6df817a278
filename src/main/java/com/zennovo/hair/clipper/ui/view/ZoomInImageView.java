/*
 * Image view that installs a zoom touch listener on itself at construction, so touches are handled
 * by that listener.
 */
package com.zennovo.hair.clipper.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zennovo.hair.clipper.ui.activity.ZoomTouchListener;

public class ZoomInImageView extends AppCompatImageView {
   public ZoomInImageView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      setOnTouchListener(new ZoomTouchListener(this));
   }
}
