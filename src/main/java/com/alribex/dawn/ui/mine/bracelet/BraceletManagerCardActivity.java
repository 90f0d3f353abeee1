/*
 * Lets the signed-in user choose which bracelet cards are shown and in what order. Cards stored
 * under the user's id with status "0" fill the upper list rvEdit, and cards with status "1" fill
 * the lower list rvAdd. Tapping a card moves it to the other list, saves its new status through
 * BraceletCardDao and posts a BraceletDateEvent(100) on the default EventBus. In the upper list,
 * the up arrow swaps the no values of two cards, saves both and reloads that list from the DAO.
 * The divider vLine is visible only while both lists hold at least one card.
 */
package com.alribex.dawn.ui.mine.bracelet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.mine.bracelet.adapter.ManagetCardAdapter;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletDateEvent;
import com.alribex.dawn.utils.CreateDataUtils;
import com.fenretra.im_lib.box.bracelet_car.BraceletCardBean;
import com.fenretra.im_lib.box.bracelet_car.BraceletCardDao;
import com.sellano.common_sdk.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BraceletManagerCardActivity extends BaseMvpActivity {

    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.rv_edit)
    RecyclerView rvEdit;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rv_add)
    RecyclerView rvAdd;
    private Context mContext = this; // 上下文
    /**
     * Adapter for the upper list (status "0"). After a reorder, its data is replaced as a whole.
     */
    private ManagetCardAdapter mRemoveAdapter;//仅移除卡片
    /**
     * Adapter for the lower list (status "1"). Cards go back to the upper list from here.
     */
    private ManagetCardAdapter mAddAdapter;//仅显示卡片

    /**
     * The intent carries no extras, so all card data comes from the DAO in initRv.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BraceletManagerCardActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bracelet_manager_card;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void createView() {
        titlebarTitle.setText("管理卡片");
        initRv();
    }

    private List<BraceletCardBean> resultList;

    private void initRv() {
        resultList = BraceletCardDao.findAllByNo(UserManager.getInstance().getUserId());
        if (resultList.size() == 0) {
            //给他加一个默认卡片
            resultList = CreateDataUtils.createCard();
        }


        // removeList and addList are set to empty ArrayLists when the object is built, so these
        // clear() calls run on non-null lists before both are replaced by fresh DAO queries.
        removeList.clear();
        addList.clear();

        //未移除卡片
        removeList = BraceletCardDao.findAllByNoStatus(UserManager.getInstance().getUserId(), "0");

        //可添加
        addList = BraceletCardDao.findAllByNoStatus(UserManager.getInstance().getUserId(), "1");

        // The divider starts hidden and is shown only when both queries return cards. For example,
        // 3 shown cards and 0 addable cards leave it GONE.
        vLine.setVisibility(View.GONE);
        if (removeList.size() > 0 && addList.size() > 0) {
            vLine.setVisibility(View.VISIBLE);
        }

        rvEdit.setLayoutManager(new LinearLayoutManager(mContext));
        mRemoveAdapter = new ManagetCardAdapter(removeList);
        rvEdit.setAdapter(mRemoveAdapter);

        // The upper list reacts to two child views: the status icon hides a card, and the up arrow
        // moves it one place up.
        mRemoveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_status_icon:
                        BraceletCardBean braceletCardBean = mRemoveAdapter.getItem(position);
                        // The status is saved before the card moves between adapters, so a reload
                        // of either list from the DAO matches what is on screen.
                        braceletCardBean.setStatus("1");
                        BraceletCardDao.insertOrUpdateCard(braceletCardBean);
                        mRemoveAdapter.remove(position);
                        // mAddAdapter is assigned later in initRv, but this line runs only on a
                        // click, after initRv has finished.
                        mAddAdapter.addData(braceletCardBean);
                        vLineShow();
                        break;
                    case R.id.img_up:
                        BraceletCardBean bean = null;//要上移实体
                        BraceletCardBean upBean = null;//要下移实体
                        // The first card wraps around and trades places with the last card. With
                        // one card, bean and upBean are the same object, so the swap writes its
                        // own number back and nothing changes.
                        if (position == 0) {
                            bean = mRemoveAdapter.getItem(0);
                            upBean = mRemoveAdapter.getItem(mRemoveAdapter.getData().size() - 1);
                        } else {
                            bean = mRemoveAdapter.getItem(position);
                            upBean = mRemoveAdapter.getItem(position - 1);
                        }

                        // Example: tapping up on B (no 5) below A (no 3) gives B no 3 and A no 5.
                        // index keeps B's old number between the two writes.
                        int index = bean.getNo();
                        bean.setNo(upBean.getNo());
                        BraceletCardDao.insertOrUpdateCard(bean);

                        upBean.setNo(index);
                        BraceletCardDao.insertOrUpdateCard(upBean);
                        // The list is reread from the DAO instead of swapping items in the
                        // adapter, so the shown order comes from the stored query result after
                        // both numbers are saved.
                        removeList.clear();
                        removeList = BraceletCardDao.findAllByNoStatus(UserManager.getInstance().getUserId(), "0");
                        mRemoveAdapter.setNewData(removeList);
                        EventBus.getDefault().post(new BraceletDateEvent(100));
                        break;
                    default:
                        break;
                }
            }
        });


        rvAdd.setLayoutManager(new LinearLayoutManager(mContext));
        mAddAdapter = new ManagetCardAdapter(addList);
        rvAdd.setAdapter(mAddAdapter);

        // Every child click this adapter reports brings the card back to the upper list. The view
        // id is not checked.
        mAddAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BraceletCardBean braceletCardBean = mAddAdapter.getItem(position);
                braceletCardBean.setStatus("0");
                BraceletCardDao.insertOrUpdateCard(braceletCardBean);
                mAddAdapter.remove(position);
                mRemoveAdapter.addData(braceletCardBean);
                vLineShow();
            }
        });
    }

    private List<BraceletCardBean> removeList = new ArrayList<>();
    private List<BraceletCardBean> addList = new ArrayList<>();

    /**
     * Recomputes the divider from the adapters' current data after a card changes list, then posts
     * the same event as a reorder does, so listeners hear of every change.
     */
    private void vLineShow() {
        if (mRemoveAdapter.getData().size() > 0 && mAddAdapter.getData().size() > 0) {
            vLine.setVisibility(View.VISIBLE);
        } else {
            vLine.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(new BraceletDateEvent(100));
    }

    @OnClick({R.id.left_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
        }
    }

    @Override
    public void onLoadFail(String msg) {

    }
}
