/*
 * Shows a portrait screen with two tabs, a limited-time pack and a sponsorship pack, whose data
 * Biz loads and hands back through the xslbListener and zzbListener callbacks. Each success
 * callback stores its result in a field and passes a message to mHandler, which fills the grid,
 * title, countdown and button states for that tab. zzxsLibao records the selected tab and decides
 * which tab a "paysuccess" EventBus event reloads, which free-gift result is kept and which popup
 * opens. The gift-box and claim clicks start an asynchronous request that fills a field, then read
 * that field 800 ms later to build a popup. The buy button sends payment info built from the first
 * sponsorship entry and the current game role.
 */
package com.zalrator.game.gmstore;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrator.game.frame.ELSdkManager;
import com.zalrator.game.frame.ZalraTorManager;
import com.zalrator.game.frame.UserConnectManage;
import com.zalrator.game.gmstore.adapter.GifAdapter;
import com.zalrator.game.gmstore.adapter.LimitTimePortraAdapter;
import com.zalrator.game.gmstore.adapter.SponseGifAdapter;
import com.zalrator.game.gmstore.adapter.SponseItemAdapter;
import com.zalrator.game.gmstore.bean.GiftBean;
import com.zalrator.game.gmstore.bean.LimitTimeData;
import com.zalrator.game.gmstore.bean.SponseGiftBean;
import com.zalrator.game.gmstore.bean.ZanZuBean;
import com.zalrator.game.gmstore.bean.ZanZuBean.SponseData.Rootlist;
import com.zalrator.game.gmstore.biz.Biz;
import com.zalrator.game.gmstore.listener.xslbListener;
import com.zalrator.game.gmstore.listener.zzbListener;
import com.zalrator.game.gmstore.utils.DensityTool;
import com.zalrator.game.gmstore.view.ToastUtils;
import com.zalrator.game.gmstore.weidget.DateUtils;
import com.zalrator.game.gmstore.weidget.PeterTimeCountRefresh;
import com.zalrator.game.gmstore.weidget.PeterTimeCountRefresh.OnTimerFinishListener;
import com.zalrator.game.gmstore.weidget.PeterTimeCountRefresh.OnTimerProgressListener;
import com.zalrator.game.gmstore.weidget.PeterZZTimeCountRefreshTow;
import com.zalrator.game.gmstore.weidget.StrokeTextView;
import com.zalrator.game.interfaces.DkwThreadCallback;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.utils.CustomPopupWindow;
import com.zalrator.game.utils.CustomPopupWindow.CustomPopupWindowListener;
import com.zalrator.game.utils.LogUtil;
import com.zalrator.game.utils.ResourceIdUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 特惠活动的整合，赞助礼包，限时礼包
 */

public class SponsorshipPortraltActivitie extends Activity implements OnClickListener, xslbListener, zzbListener {

