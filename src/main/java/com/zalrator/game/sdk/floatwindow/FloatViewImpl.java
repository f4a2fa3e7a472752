/*
 * Shows a draggable floating ball over the host activity in its own application window and snaps
 * it to the nearer screen edge with a bounce. getInstance creates a single instance that inflates
 * the layout and adds it to the WindowManager. The window manager, layout, layout params, side
 * flag and init flag are static, so the static hide, show, remove and re-snap helpers reach them
 * without an instance. Each touch first moves the window and labels the edge zone. setTheFlyButton
 * then drags the ball on down and move, and on up or cancel starts a snap animation and uses
 * checkTime to decide whether the press was a tap that opens the user center dialog.
 * FloatViewConfig.ANIMATOR_RUNNING stops setTheFlyButton from moving the ball or starting another
 * snap until 500 ms after an animation ends.
 */
package com.zalrator.game.sdk.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrator.game.frame.ELSdkManager;
import com.zalrator.game.sdk.config.FloatViewConfig;
import com.zalrator.game.sdk.utils.SaveUserInfoManager;
import com.zalrator.game.sdk.view.UserCenterFragment;
import com.zalrator.game.utils.DimensionUtil;
import com.zalrator.game.utils.ResourceIdUtil;

/**
 * Instances share the static window fields, and getInstance keeps at most one live instance until
 * removeFloat clears it.
 */
public class FloatViewImpl {
    /**
     * 悬浮球+悬浮窗
     **/
    private static WindowManager mWindowManager;
    /**
     * Host activity that supplies the window manager, resources, screen size and the fragment
     * manager for the user center dialog.
     */
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Root of the inflated ball layout and the view added to the window; it is static so hidFloat,
     * ShowFloat, removeFloat and checkHorizontalAndVertical can act on it without an instance.
     */
    private static RelativeLayout mFloatLayout;
    private ImageView mFloatView;
    /**
     * Window params whose x and y are offsets from the top-left corner because of the LEFT|TOP
     * gravity set in createFloatView; every move edits this object and pushes it with
     * updateViewLayout.
     */
    private static WindowManager.LayoutParams wmParams;
    /**
     * 列表项
     **/
    private LinearLayout item_lay, float_item_gift_lay, float_item_server_lay, float_item_user_lay, float_item_logout_lay;
    private ImageView float_item_id, float_fanli, float_fanli1, iv_new_message, iv_new_message2;
    /**
     * Edge label recomputed on each touch: "LEFT" or "RIGHT" when the finger is within a sixth of
     * the screen width of that edge, otherwise "other"; the click handler picks the ball image
     * from it.
     */
    private String flag = "other";
    /**
     * Set true once the ball's first posted runnable runs and reset by removeFloat;
     * checkHorizontalAndVertical does nothing until it is true.
     */
    private static boolean isInitFloat = false;
    private String leftImageUrl, rightImageUrl, completeImageUrl;
    private Handler handler;
    private Runnable runnable;
    private int k = 0;
    private static FloatViewImpl instance;
    /**
     * While true, each drag re-hides the fanli images; floatClick sets it false, and nothing here
     * sets it back.
     */
    private boolean fanlishow = true;

    /**
     * 请求码
     **/
    public static int INTO_MAIN_REQUEST_CODE = 1001;

    /**
     * activity是否显示悬浮球
     **/
    private boolean isShow = false;

    protected static final String TAG = "FloatActivity";
    private int statusBarHeight;
    /*悬浮球默认停靠在左侧*/
    private static boolean isLeft = true;
    boolean isOne = true;

    /**
     * Snap animation length in milliseconds; the first animation after creation runs for twice
     * this, 2000 ms.
     */
    int animatorTime = 1000;

    private FloatViewImpl (Activity context) {
        init(context);
    }

    /**
     * The context is used only when no instance exists, so later calls return the existing
     * instance even when they pass another activity. If construction throws, the exception is
     * printed and null is returned, so callers must handle null.
     */
    public static synchronized FloatViewImpl getInstance(Activity context) {
        if (instance == null) {
            try {
                instance = new FloatViewImpl(context);

            } catch (Exception e) {

                e.printStackTrace();
            }

        }
        return instance;
    }

