/*
 * A span that repaints its text range: on each draw it sets the paint's text colour to
 * linkTextColor and its background to selectColor, both fixed at construction.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Marks a pressed link: its text colour over the select colour.
 */
public class HighlightSpan extends CharacterStyle implements UpdateAppearance {
    public final int linkTextColor;
    public final int linkBackgroundColor;
    public final int selectColor;

    public HighlightSpan(int linkTextColor, int linkBackgroundColor, int selectColor) {
        this.linkTextColor = linkTextColor;
        this.linkBackgroundColor = linkBackgroundColor;
        this.selectColor = selectColor;
    }

    /**
     * As an UpdateAppearance span it changes only colours, so a change needs a redraw, not a
     * relayout.
     */
    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(linkTextColor);
        tp.bgColor = selectColor;
    }
}
