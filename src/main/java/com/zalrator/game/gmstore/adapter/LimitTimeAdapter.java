/*
 * Shows a list of limited-time packages. Each row pairs a fixed main item with three slots that
 * the player fills from that row's child items, then starts a payment. getView binds the main item
 * and wires up the slots and the pay button. Tapping a slot calls showProp, which opens a popup
 * whose grid, built in initView, offers child items whose parentid equals the row's goodsid. Each
 * pick is stored in mMpString under a "row-slot" key and drawn into the slot. The pay tap gathers
 * that row's picks into mkeyString, which getPayinfo then reads, so the set must be built before
 * the pay info.
 */
package com.zalrator.game.gmstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrator.game.frame.ELSdkManager;
import com.zalrator.game.frame.ZalraTorManager;
import com.zalrator.game.gmstore.bean.LimitTimeData;
import com.zalrator.game.gmstore.bean.LimitTimeData.LimitData;
import com.zalrator.game.gmstore.utils.DensityTool;
import com.zalrator.game.gmstore.weidget.StrokeTextView;
import com.zalrator.game.model.ELGameRoleInfo;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.utils.CustomPopupWindow;
import com.zalrator.game.utils.ResourceIdUtil;
import com.zalrator.game.gmstore.view.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class LimitTimeAdapter extends BaseAdapter {
    /**
     * Child items for every row; initView keeps only those whose parentid equals a row's goodsid.
     */
    private List<LimitData.Sublist> subList;
    private Context context;
    /**
     * Row most recently bound by getView and overwritten on each call, so the click handlers go
     * through position and rootList instead.
     */
    private LimitTimeData.LimitData.Rootlist data;
    private OnSelectListener OnSelectListener;

    private View tempView = null;
    private Typeface mTf; // 字体
    /**
     * One entry per list row; its size is the row count.
     */
    private List<LimitData.Rootlist> rootList;
    // 键为 "行位置-槽位"，值为所选物品的 goodsid
    private Map<String,Integer> mMpString = new HashMap<>();
    private int activityid;
    private ELGameRoleInfo roleInfo;
    private Activity activity;
    private CustomPopupWindow customPopupWindow;
    /**
     * Slot index of the popup opened last: 0, 1 or 2 for slots 2, 3 and 4. OnSelect uses it as the
     * second part of the mMpString key.
     */
    private int curPos;
    private LimitedTimePackagePropAdapter limitedTimePackagePropAdapter;
    /**
     * Candidate child items for the open popup, rebuilt each time initView runs.
     */
    private List<LimitData.Sublist> newList;
    /**
     * Distinct goodsids chosen for the row whose pay button was tapped; filled in the click
     * handler and read by getPayinfo for subids.
     */
    Set<Integer> mkeyString;
    /**
     * Snapshot of every goodsid selected so far, across all rows, taken when a popup opens.
     */
    ArrayList<Integer> values;


    /**
     * The context is cast to Activity, so any other Context throws ClassCastException. Both lists
     * and the activity id come from limitTimeData.getData(), which must not be null.
     */
    public LimitTimeAdapter(Context context, LimitTimeData limitTimeData, Typeface sTF) {
        mTf = sTF;
        this.context = context;
        subList = limitTimeData.getData().getSublist();
        activity = (Activity) context;
        rootList = limitTimeData.getData().getRootlist();
        activityid = limitTimeData.getData().getActivityid();
    }

    @Override
    public int getCount() {
        return rootList.size();
    }

    /**
     * Returns the position itself, boxed, not the row data.
     */
    @Override
    public Object getItem(int arg0) {
        return arg0;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        data = rootList.get(position);
        // A new row layout is inflated and its views looked up once, then cached in the ViewHolder
        // through the tag; a recycled view goes straight to binding.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "gm_item_xslb"), viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) view.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_title"));
            viewHolder.button = (StrokeTextView) view.findViewById(ResourceIdUtil.getViewId(context, "xslb_pay_button"));
            viewHolder.gm_item_name1 = (TextView)view.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_name_1"));
            viewHolder.gm_item_num1 = (TextView)view.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_num_1"));
            viewHolder.gm_store_icon1 = (ImageView) view.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_icon_1"));

            viewHolder.gm_item_name2 = (TextView)view.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_name_2"));
            viewHolder.gm_item_num2 = (TextView)view.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_num_2"));
            viewHolder.gm_store_icon2 = (ImageView) view.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_icon_2"));
            viewHolder.gm_store_2 = (RelativeLayout) view.findViewById(ResourceIdUtil.getViewId(context, "gm_store_2"));

            viewHolder.gm_item_name3 = (TextView)view.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_name_3"));
            viewHolder.gm_item_num3 = (TextView)view.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_num_3"));
            viewHolder.gm_store_3 = (RelativeLayout) view.findViewById(ResourceIdUtil.getViewId(context, "gm_store_3"));
            viewHolder.gm_store_icon3 = (ImageView) view.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_icon_3"));

            viewHolder.gm_item_name4 = (TextView)view.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_name_4"));
            viewHolder.gm_item_num4 = (TextView)view.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_num_4"));
            viewHolder.gm_store_icon4 = (ImageView) view.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_icon_4"));
            viewHolder.gm_store_4 = (RelativeLayout) view.findViewById(ResourceIdUtil.getViewId(context, "gm_store_4"));
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Slot 1 always shows the row's main item from rootList.
        ImageLoader.getInstance().displayImage(data.getIcon(), viewHolder.gm_store_icon1);

        viewHolder.gm_item_name1.setText(data.getGoodsname());
        String s = String.valueOf(data.getGoodsnum());
        viewHolder.gm_item_num1.setText(s);
        viewHolder.title.setTypeface(mTf);
        // The listener is replaced on each bind so that it captures the current position.
        viewHolder.button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment needs role info; without it, only a prompt is shown.
                if (ZalraTorManager.sdkgameinfo != null) {
                    Set<Entry<String, Integer>> mkey = mMpString.entrySet();
                    mkeyString = new HashSet<Integer>();
                    // Keeps only entries whose key prefix matches this row. Example: keys
                    // "0-0"→11, "0-1"→12 and "1-0"→13 give the set {11, 12} for position 0.
                    for (Iterator it = mkey.iterator(); it.hasNext();) {
                        Entry<String, Integer> entry = (Entry<String, Integer>) it.next();
                        System.out.println(entry.getKey() + "-" + entry.getValue());
                        String[] split = entry.getKey().split("-");
                        if (position == Integer.valueOf(split[0])){
                            mkeyString.add(entry.getValue());
                        }
                    }
                    // Because the set drops duplicates, three distinct goodsids are needed; in the
                    // example above, size 2 shows the prompt.
                    if (mkeyString.size()==0||mkeyString.size()<3){
                        Toast.makeText(context, "请选择三个物品", Toast.LENGTH_SHORT).show();
                    }else {
                        // mkeyString is built just above, before getPayinfo reads it.
                        ELSdkManager.getInstace().pay(getPayinfo(rootList.get(position)));
                    }
                }else {
                    ToastUtils.show(context, "角色信息为空 请上报角色信息");
                }
            }
        });

        viewHolder.title.setText(data.getTitle());

        // The anonymous listeners need a final reference to the holder.
        final ViewHolder finalViewHolder = viewHolder;
        // Each slot passes its slot number, which picks the views to fill, and a zero-based index
        // that becomes the mMpString key suffix: slot 3 maps to 1, slot 2 to 0 and slot 4 to 2.
        viewHolder.gm_store_3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showProp(view, finalViewHolder, 3,position,1);
            }
        });
        viewHolder.gm_store_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showProp(view, finalViewHolder,2,position,0);
            }
        });
        viewHolder.gm_store_4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showProp(view, finalViewHolder,4,position,2);
            }
        });
        return view;
    }

    /**
     * Fills ELPayInfo from ZalraTorManager.getGameRoleInfo() and the given row. The price string
     * must parse as a float, or Float.parseFloat throws NumberFormatException.
     */
    private ELPayInfo getPayinfo(LimitData.Rootlist data) {
        String s = String.valueOf(data.getGoodsid());
        ELPayInfo elPayInfo = new ELPayInfo();
        // This runs only after the click handler has checked ZalraTorManager.sdkgameinfo for null.
        RoleInfos roleInfo = ZalraTorManager.getGameRoleInfo();
        elPayInfo.setServer_id(roleInfo.getServer_id());
        elPayInfo.setAmount(Float.parseFloat(data.getPrice()));//充值金额
        elPayInfo.setRole_id(roleInfo.getRole_id());  //实际角色ID
        elPayInfo.setRole_name(roleInfo.getRole_name());      //实际角色
        elPayInfo.setServer_name(roleInfo.getServer_name());       //当前角色区服
        elPayInfo.setRole_balance(roleInfo.getRole_balance());      //余额
        elPayInfo.setRole_level(roleInfo.getRole_level());      //角色级别
        elPayInfo.setVip_level(roleInfo.getVip_level());      //vip等级
        elPayInfo.setParty_name(roleInfo.getParty_name());   //工会
        elPayInfo.setCp_orderid(data.getCpgoodsid()); // 开发商定制的订单号
        elPayInfo.setGoods_id(s); //购买的商品id
        elPayInfo.setGoods_name(data.getGoodsname()); //购买的商品名
        elPayInfo.setGoods_num(String.valueOf(data.getGoodsnum())); //购买的商品数量
        elPayInfo.setGoods_desc(data.getGoodsname()); //购买的商品描述
        elPayInfo.setExtra("透传参数，服务器发送异步通知时原样回传"); //透传参数
        elPayInfo.setChl_uid(roleInfo.getChl_uid()); //帐号ID

        //以下三个参数物品套餐时需要
        elPayInfo.setActivityid(String.valueOf(activityid));            //当前可用的物品套餐活动ID
        elPayInfo.setActtype(1);             //固定为1
        // Sends HashSet.toString(), e.g. "[11, 12, 13]"; HashSet gives no fixed order for the ids.
        elPayInfo.setSubids(mkeyString.toString());
        return elPayInfo;
    }

    /**
     * Stores curPos before the popup opens so that the later pick is keyed to this slot. The popup
     * is 500 by 400 dp and anchored to the tapped slot, and initView fills it before show().
     */
    private void showProp(View view, ViewHolder viewHolder,int i,int position,int curPos) {
        this.curPos = curPos;
        final View view1 = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "gm_prop_dialog_new"), null, false);
        // The field is replaced on every call; the pick and close handlers dismiss whichever popup
        // it holds at that moment.
        customPopupWindow = CustomPopupWindow.builder()
                .contentView(view1)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(final View contentView) {

                    }
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .isOutsideTouch(false)
                .parentView(view)
                .h(DensityTool.dp2px(context, 400))
                .w(DensityTool.dp2px(context, 500))
                .build();
        initView(view1, viewHolder, i,position,curPos);
        customPopupWindow.show();
    }

    private void initView(final View view1, final ViewHolder viewHolder, final int i, final int postion, final int selectPos) {
        final GridView gridView = (GridView) view1.findViewById(ResourceIdUtil.getViewId(context, "propGridView"));
        ImageView viewById = (ImageView) view1.findViewById(ResourceIdUtil.getViewId(context, "prop_close"));
        final LimitData.Rootlist rootlist = rootList.get(postion);
        newList = new ArrayList<LimitData.Sublist>();
        // Values come from every row and slot, so an item chosen anywhere, including in the slot
        // being reopened, is left out of the grid.
        values = new ArrayList<Integer>(mMpString.values());
        for (int j = 0; j < subList.size(); j++) {
            int parentid = subList.get(j).getParentid();
            // Only children whose parentid equals this row's goodsid qualify. Example: row goodsid
            // 5 with children 11, 12 and 13, where 12 is already chosen, gives 11 and 13.
            if (rootlist.getGoodsid()==parentid){
                int goodsid = subList.get(j).getGoodsid();
                // With no selections, contains would return false anyway, so both branches add the
                // item.
                if (values.size()>0){
                    if (!values.contains(goodsid)){
                        newList.add(subList.get(j));
                    }
                }else {
                    newList.add(subList.get(j));
                }
            }
        }

        limitedTimePackagePropAdapter = new LimitedTimePackagePropAdapter(newList, context,new OnSelectListener() {
            @Override
            public void OnSelect(LimitData.Sublist sublist) {
                if (sublist != null) {
                    // The key uses the curPos field set by showProp, and picking again in a slot
                    // overwrites its previous goodsid. Example: row 0, slot 3 gives "0-1".
                    mMpString.put(postion +"-"+ curPos,sublist.getGoodsid());
                    // i decides which slot views change. The popup closes only in these cases, and
                    // showProp only receives 2, 3 or 4.
                    switch (i) {
                        case 2:
                            viewHolder.gm_item_name2.setText(sublist.getGoodsname());
                            ImageLoader.getInstance().displayImage(sublist.getIcon(), viewHolder.gm_store_icon2);
                            viewHolder.gm_item_num2.setText(String.valueOf(sublist.getGoodsnum()));
                            viewHolder.gm_store_2.setClickable(true);
                            customPopupWindow.dismiss();
                            break;
                        case 3:
                            viewHolder.gm_item_name3.setText(sublist.getGoodsname());
                            ImageLoader.getInstance().displayImage(sublist.getIcon(), viewHolder.gm_store_icon3);
                            viewHolder.gm_item_num3.setText(String.valueOf(sublist.getGoodsnum()));
                            viewHolder.gm_store_3.setClickable(true);
                            customPopupWindow.dismiss();
                            break;
                        case 4:
                            viewHolder.gm_item_name4.setText(sublist.getGoodsname());
                            ImageLoader.getInstance().displayImage(sublist.getIcon(), viewHolder.gm_store_icon4);
                            viewHolder.gm_item_num4.setText(String.valueOf(sublist.getGoodsnum()));
                            viewHolder.gm_store_4.setClickable(true);
                            customPopupWindow.dismiss();
                            break;
                    }
                }
            }
        });
        gridView.setAdapter(limitedTimePackagePropAdapter);

        // The close button dismisses the popup without changing any selection.
        viewById.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopupWindow.dismiss();
            }
        });
    }

    public void setOnSelectListener(LimitTimeAdapter.OnSelectListener OnSelectListener) {
        this.OnSelectListener = OnSelectListener;
    }


    /**
     * Callback for a chosen child item; initView's implementation ignores null.
     */
    public interface OnSelectListener {

        void OnSelect(LimitData.Sublist s);

    }

    /**
     * Caches the row's views in the view tag. The slot 1 views show the main item, the slot 2 to 4
     * views show picks, and gm_store_2 to gm_store_4 are the tappable slot containers.
     */
    private static final class ViewHolder {
        public TextView title;
        public int position;
        public StrokeTextView button;
        private TextView gm_item_name1;
        private TextView gm_item_num1;
        private TextView gm_item_name2;
        private TextView gm_item_num2;
        private TextView gm_item_name3;
        private TextView gm_item_num3;
        private TextView gm_item_name4;
        private TextView gm_item_num4;
        private ImageView gm_store_icon1;
        private ImageView gm_store_icon2;
        private ImageView gm_store_icon3;
        private ImageView gm_store_icon4;
        private View gm_item_view;
        private RelativeLayout gm_store_2;
        private RelativeLayout gm_store_3;
        private RelativeLayout gm_store_4;
    }

    /**
     * A row's id equals its position.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