    /**
     * Reads the status bar height, touch slop and tap timeout before building the window, because
     * the touch handling depends on all three.
     */
    protected void init(Activity context) {
        mContext = context;
        initParameter(context);
        createFloatView();
    }

    private void createFloatView() {
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Log.e(TAG, "mWindowManager--->" + mWindowManager);
        // TYPE_APPLICATION ties the window to the activity, and FLAG_NOT_FOCUSABLE leaves key
        // input with the activity beneath.
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mFloatLayout = (RelativeLayout) inflater.inflate(ResourceIdUtil.getLayoutId(mContext, "wancms_float_layout"), null);
        // Once added, the ball sits at 0,0 until the first posted animation moves it.
        mWindowManager.addView(mFloatLayout, wmParams);

        init();
    }

    private void init() {
        // Child views are found by name through ResourceIdUtil, and every name must exist in the
        // layout because the results are used without null checks.
        mFloatView = (ImageView) mFloatLayout.findViewById(ResourceIdUtil.getIdByType(mContext, "id", "iv_float"));
        item_lay = (LinearLayout) mFloatLayout.findViewById(ResourceIdUtil.getIdByType(mContext, "id", "item_lay"));
        float_item_id = (ImageView) mFloatLayout.findViewById(ResourceIdUtil.getIdByType(mContext, "id", "float_item_id"));
        float_item_user_lay = (LinearLayout) mFloatLayout.findViewById(ResourceIdUtil.getIdByType(mContext, "id", "float_item_user_lay"));
        float_item_gift_lay = (LinearLayout) mFloatLayout.findViewById(ResourceIdUtil.getIdByType(mContext, "id", "float_item_gift_lay"));
        float_item_server_lay = (LinearLayout) mFloatLayout.findViewById(ResourceIdUtil.getIdByType(mContext, "id", "float_item_server_lay"));
        float_item_server_lay.setVisibility(View.GONE);
        float_item_logout_lay = (LinearLayout) mFloatLayout.findViewById(ResourceIdUtil.getIdByType(mContext, "id", "float_item_logout_lay"));
        float_fanli = (ImageView) mFloatLayout.findViewById(ResourceIdUtil.getIdByType(mContext, "id", "float_fanli"));
        float_fanli.setVisibility(View.GONE);
        float_fanli1 = (ImageView) mFloatLayout.findViewById(ResourceIdUtil.getIdByType(mContext, "id", "float_fanli1"));
        iv_new_message = (ImageView) mFloatLayout.findViewById(ResourceIdUtil.getIdByType(mContext, "id", "iv_new_message"));
        iv_new_message2 = (ImageView) mFloatLayout.findViewById(ResourceIdUtil.getIdByType(mContext, "id", "iv_new_message2"));

        // Measuring with UNSPECIFIED specs fills the measured width and height before any layout
        // pass; the touch code uses them to center the ball under the finger.
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Runs after the ball is attached: it marks the float as initialised, then bounces the
        // ball from mid-screen to the left edge.
        mFloatView.post(new Runnable() {
            @Override
            public void run() {
                isInitFloat = true;
                /*初始时悬浮球运动到左侧*/
                setFistAnimation();
            }
        });

        mFloatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public boolean onTouch(View view, MotionEvent event) {
                wmParams.alpha = 10;
                // Centers the ball under the finger with a fixed 15 px upward shift; on down and
                // move, displacement later in the same event overwrites x and y using
                // statusBarHeight instead.
                wmParams.x = (int) event.getRawX() - mFloatView.getMeasuredWidth() / 2;
                wmParams.y = (int) event.getRawY() - mFloatView.getMeasuredHeight() / 2 - 15;
                mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                // Distance from the finger to the right edge in raw screen pixels.
                double xwei =
                        DimensionUtil.getWidth(mContext) - event.getRawX();
                double ywei =
                        DimensionUtil.getHeight(mContext) - event.getRawY();
                flag = "other";
                // On a 1080 px wide screen a sixth is 180: at raw x 950 the distance to the right
                // edge is 130, so RIGHT; at 100, LEFT; at 500, other.
                if (xwei < DimensionUtil.getWidth(mContext) / 6) {
                    flag = "RIGHT";
                }
                // Checked after RIGHT, so a position that passes both tests ends up LEFT.
                if (event.getRawX() < DimensionUtil.getWidth(mContext) / 6) {
                    flag = "LEFT";
                }
                // Both branches hide both fanli images while fanlishow is true, whichever half the
                // finger is in.
                if (xwei > DimensionUtil.getWidth(mContext) / 2) {
                    if (fanlishow) {
                        float_fanli.setVisibility(View.GONE);
                        float_fanli1.setVisibility(View.GONE);

                    }
                } else {
                    if (fanlishow) {
                        float_fanli1.setVisibility(View.GONE);
                        float_fanli.setVisibility(View.GONE);

                    }
                }
                // Runs before setTheFlyButton, so on ACTION_UP the window is first placed at the
                // edge here and liftUp then starts its bounce from the finger's x.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mFloatView.setImageResource(ResourceIdUtil.getDrawableId(mContext, "wancms_fload_left"));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (flag.equals("LEFT")) {
                            // A negative x puts the window's left side 55 px beyond the left edge
                            // of the screen.
                            wmParams.x = -55;
                            mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                            mFloatView.setImageResource(ResourceIdUtil.getDrawableId(mContext, "wancms_fload_left"));
                            item_lay.setVisibility(View.GONE);
                        } else if (flag.equals("RIGHT")) {
                            wmParams.x = DimensionUtil.getWidth(mContext);
                            Log.i(TAG, "Y+RIGHT" + wmParams.y);
                            Log.i(TAG, "X+RIGHT" + wmParams.x);
                            mFloatView.setImageResource(ResourceIdUtil.getDrawableId(mContext, "wancms_fload_right"));
                            mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                            item_lay.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                }
                // These two flags are written on every touch event, including each move.
                SaveUserInfoManager.getInstance(mContext).saveActivityRed(false, mContext);
                SaveUserInfoManager.getInstance(mContext).saveFloatRed(true, mContext);

                // The return value comes from isClick, which checkTime updates only on up or
                // cancel, so during down and move it still holds the previous gesture's result.
                setTheFlyButton(view, event);
                return getClickOnTheSuspensionBall(view, event);
            }

        });

        item_lay.setVisibility(View.GONE);
        mFloatView.setOnClickListener(onclick);
        float_item_id.setOnClickListener(onclick);
        float_item_gift_lay.setOnClickListener(onclick);
        float_item_server_lay.setOnClickListener(onclick);
        float_item_user_lay.setOnClickListener(onclick);
        float_item_logout_lay.setOnClickListener(onclick);
        // Returning true consumes the long press, so it is not followed by a click.
        mFloatView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * 隐藏
     **/
    public static void hidFloat() {
        // Only hides the layout; the window stays added and keeps its position.
        if (mFloatLayout != null) {
            mFloatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Detaches the window and clears the singleton and init flag so the next getInstance builds a
     * new window; with no instance it does nothing.
     */
    public static void removeFloat() {
        if (mFloatLayout != null && mWindowManager != null && instance != null) {
            mWindowManager.removeView(mFloatLayout);
            instance = null;
            isInitFloat = false;
        }
    }

    /**
     * 展示
     **/
    public static void ShowFloat() {
        if (mFloatLayout != null) {
            mFloatLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置activity是否显示悬浮球
     *
     * @param isShow true 显示 false 隐藏
     */
    public void setShow(boolean isShow) {
        // Only stored for callers to read back through isShow; it does not change the ball's
        // visibility.
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Clears the activity red-dot flag without opening anything.
     */
    public void jumpWeb() {
        SaveUserInfoManager.getInstance(mContext).saveActivityRed(false, mContext);
    }


    /**
     * Shared by the ball and the menu rows, which each dispatch on the clicked view's id.
     */
    private View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This branch matches the root layout's id: it sets the side image from flag, opens
            // the user center dialog and returns early.
            if (v.getId() == mFloatLayout.getId()) {
                //点击悬浮球
                if (flag.equals("RIGHT")) {
                    mFloatView.setImageResource(ResourceIdUtil.getDrawableId(mContext, "wancms_fload_right"));
                } else if (flag.equals("LEFT")) {
                    mFloatView.setImageResource(ResourceIdUtil.getDrawableId(mContext, "wancms_fload_left"));
                } else if (flag.equals("other")) {
                    mFloatView.setImageResource(ResourceIdUtil.getDrawableId(mContext, "wancms_fload_right"));
                }
                // The platform FragmentManager is used, and the dialog is shown under the tag
                // "floatWebFragment", the same tag floatClick uses.
                FragmentManager fm = mContext.getFragmentManager();
                new UserCenterFragment().show(fm, "floatWebFragment");
                return;
            } else if (v.getId() == float_item_user_lay.getId()) {
                //个人中心
                item_lay.setVisibility(View.GONE);
                Log.i(TAG, " item_lay  = " + flag);
                if (flag.equals("RIGHT")) {
                    mFloatView.setImageResource(ResourceIdUtil.getDrawableId(mContext, "wancms_fload_right"));
                } else if (flag.equals("LEFT")) {
                    mFloatView.setImageResource(ResourceIdUtil.getDrawableId(mContext, "wancms_fload_left"));
                } else if (flag.equals("other")) {
                    mFloatView.setImageResource(ResourceIdUtil.getDrawableId(mContext, "wancms_fload_right"));
                }
            }
            // Not chained to the branches above, so a user-row click also runs these checks, which
            // do not match it.
            if (v.getId() == float_item_server_lay.getId()) {
                item_lay.setVisibility(View.GONE);
            } else if (v.getId() == float_item_logout_lay.getId()) {//退出
                item_lay.setVisibility(View.GONE);
                // The logout row hands off to the SDK manager to switch user.
                ELSdkManager.getInstace().sdkSwitchUser();
            }
        }
    };

    /**
     * Tap action: clears the activity red dot, hides the menu and fanli images, stops later drags
     * from touching fanli, resets the ball image and opens the user center dialog.
     */
    private void floatClick() {
        SaveUserInfoManager.getInstance(mContext).saveActivityRed(false, mContext);
        SaveUserInfoManager.getInstance(mContext).saveFloatRed(true, mContext);
        item_lay.setVisibility(View.GONE);
        float_fanli.setVisibility(View.GONE);
        float_fanli1.setVisibility(View.GONE);
        fanlishow = false;
        mFloatView.setImageResource(ResourceIdUtil.getDrawableId(mContext, "wancms_fload"));
        FragmentManager fm = mContext.getFragmentManager();
        new UserCenterFragment().show(fm, "floatWebFragment");

    }


    /**
     * When the ball is docked on the right, this re-reads the current screen width and moves x to
     * it so the ball stays on the right edge after the width changes.
     */
    public static void checkHorizontalAndVertical(Context context) {
        if (isInitFloat && mFloatLayout != null && !isLeft) {
            wmParams.x = DimensionUtil.getWidth(context);
            mWindowManager.updateViewLayout(mFloatLayout, wmParams);

        }
    }


    /*初始化参数*/
    private void initParameter(Context context) {
        /*竖直水平差，即状态栏高度*/
        statusBarHeight = getStatusBarHeight(context);
        /*判定滑动的最小移动值*/
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        /*系统认为的判断单击，没有移动的时间 单位毫秒*/
        tapTimeout = ViewConfiguration.getLongPressTimeout();
    }

    /**
     * 获取手机状态栏高度
     */
    private int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // The status bar height is looked up by name among the platform's own dimension resources.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /*非单击时消费触摸事件*/
    private boolean getClickOnTheSuspensionBall(View view, MotionEvent event) {
        // Returns true, consuming the event, when isClick is false, and false when the last
        // checkTime judged a tap.
        boolean takeOver = false;
        if (!isClick) {
            takeOver = false;
        } else {
            takeOver = true;
        }
        return !takeOver;
    }

    /**
     * Recorded on each press, but not read anywhere in this class.
     */
    int floatStartWidth;
    static int touchSlop;
    /**
     * 按键点击时间
     */
    static int tapTimeout;
    /**
     * Start time and position of the current press, shared statically and compared by checkTime on
     * up or cancel.
     */
    static long startTime;
    static float downRawX, downRawY;
    static boolean isClick = false;

    /**
     * 按触摸事件类型处理悬浮球
     */
    private void setTheFlyButton(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                /*记录按下时宽*/
                floatStartWidth = view.getWidth();

                startTime = System.currentTimeMillis();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Moving on press too makes the ball jump at once to be centered under the finger.
                displacement(view, event);
                break;
            case MotionEvent.ACTION_UP:
                /*悬浮球位置调整*/
                liftUp(view, event);

                // The tap check runs after liftUp has started the snap, so a tap both bounces the
                // ball to its edge and opens the user center.
                long stopTime = System.currentTimeMillis();
                checkTime(startTime, stopTime, event);
                if (isClick) {
                    floatClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                displacement(view, event);
                break;
            // Cancel is handled like up: the ball still snaps and may still count as a tap.
            case MotionEvent.ACTION_CANCEL:
                /*悬浮球位置调整*/
                liftUp(view, event);
                long stopTime1 = System.currentTimeMillis();
                checkTime(startTime, stopTime1, event);

                if (isClick) {
                    floatClick();
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:
                // Outside touches only collapse the item list.
                item_lay.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 判定点击与移动
     *
     * @param startTime 按下的时间
     * @param stopTime  弹起的时间
     * @param event     弹起的触摸事件
     */
    private void checkTime(long startTime, long stopTime, MotionEvent event) {
        // A press counts as a tap when it is shorter than the system long-press timeout and the
        // finger lifts within touchSlop of where it went down. For example, with a 400 ms timeout
        // and a 16 px slop, a 150 ms press that moved 5 px is a tap, while a 500 ms press or an
        // 80 ms flick of 50 px is not.
        long time = stopTime - startTime;
        if (time < tapTimeout && Math.abs(event.getRawX() - downRawX) < touchSlop && Math.abs(event.getRawY() - downRawY) < touchSlop) {
            isClick = true;
        } else {
            isClick = false;
        }
        Log.i(TAG, startTime + "startTime = " + stopTime + " stopTime = " + "time = " + time);
    }

    /**
     * 滑动
     */
    private void displacement(View view, MotionEvent event) {
        // Skipped while a snap runs and for 500 ms after, so the animator and the finger never
        // both write wmParams.x.
        if (!FloatViewConfig.ANIMATOR_RUNNING) {
            /*调整左右两侧快捷悬浮*/
            setPendantLocation(event);

            wmParams.x = (int) event.getRawX() - view.getMeasuredWidth() / 2;
            // statusBarHeight is taken off raw y as the vertical offset between screen coordinates
            // and window y.
            wmParams.y = (int) event.getRawY() - view.getMeasuredHeight() / 2 - statusBarHeight;
            mWindowManager.updateViewLayout(mFloatLayout, wmParams);
        }
    }

    /*调整左右两侧快捷悬浮*/
    private void setPendantLocation(MotionEvent event) {
        // Calling isLeft here also updates the static side flag on every move, even though both
        // branches hide the same images.
        if (isLeft(event.getRawX())) {
            if (fanlishow) {
                float_fanli.setVisibility(View.GONE);
                float_fanli1.setVisibility(View.GONE);
            }
        } else {
            if (fanlishow) {
                float_fanli1.setVisibility(View.GONE);
                float_fanli.setVisibility(View.GONE);
            }
        }
    }

    /*检查是否靠近左边，并返回true false*/
    private boolean isLeft(float zx) {
        // Splits the screen at half width: on a 1080 px screen the cut is 540, so raw x 540 counts
        // as left and 541 as right. The result is also stored in the static isLeft that
        // checkHorizontalAndVertical reads.
        int windowWidth = DimensionUtil.getWidth(mContext) / 2;
        isLeft = true;
        if (zx > windowWidth) {
            isLeft = false;
        }
        return isLeft;
    }

    /**
     * 抬起时调用悬浮球位置调整
     */
    private void liftUp(View view, MotionEvent event) {
        /*判断悬浮球是否正在运动当中*/
        if (!FloatViewConfig.ANIMATOR_RUNNING) {
            /*悬浮球正在运动*/
            FloatViewConfig.ANIMATOR_RUNNING = true;
            // The running flag is raised before starting, so another up or cancel during the
            // bounce cannot start a second animation; endAnimator lowers it.
            suspendedBallAnimation(view, event, isLeft(event.getRawX()), animatorTime);
        }
    }


    /*初始时悬浮球运动到左侧*/
    private void setFistAnimation() {
        if (mFloatLayout != null && mFloatView != null) {

            // Puts the ball a quarter of the way down, for example y 480 on a 1920 px tall screen.
            wmParams.y = DimensionUtil.getHeight(mContext) / 4;
            // Starts at half width, so the ball bounces from the middle to x 0 over 2000 ms.
            suspendedBallAnimation(mFloatView, DimensionUtil.getWidth(mContext) / 2, true, animatorTime * 2);
        }
    }


    /*设置悬浮球动画*/
    private void suspendedBallAnimation(View view, MotionEvent event, boolean isLeft, int animatorTime) {
        // The animation starts from the finger's raw x, not from the window's current x.
        int zx = (int) event.getRawX();
        suspendedBallAnimation(view, zx, isLeft, animatorTime);
    }

    /*设置悬浮球动画*/
    private void suspendedBallAnimation(View view, int zx, boolean isLeft, int animatorTime) {
        BounceInterpolator interpolator = new BounceInterpolator();
        ValueAnimator va = null;
        // Animates window x from zx to 0 or to the screen width; with zx 700 on a 1080 px screen
        // heading right, the values run from 700 to 1080 and bounce near the end.
        if (isLeft) {
            va = ValueAnimator.ofInt(zx, 0);
        } else {
            va = ValueAnimator.ofInt(zx, DimensionUtil.getWidth(mContext));
        }

        va.setDuration(animatorTime);
        va.setInterpolator(interpolator);
        va.start();
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The animated value is the window x coordinate, not a play time.
                int curPlayTime = (Integer) animator.getAnimatedValue();
                wmParams.x = curPlayTime;

                mWindowManager.updateViewLayout(mFloatLayout, wmParams);
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end image is set, and the running flag is released, only from here.
                setEndFloatingBallPicture(isLeft, view);
                endAnimator();
            }
        });
    }

    /*动画最后，悬浮球图片*/
    private void setEndFloatingBallPicture(boolean isLeft, View view) {
        mFloatView.setImageResource(ResourceIdUtil.getDrawableId(mContext, "wancms_fload"));
        if (isLeft) {
            mFloatView.setImageResource(ResourceIdUtil.getDrawableId(mContext, "wancms_fload_left"));

        } else {
            // Re-applies the right-edge x after the bounce, the same position
            // checkHorizontalAndVertical restores later.
            wmParams.x = DimensionUtil.getWidth(mContext);
            mWindowManager.updateViewLayout(mFloatLayout, wmParams);
            mFloatView.setImageResource(ResourceIdUtil.getDrawableId(mContext, "wancms_fload_right"));
        }
    }

    /*动画结束*/
    private void endAnimator() {
        // A background thread holds ANIMATOR_RUNNING true for another 500 ms, so a touch just
        // after the bounce does not drag or re-snap the ball.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    FloatViewConfig.ANIMATOR_RUNNING = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
