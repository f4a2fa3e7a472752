/*
 * Holds typed references to the widgets of one inflated login screen, grouped by page: loading,
 * account login, phone registration, password recovery, customer service, sub-accounts, real-name
 * verification and notices. The constructor stores the context and root view and runs initView at
 * once. initView first resolves each field by resource name through findViewByName, then applies
 * each page's positioning rules with ScreenUtils.addRuleByView. Callers then read the public
 * fields directly to attach listeners and change content. Ids are looked up by name at runtime, so
 * each name string here must match the layout's resource name exactly.
 */
package com.zalrator.game.sdk.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrator.game.utils.ResourceIdUtil;
import com.zalrator.game.utils.ScreenUtils;

public class LoginUIModel {
    /**
     * Used only to turn resource names into ids, and passed to ResourceIdUtil on every lookup.
     */
    private Context mContext;
    /**
     * Root of the inflated layout that every field is searched in, so it must already contain all
     * the named widgets when the constructor runs.
     */
    private View loginView;
    //加载页面
    public  ImageView img_loading;
    public TextView tv_loading_text;
    public  Button btn_connect_error;
    public  RelativeLayout rl_loading;

    public ImageView img_show_user_list;//用户历史登录记录
    public ListView lv_users;

    private LinearLayout dkwLogin;
    public TextView tv_ordinary_login;//普通登录

    public  LinearLayout rl_web;
    public WebView wv;
    public  Button btn_wv_ok;
    //账号密码登录页面
    public RelativeLayout cl_login;
    public EditText et_username;//账号
    public EditText et_password;//密码
    public Button btn_login;//登录
    public TextView tv_forget_password;//忘记密码

    public ImageView img_qq_login;
    public ImageView img_wx_login;

    public Button btn_goto_phone_regist;//手机注册
    public TextView  btn_goto_change_password;

    public ImageView img_show_password;
    public LinearLayout ll_password;
    public LinearLayout ll_username;

    //注册页面
    public RelativeLayout cl_phone_regist;
    public EditText et_regist_phone;//手机号
    public EditText et_regist_verification_code;//短信验证码
    public Button btn_get_verification_code;//获取验证码
    public EditText et_regist_password;//注册密码
    public Button btn_phone_regist;//注册按钮

    public TextView tv_user_agreement;
    public TextView tv_privacy_policy;

    public  Button btn_regist_return_login;//返回登陆页面


    public LinearLayout ll_regist_phone;
    public LinearLayout ll_regist_verification_code;
    public LinearLayout ll_regist_password;

    public TextView tv_user_agreement_text;
    public TextView tv_and;
    public CheckBox cb_read;
    public LinearLayout ll_forget_phone;
    public LinearLayout ll_forget_verification_code;
    public LinearLayout ll_new_password;

    public Button btn_return_login;

    public RelativeLayout cl_forget_password;
    public EditText et_forget_password_phone;//手机
    public EditText et_forget_password_verification_code;//短信验证码
    public Button btn_forget_password_verification_code;//获取验证
    public EditText et_new_password;//新密码
    public Button btn_forget_password;//确定

    public Button btn_contact_kefu;
    public RelativeLayout cl_kefu;
    public Button btn_kefu_return;
    public TextView tv_contact_kefu_text;
    public TextView tv_contact_kefu;
    public TextView tv_kefu_phone_text;
    public TextView tv_kefu_phone;

    //子账号界面
    public LinearLayout cl_sub_user;
    public ListView lv_sub_user;
    public Button btn_return_to_login;
    public TextView tv_sub_user_explain;
    public RelativeLayout cl_add_sub_user;
    public EditText et_add_sub_user;
    public Button btn_add_sub_user;
    public Button btn_return_sub_users;
    public LinearLayout ll_sub_user_explain;
    public Button btn_return;


    public TextView tv_add_sub_text;
    //实名制认证界面
    public RelativeLayout cl_real_name;
    public EditText et_real_name;
    public EditText et_card_id;
    public Button btn_real_name;
    public Button btn_skip_real_name;
    public Button btn_real_name_return_to_login;
    public TextView tv_rean_name;
    public TextView tv_rean_name_text01;
    public TextView tv_rean_name_text02;
    public LinearLayout ll_real_name;
    public LinearLayout ll_card_id;


