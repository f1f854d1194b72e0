/*
 * Picks one of the level background drawables for a text view from an integer level, so callers
 * pass only the level and the view.
 */
package com.dradera.breadfm.utils;

import android.content.Context;
import android.widget.TextView;

import com.dradera.breadfm.R;

public class FunctionUtile {
    public static void setLevel(Context context, TextView textView, int level) {
        // Zero and negative levels use level1, and each later branch covers the next band; for
        // example, a level of 12 fails the first three tests and lands on level4 (11 to 15).
        if (level < 1) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.level1));
        } else if (level > 0 && level < 6) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.level2));
        } else if (level > 5 && level < 11) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.level3));
        } else if (level > 10 && level < 16) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.level4));

        } else if (level > 15 && level < 21) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.level5));
        } else if (level > 20 && level < 31) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.level6));

        } else if (level > 30 && level < 41) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.level7));

        } else if (level > 50) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.level8));
        }
    }
}
