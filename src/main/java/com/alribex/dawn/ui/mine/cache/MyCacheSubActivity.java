/*
 * Lists the cached videos of one course, chosen by the title and courseId extras, and lets the
 * user play a video or select and delete videos. createView registers for events and for the
 * download broadcast, then initView sets up the title bar, the adapter and its callbacks and calls
 * initData to read the course's videos from the local store. The broadcast receiver appends rows
 * for downloads not yet listed and passes progress to the adapter. Event code 103 writes a video's
 * watch status and rebuilds the screen. Deleting posts code 102, so the course list reloads.
 */
package com.alribex.dawn.ui.mine.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.alribex.dawn.media.VideoPlayerActivity;
import com.alribex.dawn.ui.mine.cache.adapter.FileCacheAdapter;
import com.alribex.dawn.ui.mine.cache.entity.FileCacheEntity;
import com.alribex.dawn.view.TitleBarView;
import com.fenretra.im_lib.box.video_download.VideoDao;
import com.fenretra.im_lib.box.video_download.VideoEntity;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的缓存（子文件夹）
 */
public class MyCacheSubActivity extends BaseMvpActivity {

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
    private List<FileCacheEntity> mList = new ArrayList<>();
    private List<FileCacheEntity> mSelect = new ArrayList<>();
    private boolean isDelete; //判断是否编辑删除
    private String title;
    /**
     * Read from the intent in initView; it is -1 when the extra is missing.
     */
    private int courseId;
    /**
     * Reset by the receiver for each broadcast, and set true once the broadcast's entity matches a
     * listed row.
     */
    private boolean isExistence = false;

