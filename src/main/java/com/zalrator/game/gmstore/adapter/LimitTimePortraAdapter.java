/*
 * Drives the portrait list of limited-time bundles: each row is one entry of rootList, with the
 * bundle's own good in slot 1 and three pickable slots. Tapping a pickable slot calls showProp,
 * which opens a popup whose grid (LimitedTimePackagePropPortraAdapter over the sub items whose
 * parentid matches the row's goodsid) reports a tap back to the callback built in initView. That
 * callback stores the goods id in mMpString under a "row-slot" key and updates the row's views.
 * When rows are recycled, getView rebinds those choices through bindSlot. The buy button collects
 * the row's chosen ids into mkeyString, which getPayinfo then reads, so the handler must fill it
 * before the order is built.
 */
package com.zalrator.game.gmstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.zalrator.game.gmstore.utils.DensityTool;
import com.zalrator.game.model.ELGameRoleInfo;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.utils.CustomPopupWindow;
import com.zalrator.game.utils.ResourceIdUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 竖屏下的限时礼包
 */
public class LimitTimePortraAdapter extends BaseAdapter {
    /**
     * Every sub item of the activity; initView filters it by parentid for each row, and bindSlot
     * searches it by goods id.
     */
    private List<LimitTimeData.LimitData.Sublist> subList;
    private View tempView = null;
    private Context context;
    private Set<Integer> choseList = new HashSet<>();
    private List<LimitTimeData.LimitData.Sublist> newList;
    private LimitTimePortraAdapter.OnSelectListener OnSelectListener;
    private Map<String,Integer> curPosIdMap = new HashMap<>();
    /**
     * The row bound by the latest getView call; every call overwrites it, so the click handlers
     * use the captured position instead.
     */
    private LimitTimeData.LimitData.Rootlist rootData;
    private ELGameRoleInfo roleInfo;
    /**
     * The popup opened by the last showProp call; the grid callback and the close icon dismiss
     * this one.
     */
    private CustomPopupWindow customPopupWindow;
    private Typeface mTf;
    private List<LimitTimeData.LimitData.Rootlist> rootList;
    private Activity activity;
    private LimitedTimePackagePropPortraAdapter limitedTimePackagePropAdapter;
    /**
     * Sent with every order as the activity id.
     */
    private int activityid;
    /**
     * Slot index (0, 1 or 2) of the popup opened last; the grid callback reads it when an item is
     * tapped, not when the popup opens.
     */
    private int curPos;
    /**
     * Selected goods per slot, keyed "row-slot", e.g. "2-0" for the first pickable slot of row 2;
     * it survives view recycling, and both bindSlot and the buy button read from it.
     */
    private Map<String,Integer> mMpString = new HashMap<>();
    /**
     * Goods ids chosen for the row whose buy button was tapped last; that handler fills it and
     * getPayinfo reads it.
     */
    Set<Integer> mkeyString;
    /**
     * Snapshot of all chosen goods ids, taken when a popup opens so they can be left out of its
     * grid.
     */
    ArrayList<Integer> values;

    public void setOnSelectListener(LimitTimePortraAdapter.OnSelectListener onSelectListener) {
        OnSelectListener = onSelectListener;
    }

    /**
     * Callback for a tapped sub item; the popup grid adapter invokes it with the item bound at
     * that grid position.
     */
    public interface  OnSelectListener{
        void OnSelect(LimitTimeData.LimitData.Sublist sublist);
    }
    /**
     * Keeps references to the parsed lists, and the row count is rootList's size; later changes to
     * these lists show only after notifyDataSetChanged.
     */
    public LimitTimePortraAdapter(Context context, LimitTimeData limitTimeData, Typeface mTf) {
        this.mTf = mTf;
        this.context = context;
        this.subList = limitTimeData.getData().getSublist();
        // Throws ClassCastException unless the context is an Activity.
        this.activity = (Activity) context;
        this.rootList = limitTimeData.getData().getRootlist();
        this.activityid = limitTimeData.getData().getActivityid();
    }

