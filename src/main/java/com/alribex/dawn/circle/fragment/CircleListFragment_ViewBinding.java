/*
 * Binds the fragment's indicator and pull-to-refresh fields to views found by id in the root view.
 * findRequiredViewAsType fails with a message naming the field if a view is missing or has the
 * wrong type. unbind nulls both fields and drops the target.
 */
package com.alribex.dawn.circle.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CircleListFragment_ViewBinding implements Unbinder {
	private CircleListFragment target;

	public CircleListFragment_ViewBinding(CircleListFragment target, View source) {
		this.target = target;

		target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator,
				"field 'magic_indicator'", MagicIndicator.class);
		target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh,
				"field 'pull_to_refresh'", BasePullToRefreshView.class);
	}

	@Override
	public void unbind() {
		CircleListFragment target = this.target;
		// A second unbind throws, because the target reference was cleared by the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields keeps the fragment from holding views after its view is destroyed.
		target.magic_indicator = null;
		target.pull_to_refresh = null;
	}
}
