/*
 * Grid view that plays press and release animations on the cell under the finger as touches
 * arrive, then passes each event on to GridView's own handling. It finds the touched cell by
 * dividing the touch point by the first child's size with two columns assumed, and uses that index
 * directly as a child position. Tracking state lives in static fields, so every instance shares
 * it, and each ACTION_DOWN resets it.
 */
package com.zalrator.game.gmstore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import cn.selbelix.game.ysg2.R;

public class TouchableGridView extends GridView {

	private final static int numColumns = 2;
	private static int downChildViewId = -1;
	private static int upChildViewId = -2;
	/**
	 * Index of the cell currently shown as pressed during a gesture, or -1 when none is.
	 * ACTION_MOVE compares against it to decide which cells to animate.
	 */
	private static int tempChildViewId = -1;
	/**
	 * Cleared once a move leaves every cell, so the release animation for the pressed cell plays
	 * once for that exit.
	 */
	private static boolean isLastView = true;

	private static Animation downAnimation;
	private static Animation upAnimation;

	private Context context;

	public TouchableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		showAnimation(ev);
		// The animation step runs first, then the event is passed on unchanged and GridView's
		// result is returned.
		return super.onTouchEvent(ev);
	}

	private void showAnimation(MotionEvent ev) {
		if (!(this instanceof GridView)) {
			return;
		}
		int count = this.getChildCount();
		int width, height;
		// With no children there is no cell size to divide by, so nothing is animated.
		if (count == 0) {
			return;
		}
		width = this.getChildAt(0).getWidth();
		height = this.getChildAt(0).getHeight();
		Log.d("count", width + "==" + height);

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each new gesture starts from a clean state, because these statics carry over from
			// the previous gesture and from other instances.
			tempChildViewId = -1;
			downChildViewId = -1;
			upChildViewId = -2;
			isLastView = true;
			// Cell from touch point: with 200-px cells and the first child's top at -100, a touch at (250, 350)
			// gives x=1, y=2, index 1+2*2=5.
			int x = (int) ev.getX() / width;
			int y = ((int) ev.getY() - this.getChildAt(0).getTop()) / height;
			int currentChildViewId = -1;
			// An index at or past the child count means the touch fell in empty space after the
			// last cell, so the index stays -1 and no animation starts.
			if (x + y * numColumns < count) {
				currentChildViewId = (int) ev.getX() / width
						+ ((int) ev.getY() - this.getChildAt(0).getTop()) / height
						* numColumns;
			}
			if (currentChildViewId == -1) {
				return;
			} 
			else {
				downAnimation = AnimationUtils.loadAnimation(this.context,
						R.anim.backgroundanimdown);
				this.getChildAt(currentChildViewId).startAnimation(
						downAnimation);
				tempChildViewId = currentChildViewId;
				downChildViewId = currentChildViewId;
			}
			break;
		// On release, the cell under the finger gets the up animation, even if it is not the cell
		// pressed at ACTION_DOWN.
		case MotionEvent.ACTION_UP:
			int currentChildViewId1;
			x = (int) ev.getX() / width;
			y = ((int) ev.getY() - this.getChildAt(0).getTop()) / height;
			
			if (x + y * numColumns < count) {
				currentChildViewId1 =  (int) ev.getX() / width
						+ ((int) ev.getY() - this.getChildAt(0).getTop()) / height
						* numColumns;
			} else {
				currentChildViewId1 = -1;
			}
			Log.d("currentChildViewId", ""+ currentChildViewId1);
			if (currentChildViewId1 == -1) {
				return;
			} 
			else {
				upAnimation = AnimationUtils.loadAnimation(this.context,R.anim.backgroundanimup);
				this.getChildAt(currentChildViewId1).startAnimation(upAnimation);
				upChildViewId = currentChildViewId1;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int x2 = (int) ev.getX() / width;
			int y2 = ((int) ev.getY() - this.getChildAt(0).getTop()) / height;
			
			int currentChildViewId2 = -1;
			if (x2 + y2 * numColumns < count) {
				currentChildViewId2 = (int)ev.getX() / width + ((int) ev.getY() - this.getChildAt(0).getTop())/ height * numColumns;
			}
			// The finger has left all cells after pressing one, so the pressed cell gets its
			// release animation once. tempChildViewId stays set, so moving onto a different cell
			// later releases it again before pressing the new one.
			if (tempChildViewId != -1 && currentChildViewId2 == -1 && isLastView) {
				Log.d("movemove","movemove");
				isLastView = false;
				upAnimation=AnimationUtils.loadAnimation(this.context,R.anim.backgroundanimup);
				this.getChildAt(tempChildViewId).startAnimation(upAnimation);
				return;
			}
			if (currentChildViewId2 == -1) {
				return;
			} 
			else if (currentChildViewId2 == tempChildViewId) {

			} else {
				// Moving onto a different cell presses that cell, and first releases the
				// previously pressed cell if there was one. For example, sliding from cell 1 to
				// cell 3 plays up on 1 and then down on 3.
				if (tempChildViewId == -1) {
					downAnimation = AnimationUtils.loadAnimation(this.context,
							R.anim.backgroundanimdown);
					this.getChildAt(currentChildViewId2).startAnimation(downAnimation);
				} 
				else {
					upAnimation=AnimationUtils.loadAnimation(this.context,R.anim.backgroundanimup);
					this.getChildAt(tempChildViewId).startAnimation(upAnimation);
					downAnimation = AnimationUtils.loadAnimation(this.context,R.anim.backgroundanimdown);
					this.getChildAt(currentChildViewId2).startAnimation(downAnimation);
				}
				tempChildViewId = currentChildViewId2;
			}
			break;
		}
	}

	@Override
	protected void onDraw(Canvas paramCanvas) {
		super.onDraw(paramCanvas);
	}
}
