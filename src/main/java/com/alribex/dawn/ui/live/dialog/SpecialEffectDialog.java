/*
 * Shows a dialog fragment with a toolbar and a vertical list of user level entries. initData binds
 * the presenter through an activity proxy, gives the RecyclerView an empty adapter and then asks
 * the presenter for the list. The rows arrive in getLevelList, the UserLevelListHandle callback,
 * which puts them into the adapter. The back button dismisses, and dismiss unbinds the presenter
 * through the same proxy, while ButterKnife binds the views in onCreateView and the kept Unbinder
 * releases them in onDestroyView.
 */
package com.alribex.dawn.ui.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alribex.dawn.R;
import com.alribex.dawn.entity.CommonMsg;
import com.alribex.dawn.mvp.live_new.UserLevelListHandle;
import com.alribex.dawn.mvp.live_new.UserLevelListPresenter;
import com.alribex.dawn.network.BaseDialogFragment;
import com.alribex.dawn.ui.live.adapter.SpecialEffectAdapter;
import com.alribex.dawn.ui.live.entity.UserLevelListBean;
import com.sellano.common_sdk.base.BaseView;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.proxy.ActivityProxyImpl;
import com.sellano.common_sdk.proxy.IActivityMvpProxy;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialEffectDialog extends BaseDialogFragment implements BaseView, UserLevelListHandle {

    /**
     * Created on first use by createActivityProxy and kept so dismiss unbinds the same proxy that
     * bound the presenter; it stays null until initData runs.
     */
    protected IActivityMvpProxy mActivityProxyImpl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @InjectPresenter
    UserLevelListPresenter userLevelListPresenter;
    SpecialEffectAdapter effectAdapter;
    Unbinder unbinder;
    private OnDialogListener onDialogListener;

    public SpecialEffectDialog() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_level_special_effect;
    }

    @Override
    public void onStart() {
        super.onStart();
        // mWindow comes from BaseDialogFragment; the dialogAnim window animation is applied on
        // each start.
        mWindow.setWindowAnimations(R.style.dialogAnim);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        // Binding comes before the presenter's first call below.
        bindPresenter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; getLevelList replaces them later through setNewData.
        effectAdapter = new SpecialEffectAdapter(null);
        rv.setAdapter(effectAdapter);
        userLevelListPresenter.getLevelList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonMsg event) {

    }

    @Override
    public void onLoadFail(String error) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The proxy is still null if the dialog is dismissed before initData ran.
        if (mActivityProxyImpl != null) {
            mActivityProxyImpl.unbindPresenter();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the toolbar, list and back-button
        // bindings; unbinding a second time throws IllegalStateException.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setDialogListener(OnDialogListener listener) {
        this.onDialogListener = listener;
    }

    public interface OnDialogListener {
        void onConfirm();
    }

    /**
     * Only img_back is bound, so the single case dismisses, which also unbinds the presenter.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                dismiss();
                break;
        }
    }


    @Override
    public void getLevelList(List<UserLevelListBean> levels) {
        effectAdapter.setNewData(levels);
    }

    protected void bindPresenter() {
        mActivityProxyImpl = createActivityProxy();
        mActivityProxyImpl.bindAndCreatePresenter();
    }

    /**
     * Builds one ActivityProxyImpl with this dialog as its view on the first call and returns that
     * same instance afterward.
     */
    private IActivityMvpProxy createActivityProxy() {
        if (mActivityProxyImpl == null) {
            mActivityProxyImpl = new ActivityProxyImpl<>(this);
        }
        return mActivityProxyImpl;
    }
}