    public LinearLayout layout_detail;
    public TextView list_detail , zalrator_text;

    public TextView realname_list_detail;
    // 子账号列表底部View
    public View mSubUserListFootView;

    /**
     * All lookups are done before this returns, so the public fields are ready as soon as the
     * object exists. If no view inside loginView carries a resolved id, findViewById returns null
     * and that field stays null.
     */
    public LoginUIModel(Context context,View loginView) {
        this.mContext = context;
        this.loginView = loginView;
        initView();
    }

    /**
     * Order matters here: every lookup must finish before the set*LayoutUI calls. Those methods
     * pass the fields themselves to ScreenUtils.addRuleByView, and before this point the fields
     * are still null. The six layout calls each touch a separate page, so their order among
     * themselves has no dependency.
     */
    public void initView(){
        img_loading=findViewByName("img_loading");
        tv_loading_text=findViewByName("tv_loading_text");
        btn_connect_error=findViewByName("btn_connect_error");
        rl_loading=findViewByName("rl_loading");
        dkwLogin=findViewByName("dkw_login");
        tv_ordinary_login=findViewByName("tv_ordinary_login");
        rl_web =findViewByName("rl_web");
        wv= findViewByName("wv");
        btn_wv_ok=findViewByName("btn_wv_ok");
        cl_login=findViewByName("cl_login");
        et_username= findViewByName("et_username");
         et_password= findViewByName("et_password");
        btn_login=findViewByName("btn_login");
        tv_forget_password=findViewByName("tv_forget_password");
        img_show_user_list=findViewByName("img_show_user_list");
        lv_users=findViewByName("lv_users");
        img_qq_login=findViewByName("img_qq_login");
        img_wx_login=findViewByName("img_wx_login");
        btn_goto_phone_regist= findViewByName("btn_goto_phone_regist");
        btn_goto_change_password=findViewByName("btn_goto_change_password");
        img_show_password=findViewByName("img_show_password");
        ll_password=findViewByName("ll_password");
        ll_username=findViewByName("ll_username");
        //注册页面
        cl_phone_regist =findViewByName("cl_phone_regist");
        et_regist_phone=findViewByName("et_regist_phone");
        et_regist_verification_code=findViewByName("et_regist_verification_code");
        btn_get_verification_code=findViewByName("btn_get_verification_code");
        et_regist_password=findViewByName("et_regist_password");
        btn_phone_regist=findViewByName("btn_phone_regist");
        tv_user_agreement=findViewByName("tv_user_agreement");
        tv_privacy_policy=findViewByName("tv_privacy_policy");
        btn_regist_return_login=findViewByName("btn_regist_return_login");
        ll_regist_phone=findViewByName("ll_regist_phone");
        ll_regist_verification_code=findViewByName("ll_regist_verification_code");
        ll_regist_password=findViewByName("ll_regist_password");
        tv_user_agreement_text=findViewByName("tv_user_agreement_text");
        tv_and=findViewByName("tv_and");
        cb_read =findViewByName("cb_read");
        //找回密码页面
        ll_forget_phone=findViewByName("ll_forget_phone");
        ll_forget_verification_code=findViewByName("ll_forget_verification_code");
        ll_new_password=findViewByName("ll_new_password");
        btn_return_login=findViewByName("btn_return_login");
        cl_forget_password= findViewByName("cl_forget_password");
        et_forget_password_phone=findViewByName("et_forget_password_phone");
        et_forget_password_verification_code= findViewByName("et_forget_password_verification_code");
        btn_forget_password_verification_code=findViewByName("btn_forget_password_verification_code");
        et_new_password=findViewByName("et_new_password");
        btn_forget_password=findViewByName("btn_forget_password");
        btn_contact_kefu=findViewByName("btn_contact_kefu");
        cl_kefu=findViewByName("cl_kefu");
        btn_kefu_return=findViewByName("btn_kefu_return");
        tv_contact_kefu_text=findViewByName("tv_contact_kefu_text");
        tv_contact_kefu=findViewByName("tv_contact_kefu");
        tv_kefu_phone_text=findViewByName("tv_kefu_phone_text");
        tv_kefu_phone=findViewByName("tv_kefu_phone");
        //子账号界面
      cl_sub_user =findViewByName("cl_sub_user");
      lv_sub_user=findViewByName("lv_sub_user");
      btn_return_to_login=findViewByName("btn_return_to_login");
      tv_sub_user_explain=findViewByName("tv_sub_user_explain");
      cl_add_sub_user= findViewByName("cl_add_sub_user");
      et_add_sub_user=findViewByName("et_add_sub_user");
      btn_add_sub_user=findViewByName("btn_add_sub_user");
      btn_return_sub_users=findViewByName("btn_return_sub_users");
      ll_sub_user_explain=findViewByName("ll_sub_user_explain");
      btn_return=findViewByName("btn_return");
        tv_add_sub_text=findViewByName("tv_add_sub_text");
        //实名制认证界面
        cl_real_name=findViewByName("cl_real_name");
         et_real_name= findViewByName("et_real_name");
         et_card_id= findViewByName("et_card_id");
         btn_real_name=findViewByName("btn_real_name");
         btn_skip_real_name=findViewByName("btn_skip_real_name");
         btn_real_name_return_to_login=findViewByName("btn_real_name_return_to_login");
         tv_rean_name=findViewByName("tv_rean_name");
         tv_rean_name_text01=findViewByName("tv_rean_name_text01");
         tv_rean_name_text02=findViewByName("tv_rean_name_text02");
         ll_real_name=findViewByName("ll_real_name");
         ll_card_id=findViewByName("ll_card_id");
        //公告部分
         layout_detail=findViewByName("layout_detail");
         list_detail=findViewByName("list_detail");
         realname_list_detail=findViewByName("realname_list_detail");
        setLoginLayoutUI();
        setAddSubUserLayoutUI();
        setForgetPasswordLayoutUI();
        setKefuLayoutUI();
        setRealNameLayoutUI();
        setRegisterLayoutUI();
        // The loading label is anchored below the loading image here rather than in a page method.
        // As with the other rules, the anchor is given by resource name and not by
        // img_loading.getId().
        ScreenUtils.addRuleByView(tv_loading_text,RelativeLayout.BELOW,ResourceIdUtil.getViewId(mContext,"img_loading"));

    }

