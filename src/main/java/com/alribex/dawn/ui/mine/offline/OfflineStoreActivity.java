/*
 * Shows a paged list of offline stores and handles load failures. The base list screen calls
 * getListData with a refresh bean, and its start offset goes to the presenter. The presenter
 * answers through offlineList or onLoadFail. A successful page is wrapped in a ResultListBean and
 * handed back to setCommonList. A network failure swaps the list for a no-network panel whose
 * retry reloads from offset 0, and the netState flag makes the next successful load bring the list
 * back. Tapping a row opens the store's detail screen with its title and id.
 */
package com.alribex.dawn.ui.mine.offline;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.offline.OfflineListHandle;
import com.alribex.dawn.mvp.offline.OfflineListPresenter;
import com.alribex.dawn.ui.commonList.CommonListActivity;
import com.alribex.dawn.ui.commonList.bean.RefreshEntityBean;
import com.alribex.dawn.ui.commonList.bean.ResultListBean;
import com.alribex.dawn.ui.commonList.decoration.DividerDecoration;
import com.alribex.dawn.ui.mine.offline.adapter.OfflineStoreAdapter;
import com.alribex.dawn.ui.mine.offline.entity.OfflineStoreEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

 public class OfflineStoreActivity extends CommonListActivity<OfflineStoreEntity, OfflineStoreAdapter> implements OfflineListHandle {
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;
    @InjectPresenter
    OfflineListPresenter mOfflineListPresenter;
    /**
     * Alias for the activity, used inside anonymous listeners where `this` would mean the
     * listener.
     */
    private Context context = this;
    /**
     * Launches the list with no extras, because all data comes from the presenter.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, OfflineStoreActivity.class));
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.offline_store);
    }

    @Override
    protected void getListData(RefreshEntityBean refreshEntityBean) {
        // Only the start offset is passed, and results return asynchronously through offlineList
        // or onLoadFail.
        mOfflineListPresenter.offlineList(refreshEntityBean.getStart());
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void createView() {

    }

    @Override
    protected OfflineStoreAdapter getAdapter() {
        OfflineStoreAdapter adapter = new OfflineStoreAdapter(context);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast from the adapter at the tapped position, and its title and id
                // become the detail screen's extras.
                OfflineStoreEntity store = (OfflineStoreEntity) adapter.getItem(position);
                OfflineStoreDetailActivity.start(context, store.getTitle(), store.getId());
            }
        });
        return adapter;
    }

    @Override
    protected DividerDecoration getDividerDecoration() {
        return null;
    }

    @Override
    public void offlineList(List<OfflineStoreEntity> list) {
        // netState is true only after the retry button was tapped, so the list is restored and the
        // panel hidden once, then the flag resets.
        if (netState){
            commonSrl.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        // Only the records are set on the bean, and its other fields keep their defaults.
        ResultListBean<OfflineStoreEntity> resultListBean = new ResultListBean<>();
        resultListBean.setRecords(list);
        setCommonList(resultListBean);

    }
    /**
     * Set by the retry click and consumed by the next successful offlineList call.
     */
    private boolean netState = false;
    @Override
    public void onLoadFail(String msg) {
        // The message must exactly equal one of the two localized network strings, otherwise it
        // falls to the else branch.
        if (getString(R.string.no_network).equals(msg) || getString(R.string.check_network).equals(msg)){
            rlNoNetwork.setVisibility(View.VISIBLE);
            commonSrl.setVisibility(View.GONE);
            // The retry listener is replaced on each network failure, and a retry always asks for
            // offset 0, the first page.
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    netState = true;
                    mOfflineListPresenter.offlineList(0);
                }
            });
        }else {
            // A substring match on the account-suspended text shows a toast, sends the user to
            // login and closes this screen.
            if (msg.contains("账号已被封停")){
                HToastUtil.showShort("您的账号已被封停");
                NavigationUtils.login(OfflineStoreActivity.this);
                finish();
            }else {
                // Any other failure only shows the message, and the list and panel keep their
                // current visibility.
                HToastUtil.showShort(msg);
            }
        }

    }
}
