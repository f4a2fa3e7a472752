/*
 * Builds a focusable PopupWindow with a fluent Builder. The builder collects the views, size
 * settings and listener, and build() hands itself to the private constructor. The constructor
 * resolves the size and configures the window, and show() places it.
 */
package com.zalrator.game.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of one content view, shown in the centre of its parent view. Its size is w/h when
 * given, else the content's (wrap) or the whole parent (match). The listener gets the content
 * view once, when the popup is built.
 */
public class CustomPopupWindow extends PopupWindow {
    private View mParentView;

    /**
     * Size rule per axis: a positive w or h wins, otherwise the wrap flag picks WRAP_CONTENT or
     * MATCH_PARENT. For example, w 300 with isWidthWrap true gives 300 wide; w 0 with isWidthWrap
     * false fills the parent; a negative value counts as not given.
     */
    private CustomPopupWindow(Builder builder) {
        super(builder.contentView,
                builder.w > 0 ? builder.w : builder.isWidthWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.h > 0 ? builder.h : builder.isHeightWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        mParentView = builder.parentView;
        setOutsideTouchable(builder.isOutsideTouch);
        // On older Android versions a PopupWindow without a background ignores outside touches and
        // back presses; a transparent drawable enables them without drawing anything.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs inside the constructor, before show(), so the listener can bind the content view's
        // children while the popup is still hidden.
        if (builder.listener != null) {
            builder.listener.initPopupView(builder.contentView);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The parent view serves as the window anchor for showAtLocation, which needs it attached to a
     * window; zero offsets keep the popup centred.
     */
    public void show() {
        showAtLocation(mParentView, Gravity.CENTER, 0, 0);
    }

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    public static class Builder {
        private View contentView;
        private View parentView;
        private CustomPopupWindowListener listener;
        private boolean isWidthWrap;
        private boolean isHeightWrap;
        /**
         * Outside touch is on unless turned off; both wrap flags start false, so an unset axis
         * fills the parent.
         */
        private boolean isOutsideTouch = true;
        private int w;
        private int h;

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder parentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder isWidthWrap(boolean isWidthWrap) {
            this.isWidthWrap = isWidthWrap;
            return this;
        }

        public Builder isHeightWrap(boolean isHeightWrap) {
            this.isHeightWrap = isHeightWrap;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder w(int w) {
            this.w = w;
            return this;
        }

        public Builder h(int h) {
            this.h = h;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