    /**
     * Resolves viewName to an id through ResourceIdUtil, then searches loginView for it. T is
     * inferred from the assignment target, so the cast is unchecked. Assigning a name whose view
     * has another class, such as a TextView into a Button field, fails with ClassCastException at
     * the assignment site, not here.
     */
    private <T extends View> T findViewByName(String viewName) {
        return loginView.findViewById(ResourceIdUtil.getViewId(mContext,viewName));
    }
    /**
     * Returns the id for an anchor name. The layout methods name each anchor this way, so these
     * strings must stay in step with the layout, just like the lookups in initView.
     */
    private int getViewId(String viewName) {
        return ResourceIdUtil.getViewId(mContext, viewName);
    }
    /**
     * Stacks the login page: username row, then password row, then login button, then
     * change-password link. The saved-user list lv_users is also placed below the username row, so
     * it starts at the same height as the password row.
     */
    public void setLoginLayoutUI() {
        ScreenUtils.addRuleByView(ll_password, RelativeLayout.BELOW, getViewId("ll_username"));
        ScreenUtils.addRuleByView(btn_login, RelativeLayout.BELOW,getViewId("ll_password"));
        ScreenUtils.addRuleByView(lv_users, RelativeLayout.BELOW,getViewId("ll_username"));
        ScreenUtils.addRuleByView(btn_goto_change_password, RelativeLayout.BELOW,getViewId("btn_login"));
    }
    /**
     * Puts the sub-account name box below its explanatory text, and the add button below the box.
     */
    public void setAddSubUserLayoutUI(){

        ScreenUtils.addRuleByView(et_add_sub_user,RelativeLayout.BELOW,getViewId("tv_add_sub_text"));
        ScreenUtils.addRuleByView(btn_add_sub_user,RelativeLayout.BELOW,getViewId("et_add_sub_user"));
    }
    /**
     * Chains the recovery form from top to bottom: phone row, code row, new-password row, then the
     * confirm button.
     */
    public void setForgetPasswordLayoutUI() {
        ScreenUtils.addRuleByView(ll_forget_verification_code, RelativeLayout.BELOW, getViewId("ll_forget_phone"));
        ScreenUtils.addRuleByView(ll_new_password, RelativeLayout.BELOW, getViewId("ll_forget_verification_code"));
        ScreenUtils.addRuleByView(btn_forget_password, RelativeLayout.BELOW,getViewId("ll_new_password"));
    }
    /**
     * Builds two rows. On row one, the contact text sits right of its label. On row two, the phone
     * label goes below the first label. tv_kefu_phone needs both RIGHT_OF and BELOW so that it
     * lands beside its own label on row two rather than on row one.
     */
    public void setKefuLayoutUI(){
        ScreenUtils.addRuleByView(tv_contact_kefu, RelativeLayout.RIGHT_OF,getViewId("tv_contact_kefu_text"));
        ScreenUtils.addRuleByView(tv_kefu_phone_text,RelativeLayout.BELOW,getViewId("tv_contact_kefu_text"));
        ScreenUtils.addRuleByView(tv_kefu_phone,RelativeLayout.RIGHT_OF,getViewId("tv_kefu_phone_text"));
        ScreenUtils.addRuleByView(tv_kefu_phone,RelativeLayout.BELOW,getViewId("tv_contact_kefu_text"));
    }
    /**
     * Chains the phone row, code row and password row, then puts btn_phone_regist below the
     * password row. Below that button, one line runs left to right: cb_read,
     * tv_user_agreement_text, tv_user_agreement, tv_and, tv_privacy_policy. Each gets BELOW the
     * button plus RIGHT_OF its left neighbour, except cb_read, which has only BELOW and so starts
     * the line.
     */
    public void setRegisterLayoutUI(){

        ScreenUtils.addRuleByView(ll_regist_verification_code, RelativeLayout.BELOW, getViewId("ll_regist_phone"));
        ScreenUtils.addRuleByView(ll_regist_password, RelativeLayout.BELOW, getViewId("ll_regist_verification_code"));
        ScreenUtils.addRuleByView(cb_read, RelativeLayout.BELOW,getViewId("btn_phone_regist"));
        ScreenUtils.addRuleByView(tv_user_agreement_text, RelativeLayout.BELOW,getViewId("btn_phone_regist"));
        ScreenUtils.addRuleByView(tv_user_agreement_text, RelativeLayout.RIGHT_OF,getViewId("cb_read"));
        ScreenUtils.addRuleByView(tv_user_agreement, RelativeLayout.RIGHT_OF,getViewId("tv_user_agreement_text"));
        ScreenUtils.addRuleByView(tv_user_agreement, RelativeLayout.BELOW,getViewId("btn_phone_regist"));
        ScreenUtils.addRuleByView(tv_and, RelativeLayout.BELOW,getViewId("btn_phone_regist"));
        ScreenUtils.addRuleByView(tv_and, RelativeLayout.RIGHT_OF,getViewId("tv_user_agreement"));
        ScreenUtils.addRuleByView(tv_privacy_policy,RelativeLayout.BELOW,getViewId("btn_phone_regist"));
        ScreenUtils.addRuleByView(tv_privacy_policy,RelativeLayout.RIGHT_OF,getViewId("tv_and"));
        ScreenUtils.addRuleByView(btn_phone_regist, RelativeLayout.BELOW,getViewId("ll_regist_password"));

    }
    /**
     * Stacks the real-name page: title, two lines of text, name row, ID-number row, then the
     * submit button.
     */
    public void setRealNameLayoutUI(){

        ScreenUtils.addRuleByView(tv_rean_name_text01, RelativeLayout.BELOW, getViewId("tv_rean_name"));
        ScreenUtils.addRuleByView(tv_rean_name_text02, RelativeLayout.BELOW, getViewId("tv_rean_name_text01"));
        ScreenUtils.addRuleByView(ll_real_name, RelativeLayout.BELOW, getViewId("tv_rean_name_text02"));
        ScreenUtils.addRuleByView(ll_card_id, RelativeLayout.BELOW, getViewId("ll_real_name"));
        ScreenUtils.addRuleByView(btn_real_name, RelativeLayout.BELOW,getViewId("ll_card_id"));

    }
}
