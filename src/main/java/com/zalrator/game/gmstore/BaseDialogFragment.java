/*
 * Subclasses give a layout name, not an id; onCreateView looks it up through ResourceIdUtil,
 * inflates it unattached, keeps it in rootView and calls initView before returning it, with
 * mContext already set to the host activity.
 */
package com.zalrator.game.gmstore;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrator.game.utils.ResourceIdUtil;

/**
 * Dialog fragment that inflates the layout named by getLayoutId() and hands it to initView.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected View rootView;
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        rootView = inflater.inflate(ResourceIdUtil.getLayoutId(mContext, getLayoutId()), container, false);
        initView(rootView);
        return rootView;
    }

    public abstract String getLayoutId();

    public abstract void initView(View view);
}
