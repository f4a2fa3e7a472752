/*
 * Landscape variant: the one-argument setTipList passes the view's own context on to
 * TipView.setTipList, which joins the tips one per line.
 */
package com.zalrator.game.gmstore.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * The winners list of the landscape screen.
 */
public class TipViewTow extends TipView {

    public TipViewTow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTipList(List<String> tips) {
        setTipList(tips, getContext());
    }
}
