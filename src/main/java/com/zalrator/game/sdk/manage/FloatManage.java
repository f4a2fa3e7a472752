/*
 * Shows a draggable floating ball in a window added through the activity's WindowManager, with an
 * item list that opens when the ball is tapped. initFloatView must run first: it inflates the
 * layout, wires the listeners and builds the window parameters, and only then can showFloatView
 * add the view. The touch listener, the delayed fade task and the slide animation all edit the
 * shared floatLayoutParams, then push it with updateViewLayout. After each show or drag release, a
 * 2-second timer fades the ball to half opacity and slides it two thirds of its width past the
 * nearest edge. A click while it is tucked slides it back.
 */
package com.zalrator.game.sdk.manage;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrator.game.sdk.bean.InitBean;
import com.zalrator.game.sdk.utils.DeviceUtils;
import com.zalrator.game.sdk.utils.LogUtil;
import com.zalrator.game.utils.ResourceIdUtil;

/**
 * @Dec 悬浮球的管理。
 */
public class FloatManage {

    /**
     * Created lazily by getInstance and reused for every later call, so all callers drive the same
     * ball.
     */
    private static FloatManage floatManage;

    private View floatView; //悬浮控件
    private WindowManager.LayoutParams floatLayoutParams; //悬浮界面参数
    private WindowManager mWindowManager; //窗口管理器
    private boolean floatViewIsShow = true;//悬浮球是否显示，默认显示
    /**
     * The fade and slide steps also read this value to pick which edge the ball tucks behind.
     */
    private int direction = 1;//悬浮球方向:0表示在屏幕右方，1表示在屏幕左方,默认在左边
    /**
     * True only between addView in showFloatView and removeView in removeFloatView. It decides
     * whether showing adds the view or only makes it visible, and it stops a running slide from
     * updating a detached view.
     */
    private boolean isAddFloat;
    /**
     * Cleared by hideFloatView and removeFloatView, so a fade task that is already pending does
     * nothing.
     */
    private boolean isShow; //  当前悬浮球是否显示
    private Activity mActivity;
    /**
     * When false, showFloatView hides both news views and a drag release leaves them alone. A
     * click on an untucked ball also sets it to false.
     */
    private boolean isShowNewsView = false;
    /**
     * True while the ball is tucked past the screen edge. moveFloatViewAnimation sets it as the
     * inverse of its isShow argument, and a finger release clears it. It blocks a second fade and
     * makes a click slide the ball back out.
     */
    private boolean isMShow;
    private View news_view_right;
    private View news_view_left;
    private ImageView img_float;


    private LinearLayout item_lay; // 列表布局
    private LinearLayout float_item_user_lay;
    private LinearLayout float_item_gift_lay;
    private LinearLayout float_item_server_lay;
    private LinearLayout float_item_close_lay;
    private LinearLayout float_item_custuser;
    private ImageView float_item_id;

    /**
     * Builds the instance on the first call and returns that same object afterwards.
     */
    public static FloatManage getInstance() {
        if (floatManage == null) {
            floatManage = new FloatManage();
        }
        return floatManage;
    }

    private FloatManage() {
    }

    //悬浮球延迟变半透明的handler
    private Handler alphaHandler = new Handler(Looper.getMainLooper());
    /**
     * The fade task posted last, kept so that a newer post or a finger down can cancel it first.
     */
    private Runnable alphaRunnable;