    /**
     * title becomes the title-bar text, and courseId selects which course's videos are loaded.
     */
    public static void start(Context context, String title, int courseId) {
        Intent intent = new Intent(context, MyCacheSubActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cache;
    }

    @Override
    protected void createView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.download");
        // Registered as not exported, so only broadcasts from this app reach the receiver; it is
        // unregistered in onDestroy.
        registerReceiver(mRefreshBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#FFFFFF")
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Built once here, unlike the course list, which rebuilds on every resume.
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltrateEvent(EventFiltrate event) {
        // Maps the play result to a stored status, using getPosition parsed as the video id, so it
        // must hold a numeric string. 0 stores status 1 with watch size 0; 1 stores status 2 with
        // the event's watch size; 2 stores status 3 with 100%. Any other value writes nothing, but
        // the screen is still rebuilt.
        if (event.getCode() == 103) {
            if (event.getPlayCompleted().equals("0")) {
                VideoDao.updateWatchStatus(Integer.valueOf(event.getPosition()), UserManager.getInstance().getUserId(), "1", "0");
            } else if (event.getPlayCompleted().equals("1")) {
                VideoDao.updateWatchStatus(Integer.valueOf(event.getPosition()), UserManager.getInstance().getUserId(), "2", event.getWatchSize());
            } else if (event.getPlayCompleted().equals("2")) {
                VideoDao.updateWatchStatus(Integer.valueOf(event.getPosition()), UserManager.getInstance().getUserId(), "3", "100%");
            }
            // Rebuilding reloads the rows, so the new watch status shows.
            initView();
        }
    }

    /**
     * Right-button text; the click handler compares it with the edit string to choose between
     * entering and leaving edit mode.
     */
    private String right;

    private void initView() {
        // Extras are read again on each call, so rebuilds after events keep the same course.
        title = getIntent().getStringExtra("title");
        courseId = getIntent().getIntExtra("courseId", -1);
        mTitleBarView.setTitle(title);

        right = getString(R.string.edit);
        mTitleBarView.setRightText2(right);
        mTitleBarView.getRightLayout2().setVisibility(View.VISIBLE);
        mTitleBarView.getRightText2().setTextColor(getResources().getColor(R.color.colorTxt2C));
        mTitleBarView.setOnRight2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit branch shows the bottom bar with adapter status 2; cancel unmarks all
                // rows, clears the selection and label, and returns the adapter to status 1.
                if (right.equals(getString(R.string.edit))) {
                    isDelete = true;
                    right = getString(R.string.cancel);
                    mTitleBarView.setRightText2(right);
                    mAdapter.setStatus("2");
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    isDelete = false;
                    mSelect.clear();
                    mAdapter.setAllStatus("0");
                    txtDel.setText(getString(R.string.delete));
                    right = getString(R.string.edit);
                    mTitleBarView.setRightText2(right);
                    mAdapter.setStatus("1");
                    llBottom.setVisibility(View.GONE);
                }
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is made on each initView call, and the click and dialog callbacks below
        // are attached to it each time.
        mAdapter = new FileCacheAdapter("2");
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap flips the row between 0 and 1 and keeps mSelect and the count
                // label in step; otherwise it plays the video from its stored path, passing its id
                // and cover.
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
                    if (mSelect.size() <= 0) {
                        txtDel.setText(getString(R.string.delete));
                    } else {
                        txtDel.setText(getString(R.string.delete) + "(" + mSelect.size() + ")");
                    }
                } else {
                    VideoPlayerActivity.start(mContext, mAdapter.getData().get(position).getId(), mAdapter.getData().get(position).getPath(), mAdapter.getData().get(position).getCover());
                }
            }
        });
        // When the adapter's own dialog is confirmed, the rows are reloaded from the store.
        mAdapter.setDialogClick(new FileCacheAdapter.DialogClick() {
            @Override
            public void doConfirm() {
                initData();
            }
        });
        initData();
    }

    /**
     * 获取视频列表
     */
    private void initData() {
        //查看课程下所有视频
        List<VideoEntity> entities = VideoDao.findVideoAll(courseId, UserManager.getInstance().getUserId());
        // Clearing before filling keeps reloads from duplicating rows.
        mList.clear();
        for (int i = 0; i < entities.size(); i++) {
            FileCacheEntity fileCacheEntity = new FileCacheEntity();
            fileCacheEntity.setId(entities.get(i).getVideoId());
            fileCacheEntity.setCover(entities.get(i).getCover());
            fileCacheEntity.setStatus("0");
            fileCacheEntity.setPath(entities.get(i).getVideo());
            fileCacheEntity.setName(entities.get(i).getTitle());
            fileCacheEntity.setSize(entities.get(i).getLength());
            // Watch-state mapping: null counts as 1; 1 stays 1; 2 keeps 2 and copies the stored
            // watch size as progress; any other value, such as 3, becomes 3.
            String watchState = entities.get(i).getStatus();
            if (watchState == null){
                watchState = "1";
            }
            if (watchState.equals("1")) {
                fileCacheEntity.setWatchState("1");
            } else if (watchState.equals("2")) {
                fileCacheEntity.setWatchState("2");
                fileCacheEntity.setWatchProgress(entities.get(i).getWatchSize());
            } else {
                fileCacheEntity.setWatchState("3");
            }

            mList.add(fileCacheEntity);
        }

        // With no videos the empty view is shown, and the adapter keeps its last data while
        // hidden.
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
                // Select-all clears mSelect, marks every adapter row 1 and copies each into
                // mSelect, so four rows label the button delete(4).
                mSelect.clear();
                mAdapter.setAllStatus("1");
                for (FileCacheEntity entity : mAdapter.getData()) {
                    mSelect.add(entity);
                }
                txtDel.setText(getString(R.string.delete) + "(" + mSelect.size() + ")");
                break;
            case R.id.txt_del:
                // The confirming choice is the negative button and runs deleteVideo; the positive
                // one only closes the dialog.
                MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                        .content("是否删除选中的训练计划？")
                        .negativeText("是")
                        .negativeColorRes(R.color.colorTxt9293)
                        .onNegative((dialog, which) -> {
                            deleteVideo();
                            HToastUtil.showShort("删除成功");
                        })
                        .positiveText("否")
                        .positiveColorRes(R.color.colorTxt33)
                        .build();
                materialDialog.show();
                break;
        }
    }

    /**
     * 删除视频
     */
    private void deleteVideo() {
        // Deletes each selected video for the current user and leaves edit mode. It then posts 102
        // so the course list reloads its counts, before this list reloads from the store.
        for (int i = 0; i < mSelect.size(); i++) {
            VideoDao.removeVideo(mSelect.get(i).getId(), UserManager.getInstance().getUserId());
        }
        isDelete = false;
        right = getString(R.string.edit);
        mTitleBarView.setRightText2(right);
        mAdapter.setStatus("1");
        llBottom.setVisibility(View.GONE);
        mSelect.clear();
        txtDel.setText(getString(R.string.delete));
        EventBus.getDefault().post(new EventFiltrate(102));
        initData();
    }

    /**
     * 广播实时更新视频下载列表
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action check matches the filter; the entity extra must be a FileCacheEntity.
            if (intent.getAction().equals("action.download")) {
                FileCacheEntity entity = (FileCacheEntity) intent.getSerializableExtra("entity");
                isExistence = false;
                // Looks for a row with the same id; on a match only that row's progress is updated
                // and the method returns, so the append below runs only for a download not yet
                // listed.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getId() == entity.getId()) {
                        isExistence = true;
                        mAdapter.updateProgress(entity);
                        return;
                    }
                }
                if (!isExistence) {
                    mAdapter.addData(entity);
                    mAdapter.updateProgress(entity);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Paired with registerReceiver in createView; this and the EventBus unregister both run
        // when the screen closes.
        unregisterReceiver(mRefreshBroadcastReceiver);
    }

    @Override
    public void onLoadFail(String msg) {

    }
}
