/*
 * Handles touches on TouchableSpan links in a TextView. Pressing a link highlights and selects it,
 * holding for one second fires its long-click listener, and releasing sooner fires its onClick.
 * pressedSpan carries the touched span from the down event to the delayed runnable on handler and
 * to the up or cancel event.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.os.Handler;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableLinkMovementMethod extends LinkMovementMethod {
    public HighlightSpan highlightSpan;
    public TouchableSpan pressedSpan;
    public Handler handler;
    public boolean longPressed;

    public ClickableLinkMovementMethod(int linkTextColor, int linkBackgroundColor,int selectColor) {
        highlightSpan = new HighlightSpan(linkTextColor,linkBackgroundColor,selectColor);
        // Handler() binds to the looper of the constructing thread, so this must be created on a
        // thread that has one, such as the UI thread.
        handler = new Handler();
    }

    @Override
    public boolean onTouchEvent(final TextView widget, final Spannable buffer, MotionEvent event) {

        final int action = event.getAction();

        // A cancelled gesture drops any pending long press
        if (action == MotionEvent.ACTION_CANCEL) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }

        if (action == MotionEvent.ACTION_DOWN) {

            // Get our x and y positions
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Removes padding and adds scroll so x and y are layout coordinates and the offset
            // matches the character under the finger.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            final Layout layout = widget.getLayout();
            final int line = layout.getLineForVertical(y);
            final int off = layout.getOffsetForHorizontal(line, x);

            TouchableSpan[] spans;

            spans = buffer.getSpans(off, off, TouchableSpan.class);

            // Two overlapping spans are merged: the first keeps its own listeners and borrows any
            // missing one from the second. Zero or three or more spans leave pressedSpan null.
            if (spans.length == 2) {   //inside link
                TouchableSpan[] linkSpans = new TouchableSpan[1];
                linkSpans[0] = spans[0];
                if (linkSpans[0].clickListener == null) {
                    linkSpans[0].clickListener = spans[1].clickListener;
                }
                if (linkSpans[0].longClickListener == null) {
                    linkSpans[0].longClickListener = spans[1].longClickListener;
                }
                spans = linkSpans;
            }

            // Only the first link at the touched position is used.

            pressedSpan = (spans.length == 1) ? spans[0] : null;

            // This is posted on every down event. After 1000 ms, a still-pressed span gets its
            // long click with the widget disabled during the callback. Its highlight and selection
            // are then cleared and pressedSpan is nulled, so the later up event cannot click it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pressedSpan != null) {
                        if (pressedSpan.longClickListener != null) {
                            widget.setEnabled(false);
                            pressedSpan.longClickListener.onLongClick(pressedSpan.text, pressedSpan.type, pressedSpan.data);
                            widget.setEnabled(true);
                        }
                        longPressed = true;
                        buffer.removeSpan(highlightSpan);
                        Selection.removeSelection(buffer);
                        pressedSpan = null;
                    }
                }
            }, 1000);

            // Highlights and selects the whole span, from its start to its end offset in buffer.
            if (pressedSpan != null) {
                buffer.setSpan(
                        highlightSpan,
                        buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                Selection.setSelection(buffer,
                        buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan)
                );
            }

        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            longPressed = false;
            // Removing callbacks cancels a long press that has not fired yet. onClick runs only
            // for ACTION_UP, and only while pressedSpan is still set, that is, before any long
            // press ran.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }

            if (!longPressed && pressedSpan != null && action == MotionEvent.ACTION_UP) {
                pressedSpan.onClick(widget);
            }

            if (pressedSpan != null) {
                buffer.removeSpan(highlightSpan);
                Selection.removeSelection(buffer);
                pressedSpan = null;
            }
        }

        // Every event is consumed, including ones that touch no link.
        return true;
    }

}
