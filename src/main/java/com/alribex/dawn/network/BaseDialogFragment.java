package com.alribex.dawn.network;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * A full-width dialog fragment at the bottom of the screen: the subclass gives its layout, sets up
 * its bar in initImmersionBar and fills its views in initData, both once the views exist.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Window mWindow;
    protected ImmersionBar mImmersionBar;

    protected abstract int setLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(setLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWindow = getDialog().getWindow();
        initImmersionBar();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(android.view.Gravity.BOTTOM);
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    protected void initData() {
    }

    public boolean isShow() {
        return getDialog() != null && getDialog().isShowing();
    }
}
