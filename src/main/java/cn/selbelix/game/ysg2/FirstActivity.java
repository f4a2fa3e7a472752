/*
 * Shows a plain white screen for two seconds as a splash, then opens MainActivity and closes
 * itself.
 */
package cn.selbelix.game.ysg2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

public class FirstActivity extends Activity
{
    //定义权限属组
    private static String[] permissions={Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    private String[] denied;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LinearLayout headPic = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headPic.setBackgroundColor(Color.WHITE);    //设置背景颜色
        headPic.setLayoutParams(params);   //设置布局参数
        setContentView(headPic);

        // 开启一个闪屏时间
        new Handler().postDelayed(new Runnable()
        {
            // The Handler was created on the UI thread in onCreate, so this runs on that thread
            // once the 2000 ms delay has passed.
            public void run()
            {
                goMain();
            }
        }, 2000);
    }

    /*跳转到主页面*/
    private void goMain()
    {
        Intent intent = new Intent(FirstActivity.this, MainActivity.class);     //第一个界面跳转
        startActivity(intent);
        // Finishing takes the splash off the back stack, so Back in MainActivity cannot return to
        // this blank screen.
        FirstActivity.this.finish();    //结束当前activity
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    protected void onPause()
    {
        super.onPause();
    }
}
