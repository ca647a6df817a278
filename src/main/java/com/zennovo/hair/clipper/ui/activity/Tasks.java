package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Small helpers shared by the screens: measuring and scaling views, pressed-state images,
 * preference writes and argument checks.
 */
public final class Tasks {

    /** Measures the view at its wanted size, so getMeasuredWidth/Height can be read before layout. */
    public static void measureView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    /** Gives the view its measured size times scale, and scales its content by the same factor. */
    public static void scaleView(View view, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = Math.round(view.getMeasuredWidth() * scale);
        int height = Math.round(view.getMeasuredHeight() * scale);
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /** An image that shows pressedRes while the view is pressed and normalRes otherwise. */
    public static Drawable createPressedDrawable(Context context, int normalRes, int pressedRes) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(context, pressedRes));
        drawable.addState(new int[]{}, ContextCompat.getDrawable(context, normalRes));
        return drawable;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceUtils.saveLibBoolean(context, key, value);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** A task that completes, with the given tasks, once all of them have completed, failed ones too. */
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        TaskImpl<List<Task<?>>> all = new TaskImpl<>();
        AtomicInteger left = new AtomicInteger(tasks.length);
        for (Task<?> task : tasks) {
            task.continueWithTask(TaskExecutors.DIRECT, done -> {
                if (left.decrementAndGet() == 0) {
                    all.setResult(Arrays.asList(tasks));
                }
                return done;
            });
        }
        return all;
    }
}
