/*
 * Draws an eight-sector prize wheel as a square custom view and spins it with a decelerating
 * rotation animation to land on a chosen prize. setDataList must be called before the first draw,
 * because onDraw reads one prize and one bitmap per sector. onDraw lays the sectors out clockwise
 * and draws each prize's name along the sector's outer arc and its icon partway toward the centre.
 * It also records each sector's start angle in angles, which both the touch handler and the
 * end-of-spin callback search to turn an angle into a sector position. rotate reports the chosen
 * prize's name to a RotateListener once the animation finishes.
 */
package com.zalrator.game.gmstore.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.zalrator.game.gmstore.dao.CjzpDataBean;
import com.zalrator.game.gmstore.utils.DensityTool;

import java.util.Arrays;
import java.util.List;

public class PieViewLandscapeCJZP extends View {

    private static final String TAG = "PieViewLandscapeCJZP";
    private float mTextSize;
    private Paint mBgPaint;
    private Paint mArcPaint;
    private Paint mTextPaint;
    /**
     * Sector count; sweepAngle, the angles array, text centring and the spin arithmetic all divide
     * by it, giving 45 degrees per sector.
     */
    private int mCount = 8;
    private int[] sectorColor = {Color.parseColor("#00000000"), Color.parseColor("#00000000")};
    Context mCtx;
    private RectF sectorRectF;
    List<? extends CjzpDataBean.DataBean.PropListBean> mRopList;
    private int startAngle;
    private int sweepAngle;
    private int rotateToPosition;
    /**
     * Filled in onDraw with the sectors' start angles in ascending order, -114, -69, -24 and so on
     * up to 201, so it stays sorted for Arrays.binarySearch.
     */
    private int[] angles = new int[mCount];

    private ObjectAnimator animator;
    private int position;
    private int mRadius;
    int imageWidth;

    public interface ItemImageListener {
        void value(String type, String num, int w, int h, int i);
    }

    public PieViewLandscapeCJZP(Context context) {
        this(context, null);
    }

    public PieViewLandscapeCJZP(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieViewLandscapeCJZP(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mCtx = context;
        init();
    }

    private int mCenter;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 设置直径
         */
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The view is forced square on the smaller measured side. For example, size 600 with 30 px
        // left padding gives mCenter 300 and mRadius 270 + 20 = 290.
        int size = Math.min(width, height);
        mCenter = size / 2;
        mRadius = (size - getPaddingLeft() * 2) / 2 + 20;
        Log.e("devlog", mRadius + "");
        setMeasuredDimension(size, size);
    }

    private void init() {
        mTextSize = DensityTool.dp2px(mCtx, 12);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(Color.parseColor("#00000000"));
        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch coordinates are taken relative to the wheel centre, which is (mCenter,
                // mCenter) because the view is square.
                float x1 = event.getX() - mCenter;
                float y1 = event.getY() - mCenter;

                float a;
                float degrees = 0;
                if (x1 < 0 && y1 > 0) {
                    a = 202;
                    degrees = (float) Math.toDegrees(Math.atan(x1 / y1));
                    degrees = degrees + a;
                } else if (x1 < 0 && y1 < 0) {
                    a = 202;
                    degrees = (float) Math.toDegrees(Math.atan(x1 / y1));
                    degrees = degrees + a;
                } else if (x1 > 0 && y1 < 0) {
                    a = 382;
                    degrees = (float) Math.toDegrees(Math.atan(x1 / y1));
                    degrees = degrees + a;
                } else {
                    // For example, a touch at (10, 10) from the centre gives atan(1) = 45 degrees,
                    // plus 22 gives 67. That lies between 66 and 111 in angles, so the insertion
                    // point is 5.
                    a = 22;
                    degrees = (float) Math.toDegrees(Math.atan(x1 / y1));
                    degrees = degrees + a;
                }
                int distance = (int) Math.sqrt(x1 * x1 + y1 * y1);
                if (distance < mRadius) {
                    // The angle is never an exact sector start here, so binarySearch returns
                    // -(insertionPoint) - 1, and this expression recovers the insertion point as
                    // the position. Touches at or beyond mRadius leave position unchanged.
                    position = -Arrays.binarySearch(angles, (int) degrees) - 1;
                }
                return true;
        }

        return super.onTouchEvent(event);
    }

    public void setDataList(List<? extends CjzpDataBean.DataBean.PropListBean> dataList, List<Bitmap> bitmap) {
        this.mRopList = dataList;
        this.mBitmap = bitmap;
    }

    public List<? extends CjzpDataBean.DataBean.PropListBean> getDataList() {
        return mRopList;
    }

    List<Bitmap> mBitmap;

    @Override
    protected void onDraw(Canvas canvas) {
        float startX = mCenter;
        float startY = mCenter;
        float radius = mCenter - getPaddingLeft() / 2;
        canvas.drawCircle(startX, startY, radius, mBgPaint);
        // Integer division, so 360 / 8 gives 45 degrees per sector.
        sweepAngle = (int) 360 / mCount;
        startAngle = -114;
        float left = getPaddingLeft();
        float top = getPaddingLeft();
        float right = mCenter * 2 - getPaddingLeft();
        float bottom = mCenter * 2 - getPaddingLeft();
        // The arc bounds inset the square by the left padding on every side, so padding is treated
        // as uniform.
        sectorRectF = new RectF(left, top, right, bottom);
        for (int i = 0; i < mCount; i++) {
            // Both branches set the same colour, so the valuable flag currently has no visible
            // effect.
            if (mRopList.get(i).getValuable() == 2) {
                mTextPaint.setColor(Color.BLACK);
            } else {
                mTextPaint.setColor(Color.BLACK);
            }
            mArcPaint.setColor(sectorColor[i % 2]);
            // The true flag draws a wedge through the centre rather than an open arc.
            canvas.drawArc(sectorRectF, startAngle, sweepAngle, true, mArcPaint);

            // drawTexts and drawIcons read the startAngle field, so they must run before it is
            // advanced at the end of this iteration.
            drawTexts(canvas, mRopList.get(i).getGoods_name());

            drawIcons(canvas, mBitmap.get(i));
            angles[i] = startAngle;

            Log.e("绘制图片", startAngle + "--");
            startAngle += sweepAngle;
        }

        super.onDraw(canvas);
    }

