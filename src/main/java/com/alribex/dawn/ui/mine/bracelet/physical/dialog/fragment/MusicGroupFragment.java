/*
 * Shows the user's music groups in a paged list, merges each page with what the local database
 * holds, and lets the user switch groups on or off or download them. Pages come from
 * MusicGroupPresenter in steps of 10 through start. musicGroup copies stored download counts and
 * on/off states onto the rows before showing them. Tapping tv_use on an undownloaded group asks
 * for confirmation, then fetches its cover and song list; isDownloadAll starts a download for
 * every missing song, and a shared counter calls finishGroupDownload when the last one ends.
 * Status "0" means off and "1" means on, kept in the database, the row and the ll_icon bar, and
 * PhysicalMusicEvent(100) is posted to EventBus after toggles and stored songs.
 */
package com.alribex.dawn.ui.mine.bracelet.physical.dialog.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.download.CoverTask;
import com.alribex.dawn.download.DownLoadObserver;
import com.alribex.dawn.download.DownloadInfo;
import com.alribex.dawn.download.DownloadManager;
import com.alribex.dawn.download.TaskResult;
import com.alribex.dawn.entity.PhysicalMusicEvent;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.bracelet.music.MusicGroupHandle;
import com.alribex.dawn.mvp.bracelet.music.MusicGroupPresenter;
import com.alribex.dawn.mvp.bracelet.music.MusicListHandle;
import com.alribex.dawn.mvp.bracelet.music.MusicListPresenter;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyFatDialog;
import com.alribex.dawn.ui.mine.bracelet.physical.adapter.PhysicalMusicGroupAdapter;
import com.alribex.dawn.ui.mine.bracelet.physical.dialog.entity.MusicSingEntity;
import com.alribex.dawn.ui.mine.bracelet.physical.dialog.entity.PhysicalMusicGroupEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.fenretra.im_lib.box.music_download.MusicDao;
import com.fenretra.im_lib.box.music_download.MusicEntity;
import com.fenretra.im_lib.box.music_download.MusicGroupEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both presenter callbacks: musicGroup receives a page of groups, and musicList
 * receives the songs of the group being downloaded.
 */
public class MusicGroupFragment extends BaseMvpFragment implements MusicGroupHandle, MusicListHandle {

    /**
     * This bar is visible while the database reports a group in use; tapping it runs onClick.
     */
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;


    /**
     * Created with null data in initRv and filled by musicGroup; its rows are
     * PhysicalMusicGroupEntity items.
     */
    private PhysicalMusicGroupAdapter mAdapter;


    @BindView(R.id.rv_smart)
    SmartRefreshLayout rvSmart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @InjectPresenter
    MusicGroupPresenter mMusicGroupPresenter;

    @InjectPresenter
    MusicListPresenter mMusicListPresenter;


    private List<PhysicalMusicGroupEntity> resultDate = new ArrayList<>();
    /**
     * Offset of the last requested page. Load-more adds 10, and onLoadFail takes 10 back if that
     * request fails. For example, 10 becomes 20 on a pull, and returns to 10 if the page fails.
     */
    private int start = 0;

    @Override
    public void initView(@NonNull View view) {
        // Order matters here: initRv creates mAdapter, and adapterAction then attaches its
        // listeners to it.
        initRv();
        adapterAction();
    }


