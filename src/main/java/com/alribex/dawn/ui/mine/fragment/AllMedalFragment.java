/*
 * Shows every medal in one list with no paging and opens a detail dialog for a single medal.
 * loadData builds the RecyclerView and adapter, connects the adapter's confirm callback to the
 * view presenter, and then asks the list presenter for all medals. Replies come back through
 * medalAll and medalView, and failures come back through onLoadFail. Both injected presenters
 * report to this fragment.
 */
package com.alribex.dawn.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.medal.MedalAllHandle;
import com.alribex.dawn.mvp.medal.MedalAllPresenter;
import com.alribex.dawn.mvp.medal.MedalViewHandle;
import com.alribex.dawn.mvp.medal.MedalViewPresenter;
import com.alribex.dawn.ui.mine.adapter.AllMedalAdapter;
import com.alribex.dawn.ui.mine.dialog.MedalDialog;
import com.alribex.dawn.ui.mine.entity.AllMedalEntity;
import com.alribex.dawn.ui.mine.entity.MedalDetail;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

public class AllMedalFragment extends BaseMvpFragment implements MedalAllHandle, MedalViewHandle {

    @BindView(R.id.common_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.common_rv)
    RecyclerView rv;

    private AllMedalAdapter mAllMedalAdapter;

    @InjectPresenter
    MedalAllPresenter mMedalAllPresenter;
    @InjectPresenter
    MedalViewPresenter mMedalViewPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medal;
    }

    @Override
    public void initView(View view) {
        // Pull-to-refresh and load-more are both off because medalList takes no offset, so the
        // full list is fetched once.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected void loadData() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAllMedalAdapter = new AllMedalAdapter();
        rv.setAdapter(mAllMedalAdapter);
        // The adapter passes a medal int to onConfirm, which forwards it to the view presenter;
        // the presenter's answer arrives in medalView and opens the dialog.
        mAllMedalAdapter.setDialogListener(new AllMedalAdapter.OnDialogListener() {
            @Override
            public void onConfirm(int medal) {
                mMedalViewPresenter.medalView(medal);
            }
        });
        // The request is sent only after the adapter exists, so medalAll always has an adapter to
        // fill.
        mMedalAllPresenter.medalList();
    }

    @Override
    public void medalAll(List<AllMedalEntity> list) {
        mAllMedalAdapter.setNewData(list);
    }

    @Override
    public void medalView(MedalDetail data) {
        new MedalDialog(mContext, data).show();
    }

    @Override
    public void onLoadFail(String msg) {
        // A substring match on the account-suspended text sends the user to login and finishes the
        // host activity. Any other message is only toasted. msg must be non-null here.
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(getContext());
            getActivity().finish();
        } else {
            HToastUtil.showShort(msg);
        }
    }
}
