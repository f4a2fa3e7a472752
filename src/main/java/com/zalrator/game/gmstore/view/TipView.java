package com.zalrator.game.gmstore.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * Winners list of a wheel: the tips one below the other, scrolled by dragging when they do not fit.
 */
@SuppressLint("AppCompatCustomView")
public class TipView extends TextView {

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the text be dragged when it is taller than the view.
        setMovementMethod(new ScrollingMovementMethod());
    }

    public void setTipList(List<String> tips, Context context) {
        // trim drops the blank lines that empty tips at either end would leave.
        setText(TextUtils.join("\n", tips).trim());
        // Starts a new list at its top instead of at the old scroll position.
        scrollTo(0, 0);
    }
}