    private View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the ball slides it back from the edge and opens the item list, float_item_id
            // closes it again, and every menu entry hides the ball.
            if (v.getId() == floatView.getId()) {
                // initFloatView replaces the ball's first click listener with this one, so
                // forwarding here is the only way onClickListener runs.
                onClickListener.onClick(v);
                item_lay.setVisibility(View.VISIBLE);
            } else if (v.getId() == float_item_id.getId()) {
                item_lay.setVisibility(View.GONE);
            } else if (v.getId() == float_item_user_lay.getId()) {
                hideFloatView();
            } else if (v.getId() == float_item_gift_lay.getId()) {
                hideFloatView();
            } else if (v.getId() == float_item_server_lay.getId()) {
                hideFloatView();

            } else if (v.getId() == float_item_close_lay.getId()) {
                hideFloatView();
            } else if (v.getId() == float_item_custuser.getId()) {
                hideFloatView();
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public void initFloatView(Activity context) {
        LogUtil.d("初始化悬浮球");
        mActivity = context;
        floatView = LayoutInflater.from(context).inflate(ResourceIdUtil.
                getLayoutId(context, "float_layout"), null, false);
        news_view_right = floatView.findViewById(ResourceIdUtil.getViewId(context, "news_view_right"));
        news_view_left = floatView.findViewById(ResourceIdUtil.getViewId(context, "news_view_left"));
        img_float = floatView.findViewById(ResourceIdUtil.getViewId(context, "iv_float"));
        item_lay = floatView.findViewById(ResourceIdUtil.getViewId(context, "item_lay"));
        float_item_user_lay = floatView.findViewById(ResourceIdUtil.getViewId(context, "float_item_user_lay"));
        float_item_gift_lay = floatView.findViewById(ResourceIdUtil.getViewId(context, "float_item_gift_lay"));
        float_item_server_lay = floatView.findViewById(ResourceIdUtil.getViewId(context, "float_item_server_lay"));
        float_item_close_lay = floatView.findViewById(ResourceIdUtil.getViewId(context, "float_item_close_lay"));
        float_item_custuser = floatView.findViewById(ResourceIdUtil.getViewId(context, "float_item_custuser"));
        float_item_id = floatView.findViewById(ResourceIdUtil.getViewId(context, "float_item_id"));

        // Places news_view_right to the right of the ball image. addRuleByView needs the view's
        // parent to be a RelativeLayout.
        addRuleByView(news_view_right, RelativeLayout.RIGHT_OF, ResourceIdUtil.getViewId(context, "iv_float"));
        // The touch listener returns false, so taps still reach the click listener.
        floatView.setOnTouchListener(onTouchListener);
        floatView.setOnClickListener(onClickListener);

        // The item list starts collapsed and opens only after a tap on the ball.
        item_lay.setVisibility(View.GONE);
        float_item_id.setOnClickListener(onclick);

        // Replaces the listener set a few lines above, so the ball's clicks go through onclick
        // first.
        floatView.setOnClickListener(onclick);
        float_item_gift_lay.setOnClickListener(onclick);
        float_item_server_lay.setOnClickListener(onclick);
        float_item_custuser.setOnClickListener(onclick);
        float_item_user_lay.setOnClickListener(onclick);
        float_item_close_lay.setOnClickListener(onclick);

        // Applies the immersive flags to the ball's own view, not to the activity's decor view.
        hideSystemUI(floatView);

        // Only prepares the window parameters. Nothing appears until showFloatView adds the view.
        addFloatView();
    }

    /**
     * 隐藏系统状态栏和导航栏
     */
    public void hideSystemUI(View decorView) {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists from API 19, so older devices keep the default
        // bars.
        if (Build.VERSION.SDK_INT >= 19) {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);

        }
    }

    public void setShowNewsView(boolean showNewsView) {
        isShowNewsView = showNewsView;
    }


    /**
     * 设置悬浮球显示状态
     */
    public void setFloatViewIsShow(boolean floatViewIsShow) {
        this.floatViewIsShow = floatViewIsShow;
    }

    /**
     * 窗口参数设置
     */
    private void addFloatView() {
        mWindowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        floatLayoutParams = new WindowManager.LayoutParams();
        floatLayoutParams.format = PixelFormat.RGBA_8888;
        floatLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        // The window type depends on the platform level: TYPE_TOAST on API 23 only, an application
        // window on API 26 and above, and TYPE_SYSTEM_ALERT for every other level, including 24
        // and 25.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            floatLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            floatLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            floatLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        floatLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 悬浮窗口宽高随内容自适应
        floatLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        floatLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With CENTER_VERTICAL gravity, y is an offset from the vertical centre, so -200 starts
        // the ball 200 px above the middle. x stays 0, at the left edge.
        floatLayoutParams.y = -200;
        // Matches the LEFT gravity and x of 0, so the first fade tucks the ball to the left.
        direction = 1;
        // A fresh inflation has not been added yet, so the next showFloatView calls addView rather
        // than setVisibility.
        isAddFloat = false;
    }

    /**
     * 延迟将悬浮球变为半透明并收起到屏幕边缘
     *
     * @param direction 方向：0为屏幕右方，1为屏幕左方
     */
    private void delayedSetFloatViewAplah(final int direction) {
        // Cancels the previous fade so that only the latest show or drop starts the 2-second
        // count.
        if (alphaRunnable != null) {
            alphaHandler.removeCallbacks(alphaRunnable);
        }
        alphaRunnable = new Runnable() {
            @Override
            public void run() {
                // Acts only if the ball is still attached, visible and not already tucked. A hide
                // or removal in the meantime turns the task into a no-op.
                if (isAddFloat && isShow && !isMShow) {
                    // Any IllegalArgumentException from the window update is swallowed, and the
                    // ball stays as it was.
                    try {
                        // The half opacity goes into the shared params, so every later slide frame
                        // keeps it.
                        floatLayoutParams.alpha = 0.5f;
                        if (mWindowManager != null && floatView != null) {
                            mWindowManager.updateViewLayout(floatView, floatLayoutParams);
                        }
                        moveFloatViewAnimation(direction, false);
                    } catch (IllegalArgumentException e) {

                    }
                }
            }
        };
        alphaHandler.postDelayed(alphaRunnable, 2000);
    }

