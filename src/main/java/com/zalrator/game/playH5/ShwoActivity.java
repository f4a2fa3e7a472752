/*
 * Shows a full-screen WebView whose address is built from a '|'-separated string in the intent
 * extra "data". onCreate passes that string to getUrl, which mixes five of its fields with fixed
 * values, signs the sorted key=value pairs with MD5 and returns them as a query string. The
 * WebView then loads that string with JavaScript on and caching off.
 */
package com.zalrator.game.playH5;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zalrator.game.utils.LogUtil;
import com.zalrator.game.utils.MD5Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ShwoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null if the extra is absent, and the split in getUrl then throws a
        // NullPointerException.
        String data = getIntent().getStringExtra("data");


        String getUrl = getUrl(data);
        LogUtil.log("shwo url-->>" + getUrl);

        //webaiew ui
        LinearLayout linearLayout = new LinearLayout(ShwoActivity.this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setBackgroundColor(0xFFFFFFFF);
        WebView webView = new WebView(ShwoActivity.this);
        linearLayout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(linearLayout);

        webView.getSettings().setJavaScriptEnabled(true);// 设置支持javascript脚本
        webView.getSettings().setAllowFileAccess(true); // 允许访问文件
        webView.getSettings().setBuiltInZoomControls(false); // 设置显示缩放按钮

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setBlockNetworkImage(false);// 解决图片不显示
        // A wide viewport together with overview mode lays the page out at its declared width and
        // zooms out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);// 支持双击
        webView.getSettings().setSupportZoom(true);                 //支持缩放(适配手机屏幕)
        webView.getSettings().setLoadWithOverviewMode(true);
        // Each load fetches from the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.requestFocus();
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView arg0, String arg1, Bitmap arg2) {
                super.onPageStarted(arg0, arg1, arg2);
            }


            @Override
            public void onPageFinished(WebView arg0, String arg1) {

                super.onPageFinished(arg0, arg1);
            }

            // This only logs the link; returning the base result lets the WebView load the link
            // itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView arg0, String arg1) {

                LogUtil.log("show url--->>" + arg1);
                return super.shouldOverrideUrlLoading(arg0, arg1);
            }
        });

        webView.loadUrl(getUrl);

    }


    /**
     * This needs at least seven fields and reads indices 0, 2, 3, 4 and 6. split drops trailing
     * empty strings, so "u|x|s|r|n|y|" gives six fields and ppp[6] throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getUrl(String p) {

        // 传入数据以 | 分隔
        String[] ppp = p.split("\\|");
        String name = "username";
        String game = "game";
        String server = "server";
        String channel = "channel";
        String roleid = "roleid";
        String rolename = "rolename";
        String amount = "amount";
        String info = "info";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(name, ppp[0]);
        map.put(game, "qysdktestdemo_iso");       //游戏ID
        map.put(server, ppp[2]);  //测试服
        map.put(channel, "yingyongb_mian"); //渠道ID
        map.put(roleid, ppp[3]);    //角色ID
        map.put(rolename, ppp[4]);//角色名称
        map.put(amount, "10");          //充值金额
        map.put(info, ppp[6]);         //透传信息


        // Sorting fixes the pair order as amount, channel, game, info, roleid, rolename, server,
        // username.
        Set<String> sKey = map.keySet();
        List<String> list = new ArrayList<>(sKey);
        Collections.sort(list);
        LogUtil.log("------------------");
        StringBuffer sb = new StringBuffer();
        StringBuffer append = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            // sb joins the pairs with no separator for signing, while append puts '&' before each
            // pair; for example, u|x|s|r|n|y|i gives sb
            // "amount=10channel=…info=iroleid=rrolename=nserver=susername=u".
            sb.append(list.get(i) + "=" + map.get(list.get(i)));
            append.append("&" + list.get(i) + "=" + map.get(list.get(i)));
        }

        LogUtil.log("---sb=====" + sb);
        String md5string = MD5Utils.stringToMD5(sb.toString());
        LogUtil.log("---md5string=====" + md5string);

        // The sign is the MD5 of sb and goes last, so the result looks like
        // "&amount=10&…&username=u&sign=<md5>" and begins with '&'.
        append.append("&sign=" + md5string);
        LogUtil.log("---append --" + append.toString());

        return "" + append.toString();
    }
}
