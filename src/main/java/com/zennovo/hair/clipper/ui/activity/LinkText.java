package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Text whose chosen words are coloured and clickable: select(word) picks the word, setColorRes and
 * color set its colour, applyColor() colours it and makeClickable(view, listener) makes it
 * clickable in the view.
 */
public class LinkText extends SpannableString {
    public Context context;
    public int color;
    public int start;
    public int end;

    public LinkText(Context context, String text) {
        super(text);
        this.context = context;
    }

    /** Picks the first place of word. */
    public void select(String word) {
        start = toString().indexOf(word);
        end = start + word.length();
    }

    public void setColorRes(int colorRes) {
        color = ContextCompat.getColor(context, colorRes);
    }

    public void applyColor() {
        setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void makeClickable(TextView view, TouchableSpan.OnSpanClickListener listener) {
        setSpan(new TouchableSpan(toString().substring(start, end), color, listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setMovementMethod(new ClickableLinkMovementMethod(color, Color.TRANSPARENT, 0x40FFFFFF));
    }
}