    @Override
    public int getCount() {
        // One row per root bundle; subList entries are not rows of their own.
        return rootList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every listener is rebuilt on each call so each handler captures the current position, and
     * the pickable slots are redrawn from mMpString so a recycled row never keeps another row's
     * choices.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        rootData = rootList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context,"ad_gm_item_xslb"), null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_title"));
            holder.button = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_pay_button"));
            holder.gm_item_name1 = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_name_1"));
            holder.gm_item_num1 = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_num_1"));
            holder.gm_store_icon1 = (ImageView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_icon_1"));
            holder.view_link = (View) convertView.findViewById(ResourceIdUtil.getViewId(context,"view_link"));

            holder.gm_item_name2 = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_name_2"));
            holder.gm_item_num2 = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_num_2"));
            holder.gm_store_icon2 = (ImageView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_icon_2"));
            holder.gm_store_2 = (RelativeLayout)convertView.findViewById(ResourceIdUtil.getViewId(context,"gm_store_2"));

            holder.gm_item_name3 = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_name_3"));
            holder.gm_item_num3 = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_num_3"));
            holder.gm_store_3 = (RelativeLayout) convertView.findViewById(ResourceIdUtil.getViewId(context,"gm_store_3"));
            holder.gm_store_icon3 = (ImageView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_icon_3"));

            holder.gm_item_name4 = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_name_4"));
            holder.gm_item_num4 = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_num_4"));
            holder.gm_store_icon4 = (ImageView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_icon_4"));
            holder.gm_store_4 = (RelativeLayout) convertView.findViewById(ResourceIdUtil.getViewId(context,"gm_store_4"));
            // Captured once from the freshly inflated layout, before any binding, so bindSlot can
            // restore the placeholder icon and name of an empty slot; slot 2's text is the
            // placeholder name for all three slots.
            holder.defIcon2 = holder.gm_store_icon2.getDrawable();
            holder.defIcon3 = holder.gm_store_icon3.getDrawable();
            holder.defIcon4 = holder.gm_store_icon4.getDrawable();
            holder.defName = holder.gm_item_name2.getText();

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The price string must parse as a number or this throws. Whole prices show without a
        // fraction; "6.99" shows as 6.99 元, matching what getPayinfo charges.
        double price = Double.valueOf(rootData.getPrice());
        String s = price == (int) price ? String.valueOf((int) price) : String.valueOf(price);
        holder.button.setText(s+ "元购买");
        holder.title.setText(rootData.getTitle());
        // Slot views 2, 3 and 4 map to slot indexes 0, 1 and 2 in the keys of mMpString; the third
        // showProp argument picks which views the callback updates, and the last one picks the
        // key.
        holder.gm_store_3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showProp(v,holder,3,position,1);
            }
        });
        holder.gm_store_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProp(v,holder,2,position,0);
            }
        });
        holder.gm_store_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProp(v,holder,4,position,2);
            }
        });
        // Slot 1 always shows the bundle's own good and cannot be selected.
        ImageLoader.getInstance().displayImage(rootData.getIcon(), holder.gm_store_icon1);
        holder.gm_item_name1.setText(rootData.getGoodsname());
        String s1 = String.valueOf(rootData.getGoodsnum());
        holder.gm_item_num1.setText(s1);
        // Each call either restores the stored choice for this row and slot or clears the slot
        // back to the placeholder.
        bindSlot(position, 0, holder.gm_item_name2, holder.gm_store_icon2, holder.gm_item_num2, holder.defIcon2, holder.defName);
        bindSlot(position, 1, holder.gm_item_name3, holder.gm_store_icon3, holder.gm_item_num3, holder.defIcon3, holder.defName);
        bindSlot(position, 2, holder.gm_item_name4, holder.gm_store_icon4, holder.gm_item_num4, holder.defIcon4, holder.defName);
        holder.title.setTypeface(mTf);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("tassssssss",position+"----");
                // No order is built while ZalraTorManager.sdkgameinfo is null; a toast is shown
                // instead.
                if (ZalraTorManager.sdkgameinfo!=null){
                    Set<Map.Entry<String, Integer>> entrySet = mMpString.entrySet();
                    // A fresh set on each tap, so ids from a row tapped earlier never carry into
                    // this order.
                    mkeyString = new HashSet<>();
                    // keys are "row-slot"; collect the goods chosen for this row
                    for (Map.Entry<String, Integer> temp : entrySet) {
                        System.out.println(temp.getKey() + "-" + temp.getValue());
                        String key = temp.getKey();
                        String[] keySplit = key.split("-");
                        // Only the grid callback writes keys, always as int-int, so the prefix
                        // parses; e.g. with {"0-0":11, "0-1":12, "1-0":13}, row 0 yields {11, 12}.
                        int index = Integer.valueOf(keySplit[0]);
                        if(position==index){
                            mkeyString.add(temp.getValue());
                        }
                    }
                    // Fewer than three distinct ids means a slot is still empty: the row-0 example
                    // above stops here with a toast, while adding "0-2":14 gives {11, 12, 14},
                    // which goes on to pay.
                    if (mkeyString.size()==0||mkeyString.size()<3){
                        if (DensityTool.isPl(context)){
                            Toast.makeText(context, "请选择三个物品", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(context, "请选择三个物品", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    // Builds the order from the tapped row, not from the rootData field, which may
                    // hold another row by now.
                    ELSdkManager.getInstace().pay(getPayinfo(rootList.get(position)));
                }else {
                    Toast.makeText(context, "角色信息为空 请上报角色信息", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return convertView;
    }
    /**
     * Copies the role fields and the row's goods fields into a new order; mkeyString must have
     * been filled for this row just before the call.
     */
    private ELPayInfo getPayinfo(LimitTimeData.LimitData.Rootlist subData) {
        Log.e("tangxingjeiasdadas",subData.getGoodsid()+"---");
        String gooid=String.valueOf(subData.getGoodsid());
        ELPayInfo payInfo = new ELPayInfo();
        // Only reached after the button handler checked ZalraTorManager.sdkgameinfo for null; the
        // role object comes from getGameRoleInfo.
        RoleInfos roleInfo = ZalraTorManager.getGameRoleInfo();
        payInfo.setServer_id(roleInfo.getServer_id());
        // The same price string getView parsed for the button, read here as a float amount.
        float v = Float.parseFloat(subData.getPrice());
        payInfo.setAmount(v);
        payInfo.setRole_id(roleInfo.getRole_id());
        payInfo.setRole_name(roleInfo.getRole_name());
        payInfo.setServer_name(roleInfo.getServer_name());
        payInfo.setRole_balance(roleInfo.getRole_balance());
        payInfo.setRole_level(roleInfo.getRole_level());
        payInfo.setVip_level(roleInfo.getVip_level());
        payInfo.setParty_name(roleInfo.getParty_name());
        payInfo.setCp_orderid(subData.getCpgoodsid());
        payInfo.setGoods_id(gooid);
        payInfo.setGoods_name(subData.getGoodsname());
        payInfo.setGoods_num(String.valueOf(subData.getGoodsnum()));
        payInfo.setGoods_desc(subData.getGoodsname());
        payInfo.setExtra("透传参数，服务器发送异步通知时原样回传");
        payInfo.setChl_uid(roleInfo.getChl_uid());
        payInfo.setActivityid(activityid+"");
        payInfo.setActtype(1);
        // The set's toString form, e.g. "[11, 12, 14]", in the set's iteration order, which need
        // not match the slot order.
        payInfo.setSubids(mkeyString.toString());

        return payInfo;
    }
    /**
     * Opens a fixed-size popup anchored to the tapped slot: 300x300 dp when
     * DensityTool.isPl(context) is true, else 250x200 dp, converted to pixels. type names the
     * slot's views (2 to 4), postion is the row, and pos is the slot index stored in curPos.
     */
    private void showProp(View view, ViewHolder holder, int type, int postion,int pos) {
        int w ;
        int h ;
        boolean isPl = DensityTool.isPl(context);
        if (isPl) {
            w = 300;
            h = 300;
        } else {
            w = 250;
            h = 200;
        }
        // Set before the popup exists, so that the grid callback, which reads the field later,
        // stores the choice under this slot.
        curPos = pos;
        View contentView = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context,"ad_gm_prop_dialog_new"), null, false);
        customPopupWindow = CustomPopupWindow.builder()
                .contentView(contentView)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {

                    }
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .isOutsideTouch(false)
                .parentView(view)
                .h(DensityTool.dp2px(context, h))
                .w(DensityTool.dp2px(context, w))
                .build();
        initView(contentView,holder,type, postion,pos);
        customPopupWindow.show();
    }

    /**
     * Offers the sub items of the row's bundle, minus every goods id already chosen in any row or
     * slot, including the one now in the slot being edited. Example: a row with goodsid 5, sub
     * items (parent 5, goods 11), (5, 12) and (6, 13), and a stored 11 leave only 12.
     */
    private void initView(View contentView,final ViewHolder holder,final int type, final int postion,final int pos) {
        GridView propGridView = (GridView) contentView.findViewById(ResourceIdUtil.getViewId(context,"propGridView"));
        ImageView propClose = (ImageView) contentView.findViewById(ResourceIdUtil.getViewId(context,"prop_close"));
        // A local that shadows the field, so initView reads the row the popup was opened for and
        // leaves the field alone.
        LimitTimeData.LimitData.Rootlist rootData = rootList.get(postion);
        newList=new ArrayList<>();
        values = new ArrayList<>(mMpString.values());
        // offer the sub items of this row that have not been chosen yet
        for (int i = 0; i < subList.size(); i++) {
            int parentid = subList.get(i).getParentid();
            Log.e("tcastadd",parentid+"-----"+rootData.getGoodsid());
            if(rootData.getGoodsid()==parentid){
                int goodsid = subList.get(i).getGoodsid();

                if(values.size()>0){
                    if(!values.contains(goodsid)){
                        newList.add(subList.get(i));
                    }
                }else {
                    newList.add(subList.get(i));
                }

            }
        }
        limitedTimePackagePropAdapter = new LimitedTimePackagePropPortraAdapter(newList, context, new OnSelectListener() {

            @Override
            public void OnSelect(LimitTimeData.LimitData.Sublist wd) {
                // Records the choice first so bindSlot can show it after recycling, then updates
                // only the views of the slot that opened the popup and dismisses the popup.
                if(wd!=null){
                    // Overwrites any earlier choice for this row and slot, so a slot holds at most
                    // one goods id.
                    mMpString.put(postion+"-"+curPos,wd.getGoodsid());
                    if (type==2) {
                        holder.gm_item_name2.setText(wd.getGoodsname());
                        ImageLoader.getInstance().displayImage(wd.getIcon(), holder.gm_store_icon2);
                        String s2 = String.valueOf(wd.getGoodsnum());
                        holder.gm_item_num2.setText(s2);
                        holder.gm_store_2.setClickable(true);
                        customPopupWindow.dismiss();
                    }else if(type == 3){
                        holder.gm_item_name3.setText(wd.getGoodsname());
                        ImageLoader.getInstance().displayImage(wd.getIcon(), holder.gm_store_icon3);
                        String s3 = String.valueOf(wd.getGoodsnum());
                        holder.gm_item_num3.setText(s3);
                        holder.gm_store_3.setClickable(true);
                        customPopupWindow.dismiss();
                    }else if(type == 4){
                        holder.gm_item_name4.setText(wd.getGoodsname());
                        ImageLoader.getInstance().displayImage(wd.getIcon(), holder.gm_store_icon4);
                        String s4 = String.valueOf(wd.getGoodsnum());
                        holder.gm_item_num4.setText(s4);
                        holder.gm_store_4.setClickable(true);
                        customPopupWindow.dismiss();
                    }else{
                        holder.gm_item_name2.setText("");
                        holder.gm_item_num2.setText("");
                        holder.gm_store_2.setClickable(false);
                        holder.gm_item_name3.setText("");
                        holder.gm_item_num3.setText("");
                        holder.gm_store_3.setClickable(false);
                        holder.gm_item_name4.setText("");
                        holder.gm_item_num4.setText("");
                        holder.gm_store_4.setClickable(false);
                    }
                }
            }
        });

        propGridView.setAdapter(limitedTimePackagePropAdapter);
        limitedTimePackagePropAdapter.notifyDataSetChanged();
        propClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopupWindow.dismiss();
            }
        });
    }

    /**
     * Shows the stored choice for a row and slot, matched by goods id in subList; with no choice,
     * or with an id not found in subList, it resets the name, count and icon to the placeholders.
     */
    private void bindSlot(int position, int slot, TextView name, ImageView icon, TextView num, Drawable defIcon, CharSequence defName) {
        Integer goodsid = mMpString.get(position + "-" + slot);
        if (goodsid != null) {
            for (LimitTimeData.LimitData.Sublist sub : subList) {
                if (sub.getGoodsid() == goodsid) {
                    name.setText(sub.getGoodsname());
                    ImageLoader.getInstance().displayImage(sub.getIcon(), icon);
                    num.setText(String.valueOf(sub.getGoodsnum()));
                    return;
                }
            }
        }
        name.setText(defName);
        num.setText("");
        // Cancels any load still pending for the view's previous row, so that load cannot replace
        // the placeholder after it is set.
        ImageLoader.getInstance().cancelDisplayTask(icon);
        icon.setImageDrawable(defIcon);
    }

    /**
     * Views of one row, created on inflate and kept in the row's tag.
     */
    private static final class ViewHolder {
        public int position;
        private RelativeLayout gm_store_2;
        private RelativeLayout gm_store_3;
        private RelativeLayout gm_store_4;
        private TextView gm_item_name1,gm_item_name2,gm_item_name3,gm_item_name4;
        private  ImageView gm_store_icon1,gm_store_icon2,gm_store_icon3,gm_store_icon4;
        private TextView gm_item_num1,gm_item_num2,gm_item_num3,gm_item_num4;
        private View view_link;
        public TextView title;
        public TextView button;
        private View gm_item_view;
        private Drawable defIcon2, defIcon3, defIcon4;
        private CharSequence defName;
    }
}
