/*
 * Keeps one pending piece, made of its text plus bold and alignment flags, and commits it into a
 * SpannableStringBuilder only when the next piece is appended or into() runs. Setters therefore
 * always style the pending piece. For example, getBuilder("A").setBold().append("B").into(tv)
 * shows "AB" with only "A" bold.
 */
package com.dradera.breadfm.utils;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last.
 */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private boolean bold;
        private Layout.Alignment align;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setBold() {
            bold = true;
            return this;
        }

        public Builder setAlign(Layout.Alignment align) {
            this.align = align;
            return this;
        }

        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        /**
         * Commits the pending piece before display; calling into() a second time would append that
         * piece again.
         */
        public void into(TextView textView) {
            applyLast();
            textView.setText(builder);
        }

        /**
         * Appends the pending text and spans exactly its range, then clears the flags so they
         * never carry into the next piece. SPAN_EXCLUSIVE_EXCLUSIVE keeps text added later at
         * either edge unstyled.
         */
        private void applyLast() {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (align != null) {
                builder.setSpan(new AlignmentSpan.Standard(align), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            bold = false;
            align = null;
        }
    }
}
