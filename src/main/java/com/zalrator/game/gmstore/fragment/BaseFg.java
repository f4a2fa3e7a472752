/*
 * Gives subclasses one layout view that is inflated once, kept in a field, and detached from any
 * old parent before each reuse. Subclasses supply the layout id and fill in initViews, which runs
 * on every onCreateView.
 */
package com.zalrator.game.gmstore.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFg extends Fragment {
	protected Context context;
	private ViewGroup parent;
	protected View view;
	
	protected void initViews() {

	}
	
	public void onAttach(Context attachContext) {
		super.onAttach(attachContext);
	}
	
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (this.view == null) {
			this.view = inflater.inflate(getLayoutId(),
					container, false);
		}
		// the cached view may still be attached to a previous parent
		this.parent = ((ViewGroup) this.view.getParent());
		if (this.parent != null) {
			this.parent.removeView(this.view);
		}
		initViews();
		return this.view;
	}
	
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// context is set only here, so it is still null while onCreateView and initViews run.
		this.context = getActivity();
	}
	
	@Nullable
	public View getView() {
		return this.view;
	}
	
	public void onDestroyView() {
		super.onDestroyView();
	}

	protected abstract int getLayoutId();
}
