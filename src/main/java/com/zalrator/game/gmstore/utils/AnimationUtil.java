package com.zalrator.game.gmstore.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.zalrator.game.utils.ResourceIdUtil;

/**
 * Press and release animation for the cells of a grid, the same as TouchableGridView does it.
 * ACTION_DOWN sets downChildViewId to the item under the finger and resets upChildViewId;
 * ACTION_UP sets upChildViewId. The two are equal only once a press went down and up on the same
 * item, which callers read as a click. A press outside any item leaves -1 / -2, which never match.
 */
public class AnimationUtil {

    /**
     * Static, so every grid shares one pair, and a press on one grid overwrites another's ids.
     */
    public static int downChildViewId = -1;
    public static int upChildViewId = -2;

    public static void AnimationAlgorithm(View grid, MotionEvent ev, ImageView logo, Context ctx, boolean isAnimation) {
        if (!(grid instanceof AbsListView)) {
            return;
        }
        AbsListView list = (AbsListView) grid;
        // Returns -1 (INVALID_POSITION) when no item is under the point, hence the position < 0
        // check.
        int position = list.pointToPosition((int) ev.getX(), (int) ev.getY());
        // getChildAt counts only attached views, so subtract the first visible position. For
        // example, item 7 with 5 first visible is child 2.
        View child = position < 0 ? null : list.getChildAt(position - list.getFirstVisiblePosition());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downChildViewId = -1;
                upChildViewId = -2;
                if (child != null) {
                    downChildViewId = position;
                    child.startAnimation(AnimationUtils.loadAnimation(ctx, ResourceIdUtil.getIdByType(ctx, "anim", "backgroundanimdown")));
                    if (isAnimation && logo != null) {
                        // the hit mark jumps to the finger
                        View parent = (View) logo.getParent();
                        int[] at = new int[2];
                        parent.getLocationOnScreen(at);
                        // getRawX is in screen coordinates, so subtract the parent's screen x and
                        // half the logo width to centre it. For example, raw 300, parent at 100
                        // and width 40 give 180.
                        logo.setX(ev.getRawX() - at[0] - logo.getWidth() / 2f);
                        logo.setY(ev.getRawY() - at[1] - logo.getHeight() / 2f);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (child != null) {
                    upChildViewId = position;
                }
                // release the item that was pressed, wherever the finger is lifted
                View pressed = downChildViewId < 0 ? null : list.getChildAt(downChildViewId - list.getFirstVisiblePosition());
                if (pressed != null) {
                    pressed.startAnimation(AnimationUtils.loadAnimation(ctx, ResourceIdUtil.getIdByType(ctx, "anim", "backgroundanimup")));
                }
                break;
        }
    }
}
