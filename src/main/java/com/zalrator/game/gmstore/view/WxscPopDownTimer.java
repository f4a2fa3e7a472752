/*
 * Shows a non-interactive popup that steps one image through six drawables over a six-second
 * countdown, then notifies its listener and closes itself. The constructor inflates the layout,
 * sizes the window to the given dimensions and starts the timer field. On each tick the timer
 * picks a drawable from the whole seconds left. In the last second the listener's dispose(false)
 * is called once, guarded by mDisposed. When the countdown ends, the popup dismisses itself.
 */
package com.zalrator.game.gmstore.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zalrator.game.utils.ResourceIdUtil;

/**浮标倒计时*/
public class WxscPopDownTimer extends PopupWindow {
    Context mContx;
    int width, height;

    public WxscPopDownTimer(Context context, int screenWidth, int screenHeight,IPopuWindowListener listener) {
        mContx = context;
        this.width = screenWidth;
        this.height = screenHeight;
        this.mOnClickListener = listener;
        View view = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "ad_gm_prop_wxdc_djs"), null);
        setContentView(view);
        imgView = (ImageView) view.findViewById(ResourceIdUtil.getViewId(context, "wxsc_img_djs"));
        setWidth(width);
        setHeight(height);
       // With focus and touch turned off, the popup only shows the countdown and takes no input
       // while it runs.
       setFocusable(false);  
        setTouchable(false);
        setOutsideTouchable(false);
        // Field initializers run before this constructor body, so timer already exists here.
        // imgView is assigned above because every tick writes to it.
        timer.start();
    }
    ImageView imgView;
    
    /**
     * The timer runs 6000 ms and asks for a tick every 1 ms, so each one-second bucket below is
     * usually hit many times. Repeating setBackgroundResource with the same drawable just shows
     * the same frame again.
     */
    CountDownTimer timer = new CountDownTimer(6000, 1) {

        @Override
        public void onTick(long millisUntilFinished) {            
            // Whole seconds left pick the frame by integer division: 5999/1000 = 5 shows
            // gm_store_wxsc_0, 4999/1000 = 4 shows gm_store_wxsc_1, and 999/1000 = 0 shows
            // gm_store_wxsc_5.
            switch((int)(millisUntilFinished/1000)) {  
            case 5: 
                imgView.setBackgroundResource(ResourceIdUtil.getDrawableId(mContx, "gm_store_wxsc_0"));
                break;
            case 4: 
                imgView.setBackgroundResource(ResourceIdUtil.getDrawableId(mContx, "gm_store_wxsc_1"));
                break;
            case 3: 
                imgView.setBackgroundResource(ResourceIdUtil.getDrawableId(mContx, "gm_store_wxsc_2"));
                break;
            case 2:
                imgView.setBackgroundResource(ResourceIdUtil.getDrawableId(mContx, "gm_store_wxsc_3"));
                break; 
            case 1:
                imgView.setBackgroundResource(ResourceIdUtil.getDrawableId(mContx, "gm_store_wxsc_4"));
                break; 
            // Case 0 can run many times in the last second; dispose(false) is called only on
            // the first, and mOnClickListener must not be null by then.
            case 0:
                imgView.setBackgroundResource(ResourceIdUtil.getDrawableId(mContx, "gm_store_wxsc_5"));
                // Outside touches are allowed only once the final frame is reached.
                setOutsideTouchable(true);
                if (!mDisposed) {
                    mDisposed = true;
                    mOnClickListener.dispose(false);
                }
                break;
            }
        }

        @Override
        public void onFinish() {
            // The timer is cancelled before the window is dismissed, so no further ticks touch
            // imgView after the popup is gone.
            timer.cancel();
              WxscPopDownTimer.this.dismiss();
        }
    };
    
    /**
     * Starts false and is set on the first zero-second tick, so the listener is notified at most
     * once per popup.
     */
    private boolean mDisposed;
    private IPopuWindowListener mOnClickListener;
    public interface IPopuWindowListener{
        //关闭页面
        void dispose(boolean flage);
    }
}