    /**
     * 显示悬浮球
     */
    public void showFloatView() {
        // A server config with visible_float of 0 keeps the ball hidden. If no config data is
        // loaded, this check is skipped.
        if (InitBean.getInstance().getData() != null) {
            if (InitBean.getInstance().getData().getVisible_float() == 0) {
                return;
            }
        }
        if (!floatViewIsShow) {
            return;
        }
        // Returns quietly if initFloatView has not run yet.
        if (floatView == null || mWindowManager == null || floatLayoutParams == null) {
            return;
        }
        isShow = true;
        if (!isShowNewsView) {
            news_view_right.setVisibility(View.GONE);
            news_view_left.setVisibility(View.GONE);
        }
        // The first show adds the view to the window. Later shows only undo the GONE that
        // hideFloatView set.
        if (!isAddFloat) {
            mWindowManager.addView(floatView, floatLayoutParams);
            isAddFloat = true;
        } else {
            floatView.setVisibility(View.VISIBLE);
        }
        // Each show restarts the 2-second countdown to fade and tuck.
        delayedSetFloatViewAplah(direction);
    }

    /**
     * 隐藏悬浮球
     */
    public void hideFloatView() {
        // The view stays attached, so showFloatView only has to flip visibility back. Setting
        // isShow to false also stops a pending fade.
        if (floatView != null) {
            isShow = false;
            floatView.setVisibility(View.GONE);
        }
    }

    /**
     * 将悬浮球从窗口移除，注意，这种做法会导致悬浮球彻底消失的。
     */
    public void removeFloatView() {
        // After removal isAddFloat is false. A later showFloatView then adds the same view again,
        // and a running slide cancels itself on its next frame.
        if (mWindowManager != null && isAddFloat) {
            isShow = false;
            isAddFloat = false;
            mWindowManager.removeView(floatView);
        }
    }


