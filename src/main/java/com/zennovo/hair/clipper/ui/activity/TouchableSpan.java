/*
 * Draws a span of text underlined in its own fixed colour. On a click it hands the listener the
 * span's text together with whatever type and data the caller set on it after construction.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable piece of text in its own colour. ClickableLinkMovementMethod delivers its clicks and
 * long presses.
 */
public class TouchableSpan extends ClickableSpan {
    public final String text;
    public final int color;
    public int type;
    public Object data;
    public OnSpanClickListener clickListener;
    public OnSpanLongClickListener longClickListener;

    public TouchableSpan(String text, int color, OnSpanClickListener clickListener) {
        this.text = text;
        this.color = color;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View widget) {
        if (clickListener != null) {
            clickListener.onClick(text, type, data);
        }
    }

    /**
     * Sets the paint's colour outright rather than keeping the link colour the base span would
     * apply, so each span shows its own colour.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(true);
    }

    public interface OnSpanClickListener {
        void onClick(String text, int type, Object data);
    }

    public interface OnSpanLongClickListener {
        void onLongClick(String text, int type, Object data);
    }
}