	/**
	 * Tab buttons: each tab click gives its own button the checked background and the other the
	 * unchecked one, and sets zzxsLibao to match.
	 */
	private RelativeLayout btn_xslib;
	private RelativeLayout btn_zzlb;
	private TextView text_zzlb, text_xslb;
	private ImageView imgview_isnull, port_gm_store_close, gm_mflb_right;
	private TextView xslb_fu_title, xslb_time, xslb_time_02, xslb_xq_js, gm_store_bug_right_desc;
	private GridView xslb_grid, zzlb_grid;
	private RelativeLayout zzli_layout, sp_p_layout_bg;
	private StrokeTextView buton_isbuy, zzlb_get_button;
	/**
	 * font4 face loaded in onCreate, applied to both tab labels and passed to both grid adapters.
	 */
	private Typeface tf;
	private LimitTimePortraAdapter limitedTimePackageAdapter;
	private SponseItemAdapter sponseItemAdapter;
	/**
	 * Latest limited-time result, stored by onSuccessXSLB before mHandler reads it for message 1.
	 */
	LimitTimeData mDta;
	/**
	 * Latest sponsorship result; mHandler, requestSponseGift, the buy click and getPayinfo all
	 * read it, so onSuccessZZLB must have run before any of them.
	 */
	ZanZuBean mZZData;
	/**
	 * Countdown for the limited-time tab (xslb_time_02); mTextTime replaces it on each refresh.
	 */
	PeterTimeCountRefresh timer;
	/**
	 * Countdown for the sponsorship tab (xslb_time); mTextTime2 replaces it on each refresh.
	 */
	PeterZZTimeCountRefreshTow timer2;
	/**
	 * Written by the free-gift callback and read by the delayed runnable in onClick; volatile so a
	 * write made on another thread is seen by that runnable.
	 */
	private volatile GiftBean FreegiftBean;
	/**
	 * Set by the requestSponseGift callback only when the result is non-null; read by the delayed
	 * claim runnable and by initSponseGiftData.
	 */
	private SponseGiftBean sponseGiftBean;
	/**
	 * Set only by the two tab clicks; read by onGetMessage, by the gift-box click and by the
	 * free-gift callback filter.
	 */
	volatile int zzxsLibao = 1;// 1是限时礼包 2是赞助礼包
	/**
	 * Last clicked view, stored at the top of onClick and used as the parent view of both popups.
	 */
	View showView;
	/**
	 * customPopupWindow holds the sponsorship claim popup and customPopupWindowTwo the free-gift
	 * popup; once shown, each stays non-null and the other popup's handlers test it.
	 */
	CustomPopupWindow customPopupWindow, customPopupWindowTwo;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(ResourceIdUtil.getLayoutId(this, "gm_activity_sponsorship_portrl"));
		sp_p_layout_bg = (RelativeLayout) findViewById(ResourceIdUtil.getViewId(this, "sp_p_layout_bg"));
		btn_xslib = (RelativeLayout) findViewById(ResourceIdUtil.getViewId(this, "btn_xslib"));
		btn_zzlb = (RelativeLayout) findViewById(ResourceIdUtil.getViewId(this, "btn_zzlb"));
		text_zzlb = (TextView) findViewById(ResourceIdUtil.getViewId(this, "text_zzlb"));
		text_xslb = (TextView) findViewById(ResourceIdUtil.getViewId(this, "text_xslb"));
		imgview_isnull = (ImageView) findViewById(ResourceIdUtil.getViewId(this, "imgview_isnull"));
		xslb_fu_title = (TextView) findViewById(ResourceIdUtil.getViewId(this, "xslb_fu_title"));
		port_gm_store_close = (ImageView) findViewById(ResourceIdUtil.getViewId(this, "port_gm_store_close"));
		xslb_grid = (GridView) findViewById(ResourceIdUtil.getViewId(this, "xslb_grid"));
		xslb_time = (TextView) findViewById(ResourceIdUtil.getViewId(this, "xslb_time"));
		zzli_layout = (RelativeLayout) findViewById(ResourceIdUtil.getViewId(this, "zzli_layout"));
		gm_mflb_right = (ImageView) findViewById(ResourceIdUtil.getViewId(this, "gm_mflb_right"));
		buton_isbuy = (StrokeTextView) findViewById(ResourceIdUtil.getViewId(this, "buton_isbuy"));
		xslb_xq_js = (TextView) findViewById(ResourceIdUtil.getViewId(this, "xslb_xq_js"));
		xslb_time_02 = (TextView) findViewById(ResourceIdUtil.getViewId(this, "xslb_time_02"));
		zzlb_grid = (GridView) findViewById(ResourceIdUtil.getViewId(this, "zzlb_grid"));
		zzlb_get_button = (StrokeTextView) findViewById(ResourceIdUtil.getViewId(this, "zzlb_get_button"));
		btn_zzlb.setOnClickListener(this);
		btn_xslib.setOnClickListener(this);
		gm_mflb_right.setOnClickListener(this);
		buton_isbuy.setOnClickListener(this);
		zzlb_get_button.setOnClickListener(this);
		port_gm_store_close.setOnClickListener(this);
		// Typeface.createFromAsset throws if the font asset cannot be loaded, so both font files
		// must be in the assets.
		tf = Typeface.createFromAsset(getAssets(), "fonts/font4.TTF");
		text_zzlb.setTypeface(tf);
		text_xslb.setTypeface(tf);
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/font3.TTF");
		xslb_fu_title.setTypeface(typeface);
		// The result comes back through onSuccessXSLB, or onXSLBerror on failure.
		Biz.getInstance().getXSLBData(this, this);// 执行限时礼包网络请求，判断礼包是否为空
		// 控件真实高宽发生变化在前面不会影响到
		sp_p_layout_bg.post(new Runnable() {

			@Override
			public void run() {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sp_p_layout_bg.getLayoutParams();
				// Width is printResolution's value minus 20 dp and height a fixed 1400 dp; if
				// dp2px scales by density, at density 3 that is 60 px off the width and a height
				// of 4200 px.
				params.width = DensityTool.printResolution(SponsorshipPortraltActivitie.this) - DensityTool.dp2px(SponsorshipPortraltActivitie.this, 20);
				params.height = DensityTool.dp2px(SponsorshipPortraltActivitie.this, 1400);
				sp_p_layout_bg.setLayoutParams(params);

			}
		});
	}

	/**
	 * Starts this screen from the given activity with no extras.
	 */
	public static void ToActivity(Activity activity) {
		activity.startActivity(new Intent(activity, SponsorshipPortraltActivitie.class));
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * Message 1 fills the limited-time tab from mDta and message 2 the sponsorship tab from
	 * mZZData. The success callbacks call handleMessage directly, so the work runs at once on the
	 * callback's thread rather than being queued, and the UI changes need that thread to be the
	 * main thread.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				xslb_time_02.setVisibility(View.VISIBLE);
				xslb_xq_js.setVisibility(View.VISIBLE);
				imgview_isnull.setVisibility(View.GONE);
				// The adapter is rebuilt from the whole mDta on every refresh.
				limitedTimePackageAdapter = new LimitTimePortraAdapter(SponsorshipPortraltActivitie.this, mDta, tf);
				// The end time is converted by getDateToString and then counted down in
				// xslb_time_02.
				mTextTime(DensityTool.getDateToString(mDta.getData().getEndtime()));
				xslb_grid.setAdapter(limitedTimePackageAdapter);
				xslb_fu_title.setText(mDta.getData().getTitle());
				xslb_xq_js.setText(mDta.getData().getIntro());
				// A hasgift of 0 greys out the gift box and makes it unclickable; any other value
				// shows the coloured box and enables it.
				if (mDta.getData().getHasgift() == 0) {
					gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(SponsorshipPortraltActivitie.this, "gm_store_box1"));// 灰色礼包
					gm_mflb_right.setClickable(false);
				} else {
					gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(SponsorshipPortraltActivitie.this, "gm_store_box3"));// 有色礼包
					gm_mflb_right.setClickable(true);
				}
				if (mDta == null) {
					return;
				}
				if (mDta.getData() == null) {
					return;
				}
				xslb_fu_title.setText(mDta.getData().getTitle());
				xslb_xq_js.setText(mDta.getData().getIntro());

				// The limited-time tab hides the buy button, the sponsorship countdown and the
				// claim button, so only its own countdown remains.
				xslb_time_02.setVisibility(View.VISIBLE);
				buton_isbuy.setVisibility(View.GONE);
				xslb_time.setVisibility(View.GONE);
				zzlb_get_button.setVisibility(View.GONE);

			} else if (msg.what == 2) {// 赞助礼包
				xslb_xq_js.setVisibility(View.VISIBLE);
				xslb_fu_title.setText(mZZData.getData().getTitle());
				xslb_xq_js.setText(mZZData.getData().getIntro());
				// The sponsorship grid shows the sublist, while the purchase state comes only from
				// the first rootlist entry.
				sponseItemAdapter = new SponseItemAdapter(SponsorshipPortraltActivitie.this, mZZData.getData().getSublist(), tf);
				zzlb_grid.setAdapter(sponseItemAdapter);// 执行适配器
				mTextTime2(DensityTool.getDateToString(mZZData.getData().getEndtime()));
				// The sponsorship tab hides the limited-time countdown and uses xslb_time for its
				// own.
				xslb_time_02.setVisibility(View.GONE);
				// The four checks cover the cases where isbuy and isreceive are each 0 or 1 and
				// need a non-empty rootlist; with isbuy=1 and isreceive=0 the claim button shows
				// "免费领取", clickable, and the buy button is hidden; a value outside 0 and 1 matches
				// no case and leaves the buttons as they were.
				if (mZZData.getData().getRootlist().get(0).getIsreceive() == 1 && mZZData.getData().getRootlist().get(0).getIsbuy() == 1) {
					zzlb_get_button.setText("已领取");
					zzlb_get_button.setClickable(false);
					zzlb_get_button.setVisibility(View.VISIBLE);
					xslb_time.setVisibility(View.GONE);
					buton_isbuy.setVisibility(View.INVISIBLE);

				}
				if (mZZData.getData().getRootlist().get(0).getIsbuy() == 1 && mZZData.getData().getRootlist().get(0).getIsreceive() == 0) {
					zzlb_get_button.setText("免费领取");
					zzlb_get_button.setClickable(true);
					zzlb_get_button.setVisibility(View.VISIBLE);
					xslb_time.setVisibility(View.GONE);
					buton_isbuy.setVisibility(View.INVISIBLE);
				}

				if (mZZData.getData().getRootlist().get(0).getIsbuy() == 0 && mZZData.getData().getRootlist().get(0).getIsreceive() == 1) {
					zzlb_get_button.setText("免费领取");
					zzlb_get_button.setClickable(false);
					zzlb_get_button.setVisibility(View.INVISIBLE);
					xslb_time.setVisibility(View.VISIBLE);
					buton_isbuy.setVisibility(View.VISIBLE);
					buton_isbuy.setText("购买领取");
				}

				if (mZZData.getData().getRootlist().get(0).getIsreceive() == 0 && mZZData.getData().getRootlist().get(0).getIsbuy() == 0) {
					zzlb_get_button.setText("免费领取");
					zzlb_get_button.setVisibility(View.INVISIBLE);
					zzlb_get_button.setClickable(false);
					xslb_time.setVisibility(View.VISIBLE);
					buton_isbuy.setVisibility(View.VISIBLE);
					buton_isbuy.setText("购买领取");
				}

				// The same hasgift rule as the limited-time tab, applied to the sponsorship data.
				if (mZZData.getData().getHasgift() == 0) {
					gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(SponsorshipPortraltActivitie.this, "gm_store_box1"));// 灰色礼包
					gm_mflb_right.setClickable(false);
				} else {
					gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(SponsorshipPortraltActivitie.this, "gm_store_box3"));// 有色礼包
					gm_mflb_right.setClickable(true);
				}
			}
		}
	};

	/**
	 * Cancels any running countdown so only one updates xslb_time_02, then ticks every 1000 ms and
	 * shows each remaining time as formatted by DateUtils.formatTime; the finish listener does
	 * nothing, so the last tick's text stays.
	 */
	private void mTextTime(long time) {
		xslb_time_02.setText("");
		if (timer != null) {
			timer.cancel();
		}
		timer = new PeterTimeCountRefresh(time, 1000);// 时间动态变换
		timer.setOnTimerProgressListener(new OnTimerProgressListener() {
			@Override
			public void onTimerProgress(long time) {
				String times = DateUtils.formatTime(time);// 将获得的时间格式化
				xslb_time_02.setText("倒计时 ：" + times);
			}
		});
		timer.setOnTimerFinishListener(new OnTimerFinishListener() {
			@Override
			public void onTimerFinish() {

			}
		});
		timer.start();
	}

	/**
	 * Same countdown as mTextTime, but for xslb_time with its own timer2, so the two tabs' timers
	 * never cancel each other.
	 */
	private void mTextTime2(long time) {
		xslb_time.setText("");
		if (timer2 != null) {
			timer2.cancel();
		}
		timer2 = new PeterZZTimeCountRefreshTow(time, 1000);// 时间动态变换
		timer2.setOnTimerProgressListener(new PeterZZTimeCountRefreshTow.OnTimerProgressListener() {
			@Override
			public void onTimerProgress(long time) {
				String times = DateUtils.formatTime(time);// 将获得的时间格式化
				xslb_time.setText("倒计时 ：" + times);
			}
		});
		timer2.setOnTimerFinishListener(new PeterZZTimeCountRefreshTow.OnTimerFinishListener() {
			@Override
			public void onTimerFinish() {

			}
		});
		timer2.start();
	}

	/**
	 * Delivered on the main thread; only the string "paysuccess" acts, reloading the tab that
	 * zzxsLibao names.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetMessage(String objList) {
		if (objList.equals("paysuccess")) {
			if (zzxsLibao == 1) {// 表示当前是限时礼包刷新
				Biz.getInstance().getXSLBData(this, this);
			} else {
				Biz.getInstance().getZZLBData(this, this);
			}
		}
	}

	/**
	 * The isRegistered check makes a repeated onStart skip registering again, which EventBus would
	 * reject. Registration lasts until onDestroy, so events still arrive while the screen is
	 * stopped.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);// 防止内存泄漏,记住在onDestroy的时候unregister。否则生命周期一直被持有，内存无法释放。
		}
	}

	@Override
	public void onClick(View v) {
		showView = v;
		if (v.getId() == ResourceIdUtil.getViewId(this, "btn_xslib")) {// 限时礼包
			// Starts the reload before switching the tab's look; the grid is filled later when
			// onSuccessXSLB runs.
			Biz.getInstance().getXSLBData(this, this);
			btn_xslib.setBackgroundResource(ResourceIdUtil.getDrawableId(this, "port_gm_super_discount_common_button_checked"));
			btn_zzlb.setBackgroundResource(ResourceIdUtil.getDrawableId(this, "port_gm_super_discount_common_button_unchecked"));
			zzxsLibao = 1;
			text_zzlb.setTextColor(ResourceIdUtil.find__color(this, "gm_zzlb_text_01"));
			text_xslb.setTextColor(ResourceIdUtil.find__color(this, "gm_zzlb_text"));
			// The limited-time tab shows its grid and hides the sponsorship layout; the
			// sponsorship branch hides the grid, but the sponsorship layout becomes visible only
			// when onSuccessZZLB runs.
			xslb_grid.setVisibility(View.VISIBLE);
			zzli_layout.setVisibility(View.GONE);
		} else if (v.getId() == ResourceIdUtil.getViewId(this, "btn_zzlb")) {// 赞助礼包
			Biz.getInstance().getZZLBData(this, this);
			btn_zzlb.setBackgroundResource(ResourceIdUtil.getDrawableId(this, "port_gm_super_discount_common_button_checked"));
			btn_xslib.setBackgroundResource(ResourceIdUtil.getDrawableId(this, "port_gm_super_discount_common_button_unchecked"));
			text_xslb.setTextColor(ResourceIdUtil.find__color(this, "gm_zzlb_text_01"));
			text_zzlb.setTextColor(ResourceIdUtil.find__color(this, "gm_zzlb_text"));
			xslb_grid.setVisibility(View.GONE);
			zzxsLibao = 2;

		} else if (v.getId() == ResourceIdUtil.getViewId(this, "port_gm_store_close")) {
			finish();
		} else if (v.getId() == ResourceIdUtil.getViewId(this, "gm_mflb_right")) {
			// 如果当前选择的是限时礼包
			if (zzxsLibao == 1) {
				// requsetFreeGiftData clears FreegiftBean before asking, so the runnable below
				// cannot show an earlier result.
				requsetFreeGiftData(1);
				// The popup is built 800 ms after the request starts and uses whatever
				// FreegiftBean the callback has stored by then. A reply arriving after that point
				// is not shown.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						if (FreegiftBean != null && FreegiftBean.getData().getGoodslist() != null) {
							showPoupView(FreegiftBean.getData().getGoodslist());
						} else {
							LogUtil.log("gift数据为空");
						}
					}
				}, 800);

			} else if (zzxsLibao == 2) {// 赞助礼包
				requsetFreeGiftData(2);// gmtype是2的时候目前当前的是赞助礼包
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						if (FreegiftBean != null && FreegiftBean.getData() != null) {
							showPoupView(FreegiftBean.getData().getGoodslist());
						} else {
							LogUtil.log("gift数据为空");
						}
					}
				}, 800);
			}
		} else if (v.getId() == ResourceIdUtil.getViewId(this, "zzlb_get_button")) {// 点击免费领取
			// After 800 ms: data present opens the claim popup, a reply without data shows its
			// message as a toast, and no reply yet does nothing.
			requestSponseGift();
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					if (sponseGiftBean != null && sponseGiftBean.getData() != null) {
						showSponsePoupVie(sponseGiftBean.getData().getGoodslist());
					} else if (sponseGiftBean != null) {
						ToastUtils.show(SponsorshipPortraltActivitie.this, sponseGiftBean.getMsg());
					}
				}
			}, 800);

		} else if (v.getId() == ResourceIdUtil.getViewId(this, "buton_isbuy")) {// 购买按钮

			// Pays for the first rootlist entry, so mZZData must be loaded; a later "paysuccess"
			// event reloads the current tab.
			ELSdkManager.getInstace().pay(getPayinfo(mZZData.getData().getRootlist().get(0)));// 支付
		}
	}

	/**
	 * Builds a 600×600 dp popup anchored at showView that ignores outside touches; its content is
	 * filled by initSponseGiftData when the popup calls initPopupView.
	 */
	private void showSponsePoupVie(final List<SponseGiftBean.SponseGiftData.Goodslist> Sponsegoodslist) {
		View view = LayoutInflater.from(SponsorshipPortraltActivitie.this).inflate(ResourceIdUtil.getLayoutId(SponsorshipPortraltActivitie.this, "gm_prop_dialog_gift"), null, false);

		customPopupWindow = CustomPopupWindow.builder().contentView(view).customListener(new CustomPopupWindowListener() {
			@Override
			public void initPopupView(View contentView) {
				initSponseGiftData(contentView, Sponsegoodslist);
			}
		}).isHeightWrap(false).isWidthWrap(false).isOutsideTouch(false)// 点击空白处是否关闭
				.parentView(showView).w(DensityTool.dp2px(this, 600)).h(DensityTool.dp2px(this, 600)).build();

		customPopupWindow.show();
	}

	/**
	 * The title comes from sponseGiftBean, not the given list, so that field must be non-null; the
	 * claim runnable checks this before calling. The close button and the main button both mark
	 * the claim button as claimed, dismiss the popup and reload the sponsorship data so the server
	 * state redraws the tab.
	 */
	private void initSponseGiftData(View view, List<SponseGiftBean.SponseGiftData.Goodslist> List) {

		TextView tv_title = (TextView) view.findViewById(ResourceIdUtil.getViewId(this, "gift_title"));// 查找对应的控件
		tv_title.setText(sponseGiftBean.getData().getTitle());
		Button btn = (Button) view.findViewById(ResourceIdUtil.getViewId(this, "gift_btn"));
		ImageView prop_close = (ImageView) view.findViewById(ResourceIdUtil.getViewId(this, "prop_close"));
		GridView gridView = (GridView) view.findViewById(ResourceIdUtil.getViewId(this, "giftgridView"));
		SponseGifAdapter Adapter = new SponseGifAdapter(this, List);
		gridView.setAdapter(Adapter);

		prop_close.setOnClickListener(new OnClickListener() {// 关闭按钮
			@Override
			public void onClick(View v) {
				if (customPopupWindow != null) {
					zzlb_get_button.setText("已领取");
					zzlb_get_button.setClickable(false);
					customPopupWindow.dismiss();
				}
				Biz.getInstance().getZZLBData(SponsorshipPortraltActivitie.this, SponsorshipPortraltActivitie.this);

			}
		});
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (customPopupWindow != null) {
					zzlb_get_button.setText("已领取");
					zzlb_get_button.setClickable(false);
					customPopupWindow.dismiss();
				}
				Biz.getInstance().getZZLBData(SponsorshipPortraltActivitie.this, SponsorshipPortraltActivitie.this);
			}
		});

	}

	// 领取赞助礼包
	private void requestSponseGift() {
		// Needs mZZData for the activity id; the reply only sets sponseGiftBean, which the click
		// runnable reads 800 ms later.
		UserConnectManage.getInstance().GetGiftData(mZZData.getData().getActivityid(), ZalraTorManager.sdkgameinfo, new DkwThreadCallback<SponseGiftBean>() {
			@Override
			public void onResult(final SponseGiftBean t) {
				if (t != null) {
					sponseGiftBean = t;
				}
			}
		});
	}

	/**
	 * Same popup as showSponsePoupVie but for the free-gift list, kept in customPopupWindowTwo and
	 * filled by initData.
	 */
	public void showPoupView(final List<GiftBean.GiftData.Goodslist> goodLists) {
		View view = LayoutInflater.from(SponsorshipPortraltActivitie.this).inflate(ResourceIdUtil.getLayoutId(SponsorshipPortraltActivitie.this, "gm_prop_dialog_gift"), null, false);

		customPopupWindowTwo = CustomPopupWindow.builder().contentView(view).customListener(new CustomPopupWindowListener() {
			@Override
			public void initPopupView(View contentView) {
				initData(contentView, goodLists);
			}
		}).isHeightWrap(false).isWidthWrap(false).isOutsideTouch(false)// 点击空白处是否关闭
				.parentView(showView).h(DensityTool.dp2px(this, 600)).w(DensityTool.dp2px(this, 600)).build();

		customPopupWindowTwo.show();
	}

	// 初始化
	private void initData(View view, List<GiftBean.GiftData.Goodslist> List) {

		TextView tv_title = (TextView) view.findViewById(ResourceIdUtil.getViewId(this, "gift_title"));// 查找对应的控件
		tv_title.setText(FreegiftBean.getData().getTitle());
		Button btn = (Button) view.findViewById(ResourceIdUtil.getViewId(this, "gift_btn"));
		ImageView prop_close = (ImageView) view.findViewById(ResourceIdUtil.getViewId(this, "prop_close"));
		GridView gridView = (GridView) view.findViewById(ResourceIdUtil.getViewId(this, "giftgridView"));
		GifAdapter Adapter = new GifAdapter(this, List);
		gridView.setAdapter(Adapter);

		prop_close.setOnClickListener(new OnClickListener() {// 关闭按钮
			@Override
			public void onClick(View v) {
				if (customPopupWindowTwo != null) {
					gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(SponsorshipPortraltActivitie.this, "gm_store_box1"));// 灰色礼包
					gm_mflb_right.setClickable(false);
					customPopupWindowTwo.dismiss();
				}
				if (customPopupWindow != null) {
					zzlb_get_button.setText("已领取");
					xslb_time.setVisibility(View.GONE);
					buton_isbuy.setVisibility(View.INVISIBLE);// 购买按钮变为不可见
					customPopupWindow.dismiss();
				}
			}
		});
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (customPopupWindowTwo != null) {
					gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(SponsorshipPortraltActivitie.this, "gm_store_box1"));// 灰色礼包
					gm_mflb_right.setClickable(false);
					customPopupWindowTwo.dismiss();
				}

				if (customPopupWindow != null) {
					zzlb_get_button.setText("已领取");
					zzlb_get_button.setClickable(false);
					customPopupWindow.dismiss();
				}

			}
		});

	}

	// 请求免费礼包数据
	private void requsetFreeGiftData(final int type) {
		FreegiftBean = null;
		UserConnectManage.getInstance().GetFreeGiftData(type, ZalraTorManager.sdkgameinfo, new DkwThreadCallback<GiftBean>() {
			@Override
			public void onResult(final GiftBean t) {
				// Only a result with non-null data for the selected tab is stored in
				// FreegiftBean. Otherwise it stays empty.
				if (t != null && t.getData() != null && type == zzxsLibao) {
					FreegiftBean = t;
				}
			}
		});
	}

	@Override
	public void onSuccessXSLB(LimitTimeData mDta) {
		this.mDta = mDta;
		Message msg = new Message();
		msg.what = 1;
		mHandler.handleMessage(msg);
	}

	@Override
	public void onXSLBerror(int code) {
		if (code == 1031) {
			xslb_time_02.setVisibility(View.GONE);
			xslb_xq_js.setVisibility(View.GONE);
			imgview_isnull.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onError(String code) {
		if (code.equals("1031")) {
			zzli_layout.setVisibility(View.GONE);
			imgview_isnull.setVisibility(View.VISIBLE);
		}
	}

	// 赞助礼包传递来的数据
	@Override
	public void onSuccessZZLB(ZanZuBean mZZData) {
		zzli_layout.setVisibility(View.VISIBLE);
		this.mZZData = mZZData;
		Message msg = new Message();
		msg.what = 2;
		mHandler.handleMessage(msg);
	}

	// 赞助购买的礼包
	private ELPayInfo getPayinfo(Rootlist dta) {
		String fu_id = String.valueOf(dta.getGoodsid());
		ELPayInfo payInfo = new ELPayInfo();
		RoleInfos currRoleInfo = ZalraTorManager.getGameRoleInfo();
		payInfo.setServer_id(currRoleInfo.getServer_id());
		payInfo.setAmount(Float.parseFloat(dta.getPrice()));
		payInfo.setRole_id(currRoleInfo.getRole_id());
		payInfo.setRole_name(currRoleInfo.getRole_name());
		payInfo.setServer_name(currRoleInfo.getServer_name());
		payInfo.setRole_balance(currRoleInfo.getRole_balance());
		payInfo.setRole_level(currRoleInfo.getRole_level());
		payInfo.setVip_level(currRoleInfo.getVip_level());
		payInfo.setParty_name(currRoleInfo.getParty_name());
		// The game-side order id is the current time in milliseconds, as a string.
		payInfo.setCp_orderid(String.valueOf(System.currentTimeMillis()));
		payInfo.setGoods_id(fu_id);
		payInfo.setGoods_name(dta.getGoodsname());
		payInfo.setGoods_num(String.valueOf(dta.getGoodsnum()));
		payInfo.setGoods_desc(dta.getGoodsname());
		payInfo.setChl_uid(currRoleInfo.getChl_uid());
		// Acttype 2 is set together with the sponsorship activity id.
		payInfo.setActtype(2);
		payInfo.setActivityid(String.valueOf(mZZData.getData().getActivityid()));
		return payInfo;
	}
}