    /**
     * @param anchor 0 为 不需要参照物
     */
    public RelativeLayout.LayoutParams addRuleByView(View view, int rule, int anchor) {
        // The cast needs the view's parent to be a RelativeLayout. The rule is written into the
        // view's existing params, which are then set back so the layout is redone.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (anchor != 0) {
            layoutParams.addRule(rule, anchor);
        } else {
            layoutParams.addRule(rule);
        }
        view.setLayoutParams(layoutParams);
        LogUtil.d("layoutParams =" + layoutParams);
        return layoutParams;
    }

    /**
     * 主要是通过触摸事件实现悬浮球的移动
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Until initFloatView has run, the touch passes through unhandled.
            if (mWindowManager == null || floatLayoutParams == null || floatView == null) {
                return false;
            }
            // 当前触摸坐标点位置
            int touchX = (int) event.getRawX();
            int touchY = (int) event.getRawY();

            // Every touch resets the image to the normal ball, replacing the edge image a tuck
            // left behind.
            img_float.setImageResource(ResourceIdUtil.getDrawableId(mActivity, "iv_float"));

            LogUtil.d("当前手指移动的坐标为 x = " + touchX + "  y = " + touchY);
            switch (event.getAction()) {
                // A finger down cancels the pending fade and restores full opacity. The update at
                // the end of this method applies it.
                case MotionEvent.ACTION_DOWN:
                    if (alphaRunnable != null) {
                        alphaHandler.removeCallbacks(alphaRunnable);
                        alphaRunnable = null;
                    }
                    floatLayoutParams.alpha = 1f;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The ball follows the finger. With a 100 px wide view and touchX 500, x = 500
                    // - 50 - 55 = 395. y is measured from the vertical centre because of
                    // CENTER_VERTICAL, so on a 1920 px tall screen touchY 1200 gives y = 240.
                    floatLayoutParams.x = touchX - (floatView.getWidth() / 2) - 55;   // 手指在悬浮球中点位置
                    floatLayoutParams.y = touchY - (DeviceUtils.getHeightPixels() / 2);
                    break;
                case MotionEvent.ACTION_UP:
                    // On release the ball snaps to the nearer side. On a 1080 px wide screen the
                    // split is 540 - 55 = 485. touchX 400 pins the ball at x 0 (direction 1,
                    // left), and touchX 600 with a 100 px view puts it at 1080 - 100 - 55 = 925
                    // (direction 0, right).
                    if (touchX <= DeviceUtils.getWidthPixels() / 2 - 55) {
                        floatLayoutParams.x = 0;
                        floatLayoutParams.y = touchY - (DeviceUtils.getHeightPixels() / 2);
                        // The news view on the side facing the screen centre is the one shown.
                        if (isShowNewsView) {
                            news_view_right.setVisibility(View.VISIBLE);
                            news_view_left.setVisibility(View.GONE);
                        }
                        direction = 1;
                    } else {
                        floatLayoutParams.x = DeviceUtils.getWidthPixels() - floatView.getWidth() - 55;
                        floatLayoutParams.y = touchY - (DeviceUtils.getHeightPixels() / 2);
                        if (isShowNewsView) {
                            news_view_right.setVisibility(View.GONE);
                            news_view_left.setVisibility(View.VISIBLE);
                        }
                        direction = 0;
                    }
                    // A drag leaves the ball fully on screen, so it is no longer tucked and the
                    // next fade can run.
                    isMShow = false;
                    delayedSetFloatViewAplah(direction);
                    break;
                default:
                    break;
            }
            LogUtil.d("悬浮窗坐标 x = " + floatLayoutParams.x + " y = " + floatLayoutParams.y);
            // Pushes every change made above, including the opacity set on finger down.
            mWindowManager.updateViewLayout(floatView, floatLayoutParams);
            // Returning false leaves the event unconsumed, so the view's click handling still sees
            // it.
            return false;
        }
    };

    /**
     * 点击悬浮球：收起状态时将悬浮球移回屏幕内。
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A tucked ball slides back out. Otherwise the pending fade is cancelled and the news
            // views are turned off.
            if (isMShow) {
                moveFloatViewAnimation(direction, true);
            } else {
                alphaHandler.removeCallbacks(alphaRunnable);
                isShowNewsView = false;
                // 判断悬浮球在屏幕左方还是屏幕右方
                boolean isLeft = floatLayoutParams.x < (DeviceUtils.getWidthPixels() / 2);
            }
        }
    };

    /**
     * 悬浮球的移动动画
     */
    private void moveFloatViewAnimation(final int direction, final boolean isShow) {
        // The flag changes before the animation starts, so the fade and click logic see the new
        // state at once.
        isMShow = !isShow;
        int startX = floatLayoutParams.x;
        int endX ;
        // Showing animates from two thirds of the width beyond the current x back to that x.
        // Tucking animates outward from the current x by the same amount. With a 90 px view, a
        // left ball at x 0 tucks to -60, and a right ball at 925 tucks to 985.
        if (isShow) {
            if (direction == 0) {
                startX = floatLayoutParams.x + floatView.getWidth() * 2 / 3;
                endX = floatLayoutParams.x;
            } else {
                startX = floatLayoutParams.x - floatView.getWidth() * 2 / 3;
                endX = floatLayoutParams.x;
            }
        } else {
            if (direction == 0) {
                endX = floatLayoutParams.x + floatView.getWidth() * 2 / 3;
            } else {
                endX = floatLayoutParams.x - floatView.getWidth() * 2 / 3;
            }
        }
        LogUtil.d("direction = " + direction + "  startX = " + startX + "  endX = " + endX + "  isShow = " + isShow + "  floatView.getWidth() = " + floatView.getWidth() + "   floatView.getWidth() * 2 / 3 = " + floatView.getWidth() * 2 / 3);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(startX, endX);
        valueAnimator.setDuration(500);
        // Copied into a final local so the update listener can compare each frame against it.
        final int finalEndX = endX;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // If removeFloatView ran mid-animation, the animation stops before it updates a
                // view that is no longer in the window.
                if (!isAddFloat) {
                    valueAnimator.cancel();
                    return;
                }
                int xValue = (int) valueAnimator.getAnimatedValue();
                floatLayoutParams.x = xValue;
                mWindowManager.updateViewLayout(floatView, floatLayoutParams);
                // Only during a tuck, once a frame reaches endX, is the ball image swapped for the
                // edge image of that side.
                if (!isShow && ((direction == 0 && xValue >= finalEndX) || (direction == 1 && xValue <= finalEndX))) {
                    if (direction == 0 && xValue >= finalEndX) {
                        img_float.setImageResource(ResourceIdUtil.getDrawableId(mActivity, "dkw_float_hide_view_right"));
                    } else if (direction == 1 && xValue <= finalEndX) {
                        img_float.setImageResource(ResourceIdUtil.getDrawableId(mActivity, "dkw_float_hide_view_left"));
                    }
                }
            }
        });
        valueAnimator.start();
        // On a show the normal image is set at once, as the slide begins.
        if (isShow) {
            img_float.setImageResource(ResourceIdUtil.getDrawableId(mActivity, "dkw_float_view"));
        }
    }

}
