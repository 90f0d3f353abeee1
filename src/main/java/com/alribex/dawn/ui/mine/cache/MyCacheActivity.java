/*
 * Shows the current user's cached courses as folders, read from the local video store, and lets
 * the user open a course or select and delete courses. initView builds the title-bar toggle, a new
 * adapter and its click handling, then calls initData to turn each stored course into a row.
 * Because initView runs on every resume, any selection is dropped each time. Edit mode is held in
 * isDelete, the right button's text in title and the chosen rows in mSelect, and these three must
 * change together. An event with code 102 reloads the rows without touching edit mode.
 */
package com.alribex.dawn.ui.mine.cache;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.EventFiltrate;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.mine.cache.adapter.FileCacheAdapter;
import com.alribex.dawn.ui.mine.cache.entity.FileCacheEntity;
import com.alribex.dawn.view.TitleBarView;
import com.fenretra.im_lib.box.video_download.CourseEntity;
import com.fenretra.im_lib.box.video_download.VideoDao;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的缓存（总文件夹）
 */
public class MyCacheActivity extends BaseMvpActivity {

    /**
     * Captured at construction; used for the layout manager, the dialog builder and starting the
     * sub screen.
     */
    private Context mContext = this;
    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.txt_del)
    TextView txtDel;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private FileCacheAdapter mAdapter;
    /**
     * Rows rebuilt by initData on each load; it is cleared first, so repeated loads never
     * duplicate courses.
     */
    private List<FileCacheEntity> mList = new ArrayList<>();
    /**
     * Rows picked for deletion; it holds the adapter's own row objects, which is what the remove
     * call in the click handler looks up.
     */
    private List<FileCacheEntity> mSelect = new ArrayList<>();
    private boolean isDelete; //判断是否编辑删除
    /**
     * Current right-button text; the click handler compares it with the edit string to choose
     * between entering and leaving edit mode, so it must change whenever that text changes.
     */
    private String title;

    /**
     * Needs no extras, because the courses are looked up for the user held by UserManager.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCacheActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cache;
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#FFFFFF")
                .statusBarDarkFont(true, 0.2f)
                .init();

        // EventBus throws on a second register of the same subscriber, so registration only
        // happens once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Coming back from the sub screen therefore rebuilds the adapter,
        // leaves edit mode with the right button on the edit text and reloads courses from the
        // local store.
        initView();
    }

    /**
     * Resets edit state before building, so the screen always starts out of edit mode with nothing
     * selected; the listener and the adapter are replaced on each call.
     */
    private void initView() {
        isDelete = false;
        mSelect.clear();
        llBottom.setVisibility(View.GONE);
        txtDel.setText(getString(R.string.delete));
        title = getString(R.string.edit);
        mTitleBarView.setRightText2(title);
        mTitleBarView.getRightLayout2().setVisibility(View.VISIBLE);
        mTitleBarView.getRightText2().setTextColor(getResources().getColor(R.color.colorTxt2C));
        mTitleBarView.setOnRight2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode shows the bottom bar and switches the adapter to status 2;
                // leaving it unmarks every row, clears the selection, restores the plain delete
                // label and returns the adapter to status 1.
                if (title.equals(getString(R.string.edit))) {
                    isDelete = true;
                    title = getString(R.string.cancel);
                    mTitleBarView.setRightText2(title);
                    mAdapter.setStatus("2");
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    isDelete = false;
                    mSelect.clear();
                    mAdapter.setAllStatus("0");
                    txtDel.setText(getString(R.string.delete));
                    title = getString(R.string.edit);
                    mTitleBarView.setRightText2(title);
                    mAdapter.setStatus("1");
                    llBottom.setVisibility(View.GONE);
                }
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh adapter drops rows shown before, until initData fills it again.
        mAdapter = new FileCacheAdapter("1");
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap flips the row between 0 (not selected) and 1 (selected), sets
                // the check image at once and adds or removes the row in mSelect; outside edit
                // mode it opens the course's videos by name and id.
                if (isDelete) {
                    ImageView iv_status = view.findViewById(R.id.img_status);
                    if (mAdapter.getData().get(position).getStatus().equals("0")) {
                        iv_status.setImageResource(R.drawable.item_select_plan);
                        mAdapter.getData().get(position).setStatus("1");
                        mAdapter.notifyItemChanged(position, mAdapter.getData().get(position));
                        mSelect.add(mAdapter.getItem(position));
                    } else {
                        iv_status.setImageResource(R.drawable.item_select_plan_under);
                        mAdapter.getData().get(position).setStatus("0");
                        mAdapter.notifyItemChanged(position, mAdapter.getData().get(position));
                        mSelect.remove(mAdapter.getItem(position));
                    }
                    // The label carries the count, e.g. two selected rows give the delete text
                    // followed by (2).
                    if (mSelect.size() <= 0) {
                        txtDel.setText(getString(R.string.delete));
                    } else {
                        txtDel.setText(getString(R.string.delete) + "(" + mSelect.size() + ")");
                    }
                } else {
                    MyCacheSubActivity.start(mContext, mAdapter.getData().get(position).getName(), mAdapter.getData().get(position).getId());
                }
            }
        });
        initData();
    }


    /**
     * 获取课程列表
     */
    private void initData() {
        // Reads every stored course for the current user, then asks the store separately how many
        // videos of each course were watched.
        List<CourseEntity> entities = VideoDao.findCourseAll(UserManager.getInstance().getUserId());
        mList.clear();
        for (int i = 0; i < entities.size(); i++) {
            FileCacheEntity fileCacheEntity = new FileCacheEntity();
            fileCacheEntity.setId(entities.get(i).getCourseId());
            fileCacheEntity.setCover(entities.get(i).getCover());
            // Each new row starts unselected, which also clears any marks left from edit mode.
            fileCacheEntity.setStatus("0");
            fileCacheEntity.setName(entities.get(i).getTitle());
            fileCacheEntity.setSize(entities.get(i).getSize());
            fileCacheEntity.setTotal(entities.get(i).getTotal() + "个视频");
            int watchNum = VideoDao.findWatchNum(entities.get(i).getCourseId(), UserManager.getInstance().getUserId());
            // A count of zero is stored as the plain string 0; otherwise it is the count with a
            // watched suffix, e.g. 3 becomes 3 followed by that suffix.
            if (watchNum == 0) {
                fileCacheEntity.setWatched("0");
            } else {
                fileCacheEntity.setWatched(watchNum + "个已观看");
            }

            mList.add(fileCacheEntity);
        }
        // With no courses the empty view is shown, and the adapter is left holding its last data
        // while hidden.
        if (mList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            mAdapter.setNewData(mList);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.txt_del, R.id.txt_all})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.txt_all:
                // Clearing first keeps select-all from adding rows twice; every adapter row is
                // marked 1 and copied into mSelect, so five rows give the label delete(5).
                mSelect.clear();
                mAdapter.setAllStatus("1");
                for (FileCacheEntity entity : mAdapter.getData()) {
                    mSelect.add(entity);
                }
                txtDel.setText(getString(R.string.delete) + "(" + mSelect.size() + ")");
                break;
            case R.id.txt_del:
                // The confirming choice sits on the negative button and runs the delete; the
                // positive button only closes the dialog.
                MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                        .content("是否删除选中的训练计划？")
                        .negativeText("是")
                        .negativeColorRes(R.color.colorTxt9293)
                        .onNegative((dialog, which) -> {
                            deleteCourse();
                            HToastUtil.showShort("删除成功");
                        })
                        .positiveText("否")
                        .positiveColorRes(R.color.colorTxt33)
                        .build();
                // The dialog is built each time but shown only when at least one row is selected.
                if (mSelect.size() > 0) {
                    materialDialog.show();
                }
                break;
        }
    }

    /**
     * 删除课程
     */
    private void deleteCourse() {
        // Removes each selected course for the current user, leaves edit mode the same way the
        // cancel branch does, then reloads from the store, where every new row starts unselected.
        for (int i = 0; i < mSelect.size(); i++) {
            VideoDao.removeCourse(mSelect.get(i).getId(), UserManager.getInstance().getUserId());
        }
        mSelect.clear();
        txtDel.setText(getString(R.string.delete));
        isDelete = false;
        title = getString(R.string.edit);
        mTitleBarView.setRightText2(title);
        mAdapter.setStatus("1");
        llBottom.setVisibility(View.GONE);
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltrateEvent(EventFiltrate event) {
        // Code 102 is posted by the sub screen after it deletes videos, so the course list and its
        // counts are reloaded; edit state is kept.
        if (event.getCode() == 102) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in createView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadFail(String msg) {

    }
}