    private void initRv() {
        //RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new PhysicalMusicGroupAdapter(null);
        recyclerView.setAdapter(mAdapter);
        // Each pull asks for the next 10 rows, and musicGroup appends them because start is then
        // above 0.
        rvSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                start = start + 10;
                mMusicGroupPresenter.musicGroup(start);
            }
        });
    }

    private void adapterAction() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_use child reacts. index and entityAdapter keep the tapped row for
                // the dialog, the cover download and finishGroupDownload, which all run later.
                if (view.getId() == R.id.tv_use) {
                    index = position;
                    entityAdapter = mAdapter.getItem(position);
                    // Status "0" (off) either needs a download first or can be switched on
                    // directly; any other status is treated as on and is switched off.
                    if (entityAdapter.getStatus().equals("0")) {

                            //判断是否下载
                            if (entityAdapter.getDownloadNum().equals("0")) {
                                // downloadNum "0" means no stored songs; musicGroup sets it from
                                // the database count for stored groups. The dialog is built once
                                // and reused, and its listener reads the index field at confirm
                                // time, so it acts on the row tapped last.
                                if (dialog == null) {
                                    dialog = new BodyFatDialog(getContext());
                                    dialog.show();
                                    dialog.setTitle("歌单未下载");
                                    dialog.setContentVISIBLE(true);
                                    dialog.setContent("下载后，开始运动时会自动播放此歌单音乐。");
                                    dialog.setConfirm("下载");
                                    dialog.setOnConfirListener(new BodyFatDialog.OnConfirListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The progress dialog stays up until
                                            // finishGroupDownload dismisses it after the last song
                                            // download ends.
                                            showProgressDialog("歌曲下载中，请稍后");
                                            dialog.dismiss();
                                            // The cover and the song list are fetched separately;
                                            // the song list comes back through musicList.
                                            downloadCover(index);
                                            //下载歌曲
                                            mMusicListPresenter.musicList(String.valueOf(mAdapter.getItem(index).getId()));
                                        }
                                    });
                                } else {
                                    dialog.show();
                                }
                            } else {
                                //有下载更新状态并设置为开启
                                MusicDao.updateMusicGroupState(mAdapter.getItem(position).getId(), UserManager.getInstance().getUserId(), "1");
                                // Some songs are already stored, so the group is switched on in
                                // the database and in the row without downloading.
                                entityAdapter.setStatus("1");
                                mAdapter.changeData(position);
                                if (llIcon.getVisibility() == View.GONE) {
                                    llIcon.setVisibility(View.VISIBLE);
                                }
                                EventBus.getDefault().post(new PhysicalMusicEvent(100));
                            }
                    } else {
                        //更新数据库歌单状态并停止
                        MusicDao.updateMusicGroupState(mAdapter.getItem(position).getId(), UserManager.getInstance().getUserId(), "0");
                        entityAdapter.setStatus("0");
                        mAdapter.notifyItemChanged(position);
                        if (llIcon.getVisibility() == View.VISIBLE) {
                            llIcon.setVisibility(View.GONE);
                        }
                        EventBus.getDefault().post(new PhysicalMusicEvent(100));
                    }

                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the song screen for this group in place of the list, passing the row's
                // values as string arguments. getFragmentManager returns the manager this fragment
                // was added to, so the same fl_content is replaced.
                MusicSingFragment singDialog = new MusicSingFragment();
                Bundle args = new Bundle();
                args.putString("status", mAdapter.getItem(position).getStatus());
                args.putString("total", mAdapter.getItem(position).getNum());
                args.putString("name", mAdapter.getItem(position).getTitle());
                args.putString("createTime", mAdapter.getItem(position).getCreate_time());
                args.putString("cover", mAdapter.getItem(position).getCover());
                args.putString("id", String.valueOf(mAdapter.getItem(position).getId()));
                singDialog.setArguments(args);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.from_right, R.anim.out_left);
                fragmentTransaction.replace(R.id.fl_content, singDialog);
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * Holds only the latest cover download; each call to downloadCover replaces it.
     */
    private CoverTask coverTask;

    //封面下载
    private void downloadCover(int position) {
        coverTask = new CoverTask(getContext());
        // The arguments are, in order: a fixed "3", the group id, the title, the cover and the
        // song count.
        coverTask.execute("3", String.valueOf(mAdapter.getItem(position).getId()), mAdapter.getItem(position).getTitle(), mAdapter.getItem(position).getCover(), mAdapter.getItem(position).getNum());
        coverTask.setmTaskResult(new TaskResult() {
            @Override
            public void success(String result) {
                // On success the group row is read back from the database and saved again with the
                // server's create time.
                MusicGroupEntity entity = MusicDao.findMusicGroup(mAdapter.getItem(position).getId(), UserManager.getInstance().getUserId());
                entity.setCreateTime(mAdapter.getItem(position).getCreate_time());
                MusicDao.insertMusicGroup(entity);
            }

            @Override
            public void error() {

            }
        });


    }

    /**
     * Position of the row last tapped on tv_use, read by the dialog's confirm listener.
     */
    private int index;
    /**
     * Row last tapped on tv_use. Its id sets the group that downloaded songs join and the group
     * that finishGroupDownload switches on.
     */
    private PhysicalMusicGroupEntity entityAdapter;
    /**
     * Created on first need and reused for later taps.
     */
    private BodyFatDialog dialog;

    @OnClick(R.id.ll_icon)
    public void onClick() {
        // Every group for the user is set off in the database. The loop then clears every row
        // that shows "1".
        MusicDao.updateMusicGroupStateAll(UserManager.getInstance().getUserId());
        llIcon.setVisibility(View.GONE);
        EventBus.getDefault().post(new PhysicalMusicEvent(100));
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getStatus().equals("1")) {
                mAdapter.getData().get(i).setStatus("0");
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_music_group;
    }


    @Override
    protected void loadData() {
        // Requests the page at the current offset, which is 0 on the first load.
        mMusicGroupPresenter.musicGroup(start);
    }

    @Override
    public void musicGroup(List<PhysicalMusicGroupEntity> resultDate) {
        // Stored groups for this user, used to lay the download count and state over the server
        // rows.
        List<MusicGroupEntity> list = MusicDao.findMusicGroupAll(UserManager.getInstance().getUserId());
        //判断是否等于空判断数据库是否有保存的数据
        if (!(list == null || list.size() <= 0)) {
            // For every server row and stored group with equal ids, downloadNum becomes the number
            // of stored songs and status becomes the stored state. For example, row 7 with three
            // stored songs of group 7 gets downloadNum "3". Rows without a match keep the server
            // values.
            for (int i = 0; i < resultDate.size(); i++) {
                for (int m = 0; m < list.size(); m++) {
                    List<MusicEntity> musicEntities = MusicDao.findMusicAll(list.get(m).getMusicGroupId(), UserManager.getInstance().getUserId());
                    if (resultDate.get(i).getId() == list.get(m).getMusicGroupId()) {
                        resultDate.get(i).setDownloadNum(String.valueOf(musicEntities.size()));
                        resultDate.get(i).setStatus(list.get(m).getState());
                    }
                }
            }
        }
        // ll_icon follows whether the database reports a group in use, whatever this page
        // contains.
        findMusicGroupState();
        // A start of 0 means the first page, which replaces the list. Any later page is appended
        // and ends the load-more animation after 400 ms.
        if (start == 0) {
            this.resultDate.clear();
            mAdapter.setNewData(resultDate);
        } else {
            rvSmart.finishLoadMore(400);
            this.resultDate = resultDate;
            mAdapter.addData(resultDate);
        }
    }

    private void findMusicGroupState() {
        // A null result from findMusicGroupUse hides the bar, and any stored in-use group shows
        // it.
        MusicGroupEntity entity = MusicDao.findMusicGroupUse(UserManager.getInstance().getUserId());
        if (entity == null) {
            llIcon.setVisibility(View.GONE);
        } else {
            llIcon.setVisibility(View.VISIBLE);
        }
    }

    //打开歌单获取到单个歌曲
    List<MusicSingEntity> result;

    /**
     * Keeps the song list in result, which isDownloadAll and download read by index and whose size
     * finishGroupDownload uses as downloadNum. If the list is null or empty, nothing starts and
     * finishGroupDownload is not called.
     */
    @Override
    public void musicList(List<MusicSingEntity> result) {
        this.result = result;
        //判断是否下载，没下载的去下载
        isDownloadAll();
    }

    /**
     * Starts a download for each song the database lacks for this user. Songs already stored are
     * skipped. The group is finished once every started download has ended, or at once when none
     * was needed.
     */
    private void isDownloadAll() {
        if (result != null && result.size() > 0) {
            List<Integer> missing = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                //判断是否下载过了
                MusicEntity dbEntity = MusicDao.findMusic(result.get(i).getGroup_id(), result.get(i).getId(), UserManager.getInstance().getUserId());
                if (dbEntity == null) {
                    //没下载
                    missing.add(i);
                }
            }
            // The counter is set before any download starts, so each onComplete counts down from
            // the full total. For example, with 5 songs and 2 stored, missing holds 3 indices, and
            // the third completion reaches 0 and finishes the group.
            pendingDownloads = missing.size();
            downloadFailed = false;
            if (pendingDownloads == 0) {
                finishGroupDownload();
            }
            for (int i : missing) {
                //下载
                download(i);
            }
        }


    }

    /**
     * Downloads still running for the current group; reaching 0 in onComplete triggers
     * finishGroupDownload.
     */
    private int pendingDownloads;
    /**
     * Set by any failed song and reset at the start of each group download.
     */
    private boolean downloadFailed;

    // Runs once every download has ended. Only when all succeeded does it set downloadNum to the
    // full count and turn the group on. The progress dialog is always closed.
    private void finishGroupDownload() {
        if (!downloadFailed) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                // Rows are matched by entityAdapter's id, and downloadNum becomes the song count,
                // for example "12" for a list of 12 songs.
                if (mAdapter.getItem(i).getId() == entityAdapter.getId()) {
                    mAdapter.getItem(i).setDownloadNum(String.valueOf(result.size()));
                    mAdapter.getItem(i).setStatus("1");
                    mAdapter.changeData(i);
                    //根据id去数据库更新，开始状态
                    MusicDao.updateMusicGroupState(mAdapter.getItem(i).getId(), UserManager.getInstance().getUserId(), "1");
                    if (llIcon.getVisibility() == View.GONE) {
                        llIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        dismissLoadingProgress();
    }

    private void download(int position) {
        MusicSingEntity singEntity = result.get(position);
        // The song's url is appended to a fixed base address, and results come back through
        // DownLoadObserver.
        DownloadManager.getInstance().download("http://music-files.example/" + singEntity.getUrl(), new DownLoadObserver() {
            @Override
            public void onNext(DownloadInfo downloadInfo) {
                super.onNext(downloadInfo);

            }

            @Override
            public void onComplete() {
                // A null downloadInfo means no file, so a toast is shown, nothing is stored and
                // the group is not turned on.
                if (downloadInfo != null) {
                    //数据库保存该条音乐已经下载
                    MusicEntity entity = new MusicEntity();
                    entity.setMusicId(singEntity.getId());
                    entity.setUserId(UserManager.getInstance().getUserId());
                    entity.setGroupId(singEntity.getGroup_id());
                    entity.setName(singEntity.getTitle());
                    entity.setSinger(singEntity.getSinger());
                    entity.setCreateTime(singEntity.getCreate_time());
                    // The downloaded file's name is stored as the song's location, not the remote
                    // url.
                    entity.setUrl(downloadInfo.getFileName());
                    entity.setArg0("2");
                    //加入到歌单队列
                    MusicGroupEntity groupEntity=new MusicGroupEntity();
                    groupEntity.setMusicGroupId(entityAdapter.getId());
                    groupEntity.setUserId(UserManager.getInstance().getUserId());
                    // The song and its group membership are written in one call.
                    MusicDao.insertMusic(entity,groupEntity);
                    EventBus.getDefault().post(new PhysicalMusicEvent(100));
                } else {
                    downloadFailed = true;
                    HToastUtil.showShort("下载失败");
                }
                // The group is finished once every started download has ended.
                pendingDownloads--;
                if (pendingDownloads == 0) {
                    finishGroupDownload();
                }
            }
        });
    }


    @Override
    public void onLoadFail(String message) {
        // A failed song list lands here too, so only a load-more still running takes its page back.
        if (rvSmart.getState() == RefreshState.Loading) {
            // For example, a start of 20 after a pull drops back to 10, so the next pull asks for
            // 20 again.
            start = start - 10;
            rvSmart.finishLoadMore();
        }
        // A message containing the account-suspension text ends the session: it shows a toast,
        // opens login and finishes the host activity. Any other message is shown as it is.
        if (message.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(getActivity());
            getActivity().finish();
        } else {
            HToastUtil.showShort(message);
        }
    }

}