    private void drawIcons(Canvas canvas, Bitmap bitmap) {
        // A prize whose icon failed to load keeps its place in the list with no bitmap.
        if (bitmap == null) {
            return;
        }
        imageWidth = DensityTool.dp2px(mCtx, 15);

        // 图标放在扇区中线上、半径一半处
        int startAngle1 = startAngle + sweepAngle / 2;
        float s = (float) (startAngle1 * Math.PI / 180);
        float x = (float) (mCenter + (mRadius / 2) * Math.cos(s));
        float y = (float) (mCenter + (mRadius / 2) * Math.sin(s));

        // imageWidth is a half-size, so the icon occupies a 30 dp square centred on the point.
        canvas.drawBitmap(bitmap, null, new RectF(x - imageWidth, y - imageWidth, x + imageWidth, y + imageWidth), null);

    }

    private void drawTexts(Canvas canvas, String text) {
        Path path = new Path();
        path.addArc(sectorRectF, startAngle, sweepAngle);

        float textWidth = mTextPaint.measureText(text);

        // This is half of one sector's arc length minus half the text width, which centres the
        // text along the sector's arc.
        int hOffset = (int) ((mRadius * 2 * Math.PI / mCount / 2) - textWidth / 2.0f);

        int sweepAngle2 = 360 / mCount;

        // For example, with mRadius 290 this is 45 * π * 290 / 180, about 227 px, so text wider
        // than 181 px gets shortened.
        int lengthCount = (int) (sweepAngle2 * Math.PI * mRadius / 180);//弧长
        String temp;
        // Over-long names keep only their first two, three or four characters plus "..", and are
        // re-centred using the shortened width.
        if (textWidth > lengthCount * 4 / 5) {
            int a = text.length();

            int b = a / 2;
            if (text.length() == 2) {
                temp = text.substring(0, 2);
            } else if (text.length() == 3) {
                temp = text.substring(0, 3);
            } else {
                temp = text.substring(0, 4);
            }
            text.substring(b, text.length());
            canvas.drawTextOnPath(temp + "..", path, (int) ((mRadius * 2 * Math.PI / mCount / 2) - mTextPaint.measureText(temp + "..") / 2.0f) + DensityTool.dp2px(mCtx, -5), mRadius / 5, mTextPaint);


        } else {
            // A 5 dp shift back along the arc is applied in both branches, and the vertical offset
            // of mRadius / 5 moves the text off the arc line.
            canvas.drawTextOnPath(text, path, hOffset + DensityTool.dp2px(mCtx, -5), mRadius / 5, mTextPaint);
        }

    }

    public void setListener(RotateListener listener) {
        this.listener = listener;
    }

    private RotateListener listener;

    public void setItemImageVewListener(ItemImageListener itemImageListener) {
        this.itemImageListener = itemImageListener;
    }

    private ItemImageListener itemImageListener;

    public void setValue(String type, String num) {

    }

    public interface RotateListener {
        void value(String type);
    }

    public static int px2dip(Context context, float pxValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncation rounds to the nearest dp. For example, 30 px at density 2
        // gives 15.5, which truncates to 15.
        return (int) (pxValue / scale + 0.5f);

    }

    public void rotate(final int index) {
        // For example, index 5 gives 45 * 3 = 135 degrees.
        rotateToPosition = 360 / mCount * (mCount - index);
        // 1800 degrees is five full turns, and each index step takes 45 degrees back off it. Every
        // call starts again from rotation 0 rather than from the current angle.
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 1800f - index * 45f);
        animator.setDuration(5000);
        animator.setRepeatCount(0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setAutoCancel(true);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    // The stored angle is mapped through 270 and wrapped into (0, 360]. For index
                    // 5, 270 - 135 = 135, which falls between 111 and 156 in angles, so position
                    // becomes 6. For index 2, 270 - 270 = 0 is replaced by 270, giving insertion
                    // point 8.
                    rotateToPosition = 270 - rotateToPosition;
                    if (rotateToPosition < 0) {
                        rotateToPosition = rotateToPosition + 360;
                    } else if (rotateToPosition == 0) {
                        rotateToPosition = 270;
                    }
                    position = -Arrays.binarySearch(angles, rotateToPosition) - 1;
                    // The listener receives the name at the requested index, not at the computed
                    // position.
                    listener.value(mRopList.get(index).getGoods_name());
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * 判断是否是平板
     *
     * @param context
     * @return 平板返回 True，手机返回 False
     */
    public static boolean isPad(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // These are width and height in inches, squared; the diagonal then follows by Pythagoras.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        // 屏幕尺寸
        double screenInches = Math.sqrt(x + y);
        // 不小于7英寸则为Pad
        if (screenInches >= 7.0) {
            return true;
        }
        return false;
    }

}
