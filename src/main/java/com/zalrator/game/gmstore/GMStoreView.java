/*
 * gotoGMStore puts both data sets in the arguments and adds the dialog under TAG. onCreateView
 * inflates the frame and wires the tab and close clicks. onViewCreated builds both tab fragments
 * from the arguments into one container, and showTab later swaps which one is visible and which
 * tab button looks checked. The limited-time tab opens first.
 */
package com.zalrator.game.gmstore;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalrator.game.gmstore.bean.LimitTimeData;
import com.zalrator.game.gmstore.bean.ZanZuBean;
import com.zalrator.game.gmstore.fragment.LimitTimeFragment;
import com.zalrator.game.gmstore.fragment.SponsorFragment;
import com.zalrator.game.utils.ResourceIdUtil;

/**
 * The two-tab gift store: the limited-time pack (LimitTimeFragment) and the sponsor pack
 * (SponsorFragment), switched by the tabs gm_framelayout_xs / gm_framelayout_zz and shown in
 * gm_store_common_fr. Both data sets come in the arguments Bundle.
 */
public class GMStoreView extends DialogFragment implements View.OnClickListener {

    /**
     * Tag under which gotoGMStore finds and removes an earlier store.
     */
    private static final String TAG = "GMStoreView";
    private View gm_framelayout_xs, gm_framelayout_zz;
    private Fragment limitTimeFragment, sponsorFragment;

    /**
     * Opens the store over the activity; a store already open is replaced by the new one.
     */
    public static void gotoGMStore(Activity activity, LimitTimeData limitTimeData, ZanZuBean zanZuBean) {
        GMStoreView storeView = new GMStoreView();
        Bundle bundle = new Bundle();
        bundle.putSerializable("limitTimeData", limitTimeData);
        bundle.putSerializable("zanZuBean", zanZuBean);
        storeView.setArguments(bundle);
        FragmentManager manager = activity.getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Removing the old store in the same transaction keeps at most one store under TAG.
        Fragment old = manager.findFragmentByTag(TAG);
        if (old != null) {
            transaction.remove(old);
        }
        // commitAllowingStateLoss lets the store open even after the activity has saved its state,
        // where commit would throw; the transaction can then be lost if the activity is restored.
        transaction.add(storeView, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; onStart then makes the window full-size and transparent so the layout
        // draws its own frame.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(ResourceIdUtil.getLayoutId(getActivity(), "gm_main_gmstore"), container, false);
        gm_framelayout_xs = rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_framelayout_xs"));
        gm_framelayout_zz = rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_framelayout_zz"));
        gm_framelayout_xs.setOnClickListener(this);
        gm_framelayout_zz.setOnClickListener(this);
        rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_store_close")).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LimitTimeData limitTimeData = (LimitTimeData) getArguments().getSerializable("limitTimeData");
        ZanZuBean zanZuBean = (ZanZuBean) getArguments().getSerializable("zanZuBean");
        // New tab fragments are built from the arguments each time the view is created.
        limitTimeFragment = new LimitTimeFragment(getActivity(), limitTimeData);
        sponsorFragment = new SponsorFragment(getActivity(), zanZuBean);
        int container = ResourceIdUtil.getViewId(getActivity(), "gm_store_common_fr");
        // Both fragments share one container; the sponsor fragment is added hidden, so the
        // limited-time pack shows first.
        getChildFragmentManager().beginTransaction()
                .add(container, limitTimeFragment)
                .add(container, sponsorFragment)
                .hide(sponsorFragment)
                .commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Applied in onStart, after the dialog window exists.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onClick(View v) {
        // The close button is matched by its looked-up id, the tabs by the view references kept in
        // onCreateView.
        if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_store_close")) {
            dismissAllowingStateLoss();
        } else if (v == gm_framelayout_xs) {
            showTab(true);
        } else if (v == gm_framelayout_zz) {
            showTab(false);
        }
    }

    /**
     * xs true shows the limited-time tab and false the sponsor tab; the same flag picks which
     * button gets the checked background, so content and buttons always change together.
     */
    private void showTab(boolean xs) {
        getChildFragmentManager().beginTransaction()
                .show(xs ? limitTimeFragment : sponsorFragment)
                .hide(xs ? sponsorFragment : limitTimeFragment)
                .commit();
        int checked = ResourceIdUtil.getDrawableId(getActivity(), "gm_store_common_button_checked");
        int unchecked = ResourceIdUtil.getDrawableId(getActivity(), "gm_store_common_button_unchecked");
        gm_framelayout_xs.setBackgroundResource(xs ? checked : unchecked);
        gm_framelayout_zz.setBackgroundResource(xs ? unchecked : checked);
    }
}
