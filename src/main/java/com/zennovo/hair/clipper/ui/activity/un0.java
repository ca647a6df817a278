package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Text whose chosen words are coloured and clickable: a(word) picks the word, c(colour) and e set
 * its colour, d() colours it and b(view, listener) makes it clickable in the view.
 */
public class un0 extends SpannableString {
    public Context c;
    public int e;
    public int start;
    public int end;

    public un0(Context context, String text) {
        super(text);
        this.c = context;
    }

    /** Picks the first place of word. */
    public void a(String word) {
        start = toString().indexOf(word);
        end = start + word.length();
    }

    public void c(int colorRes) {
        e = ContextCompat.getColor(c, colorRes);
    }

    public void d() {
        setSpan(new ForegroundColorSpan(e), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void b(TextView view, TouchableSpan.OnSpanClickListener listener) {
        setSpan(new TouchableSpan(toString().substring(start, end), e, listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setMovementMethod(new ClickableLinkMovementMethod(e, Color.TRANSPARENT, 0x40FFFFFF));
    }
}
