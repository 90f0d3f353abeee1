/*
 * Shows one music group's tracks in a list, plays them through a single MediaPlayer, saves
 * downloaded tracks in the local MusicDao store and toggles whether the group is in use. loadData
 * reads the group fields from the fragment arguments, builds the list and asks the presenter for
 * the tracks; musicList then marks the tracks already stored and fills the adapter. Row type "0"
 * marks the playing row and "1" the others, while status "2" marks rows whose track is stored; the
 * play and download paths rewrite these flags and refresh the adapter. A whole-group download runs
 * downloadCover, then isDownloadAll, then one download(int) for each missing track, counted in
 * pendingDownloads.
 */
package com.alribex.dawn.ui.mine.bracelet.physical.dialog.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.alribex.dawn.mvp.bracelet.music.MusicListHandle;
import com.alribex.dawn.mvp.bracelet.music.MusicListPresenter;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyFatDialog;
import com.alribex.dawn.ui.mine.bracelet.physical.adapter.MusicSingAdapter;
import com.alribex.dawn.ui.mine.bracelet.physical.dialog.entity.MusicSingEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.fenretra.im_lib.box.music_download.MusicDao;
import com.fenretra.im_lib.box.music_download.MusicEntity;
import com.fenretra.im_lib.box.music_download.MusicGroupEntity;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 音乐
 */
public class MusicSingFragment extends BaseMvpFragment implements MusicListHandle {

    /**
     * The fragment implements MusicListHandle, whose musicList and onLoadFail methods take the
     * track list or the error message for this request.
     */
    @InjectPresenter
    MusicListPresenter mMusicListPresenter;

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_music_num)
    TextView txtMusicNum;
    @BindView(R.id.rv_music)
    RecyclerView rvMusic;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * After musicList runs, this is the same list object the adapter holds, so the positions used
     * by isDownloadAll and download(int) match the adapter rows.
     */
    private List<MusicSingEntity> mList = new ArrayList<>();

    private MusicSingAdapter mMusicSingAdapter;

    /**
     * Adapter position that updateAdapter marks as stored; the row download click writes it, and
     * that download's completion writes it again.
     */
    private int index;

    /**
     * Group fields copied from the arguments in loadData; id is parsed with Integer.valueOf
     * wherever MusicDao is queried.
     */
    private String status;
    private String total;
    private String name;
    private String cover;
    private String id;
    private String createTime;

    /**
     * One player serves every row: it is created with the fragment, reset for each track in
     * initMediaPlayer and released in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Position of the row loaded into the player; the row tap sets it and CompletionListener
     * advances it.
     */
    private int musicIndex;
    private CoverTask coverTask;
    private BodyFatDialog dialog;
    /**
     * Whole-group downloads still running: isDownloadAll adds one per missing track and each
     * download(int) completion takes one away.
     */
    private int pendingDownloads;

    @Override
    protected void loadData() {

        // All arguments are read before any view changes, because the button state and the labels
        // depend on status, name and total.
        Bundle bundle = getArguments();
        status = bundle.getString("status");
        total = bundle.getString("total");
        name = bundle.getString("name");
        cover = bundle.getString("cover");
        id = bundle.getString("id");
        createTime = bundle.getString("createTime");

        // Only status "1" counts as in use; any other value gets the 使用 label, which onViewClicked
        // later checks to choose the toggle direction.
        if (status.equals("1")) {
            btnCommit.setBackgroundResource(R.drawable.shape_frame_white_9);
            btnCommit.setText("取消使用");
        } else {
            btnCommit.setBackgroundResource(R.drawable.shape_9293_9);
            btnCommit.setText("使用");
        }

        txtName.setText(name);
        // With total "12" the label reads "12首曲目".
        txtMusicNum.setText(total + "首曲目");
        // initData must run before the request so that the adapter exists when musicList calls
        // setNewData.
        initData();
        mMusicListPresenter.musicList(id);
    }

    private void initData() {
        rvMusic.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no rows; they arrive from musicList through setNewData.
        mMusicSingAdapter = new MusicSingAdapter(null);
        rvMusic.setAdapter(mMusicSingAdapter);

        mMusicSingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //下载点击事件
                    case R.id.img_down:
                        // index is set again to the finished row's position before updateAdapter
                        // marks it.
                        index = position;
                        MusicSingEntity singEntity = mMusicSingAdapter.getItem(position);
                        download(singEntity);
                        break;
                    default:
                }
            }
        });

        mMusicSingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                musicIndex = position;
                // Playback needs the storage write permission. Without it the tap only requests
                // it, and onRequestPermissionsResult with code 1 later plays the row saved in
                // musicIndex.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission
                            .WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    // Type "0" marks the row already loaded in the player, so tapping it pauses or
                    // resumes instead of loading the stream again.
                    if (mMusicSingAdapter.getItem(position).getType().equals("0")) {
                        if (mediaPlayer.isPlaying()) {
                            // 暂停
                            mediaPlayer.pause();
                        } else {
                            // 播放
                            mediaPlayer.start();
                        }
                    } else {
                        initMediaPlayer();
                    }
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new CompletionListener());
        // Returning true marks the error as handled; every row is reset to not playing and a
        // failure toast appears.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                clearPlaying();
                HToastUtil.showShort("播放失败");
                return true;
            }
        });
    }

    /**
     * Plays the next row after each finished track and wraps around: with 5 rows, finishing index
     * 4 sets musicIndex to 0, and any lower index just adds 1.
     */
    class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (musicIndex >= mMusicSingAdapter.getData().size() - 1) {
                musicIndex = 0;
            } else {
                musicIndex++;
            }
            initMediaPlayer();
        }
    }

    /**
     * Builds the stream URL from the media host plus the url of the row at musicIndex. All rows
     * show as stopped while it buffers, and any exception thrown while setting up the player
     * becomes a failure toast.
     */
    private void initMediaPlayer() {
        try {
            String path = "http://media.example/" + mMusicSingAdapter.getItem(musicIndex).getUrl();
            // reset returns the player to the idle state, which setDataSource requires when a
            // track was already loaded. prepareAsync buffers the stream in the background and
            // playback starts once it is prepared.
            clearPlaying();
            mediaPlayer.reset();
            //加载播放文件
            mediaPlayer.setDataSource(path);
            // Once prepared, playback starts and every row whose url equals the current row's url
            // gets type "0", all others "1"; rows that share a url all show as playing.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();

                    for (int i = 0; i < mMusicSingAdapter.getData().size(); i++) {
                        if (mMusicSingAdapter.getItem(musicIndex).getUrl().equals(mMusicSingAdapter.getItem(i).getUrl())) {
                            mMusicSingAdapter.getData().get(i).setType("0");
                        } else {
                            mMusicSingAdapter.getData().get(i).setType("1");
                        }
                    }
                    mMusicSingAdapter.notifyDataSetChanged();
                }
            });
            //让MediaPlayer开始进行资源的缓冲
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            HToastUtil.showShort("播放失败");
        }
    }

    /**
     * Sets every row to type "1" (not playing) and redraws the whole list.
     */
    private void clearPlaying() {
        for (int i = 0; i < mMusicSingAdapter.getData().size(); i++) {
            mMusicSingAdapter.getData().get(i).setType("1");
        }
        mMusicSingAdapter.notifyDataSetChanged();
    }

    /**
     * Single-track download. The cover task runs first with action "3" and the group fields, and
     * only its success callback starts the file download; its error callback does nothing.
     */
    private void download(MusicSingEntity singEntity) {
        coverTask = new CoverTask(getContext());
        coverTask.execute("3", id, name, cover, total);
        coverTask.setmTaskResult(new TaskResult() {
            @Override
            public void success(String result) {
                // The file URL is built the same way as for playback: the media host plus the
                // row's url.
                DownloadManager.getInstance().download("http://media.example/" + singEntity.getUrl(), new
                        DownLoadObserver() {
                            @Override
                            public void onNext(DownloadInfo downloadInfo) {
                                super.onNext(downloadInfo);
                            }

                            @Override
                            public void onComplete() {
                                // downloadInfo comes from the observer base class; when it is null
                                // no file name is available, and the download counts as failed.
                                if (null != downloadInfo) {
                                    // The stored record links the track to this user and group,
                                    // keeps the downloaded file name as its url and sets arg0 to
                                    // "2".
                                    MusicEntity musicEntity = new MusicEntity();
                                    musicEntity.setMusicId(singEntity.getId());
                                    musicEntity.setUserId(UserManager.getInstance().getUserId());
                                    musicEntity.setGroupId(singEntity.getGroup_id());
                                    musicEntity.setName(singEntity.getTitle());
                                    musicEntity.setSinger(singEntity.getSinger());
                                    musicEntity.setCreateTime(singEntity.getCreate_time());
                                    musicEntity.setUrl(downloadInfo.getFileName());
                                    musicEntity.setArg0("2");

                                    // The group row is looked up and given the creation time from
                                    // the arguments, then stored together with the track.
                                    MusicGroupEntity musicGroupEntity = MusicDao.findMusicGroup(Integer.valueOf(id),
                                            UserManager.getInstance().getUserId());
                                    musicGroupEntity.setCreateTime(createTime);
                                    MusicDao.insertMusic(musicEntity, musicGroupEntity);
                                    // indexOf finds the row by the same entity object, so the
                                    // right row is marked even if other clicks changed index
                                    // during the download.
                                    index = mMusicSingAdapter.getData().indexOf(singEntity);
                                    updateAdapter();
                                    HToastUtil.showShort("下载完成");
                                } else {
                                    HToastUtil.showShort("下载失败");
                                }
                            }
                        });
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Marks the row at index as stored (status "2") and redraws only that row.
     */
    private void updateAdapter() {
        mMusicSingAdapter.getItem(index).setStatus("2");
        mMusicSingAdapter.notifyItemChanged(index);
    }

    @OnClick({R.id.btn_commit, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The in-use toggle runs only when this user has at least one stored track in the
                // group; otherwise a dialog offers to download the whole group.
                List<MusicEntity> mList = MusicDao.findMusicAll(Integer.valueOf(id), UserManager.getInstance().getUserId());
                if (mList.size() > 0) {
                    // The current label sets the direction: 使用 writes group state "1", anything
                    // else writes "0", and the button then switches to the other label and
                    // background.
                    if (btnCommit.getText().toString().equals("使用")) {
                        MusicDao.updateMusicGroupState(Integer.valueOf(id), UserManager.getInstance().getUserId(), "1");
                        btnCommit.setBackgroundResource(R.drawable.shape_frame_white_9);
                        btnCommit.setText("取消使用");
                    } else {
                        MusicDao.updateMusicGroupState(Integer.valueOf(id), UserManager.getInstance().getUserId(), "0");
                        btnCommit.setBackgroundResource(R.drawable.shape_9293_9);
                        btnCommit.setText("使用");
                    }
                    // EventBus subscribers get code 100 after either change.
                    EventBus.getDefault().post(new PhysicalMusicEvent(100));
                } else {
                    // The dialog is built once and reused; confirming dismisses it and starts
                    // downloadCover.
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
                                dialog.dismiss();
                                downloadCover();
                            }
                        });
                    } else {
                        dialog.show();
                    }
                }
                break;
            case R.id.img_back:
                // Back replaces the content container with the group list, sliding in from the
                // left.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.from_left, R.anim.out_right);
                ft.replace(R.id.fl_content, new MusicGroupFragment());
                ft.commit();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_music_sing;
    }

    @Override
    public void initView(View rootView) {

    }

    /**
     * Before the list is shown, each row whose id matches a track stored for this group and user
     * is marked with status "2"; every stored track is compared with every row.
     */
    @Override
    public void musicList(List<MusicSingEntity> list) {
        List<MusicEntity> mList = MusicDao.findMusicAll(Integer.valueOf(id), UserManager.getInstance().getUserId());
        if (null != mList && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (mList.get(i).getMusicId() == list.get(j).getId()) {
                        list.get(j).setStatus("2");
                    }
                }
            }
        }
        // The old list is cleared and then replaced by the new one, so this.mList and the adapter
        // share one list object from here on.
        this.mList.clear();
        this.mList = list;
        mMusicSingAdapter.setNewData(list);
    }

    /**
     * Whole-group download. The cover task gets the current row count as its total, and on success
     * the group row is stored with the argument creation time before the missing tracks are
     * queued.
     */
    private void downloadCover() {
        coverTask = new CoverTask(getContext());
        coverTask.execute("3", id, name, cover, String.valueOf(mMusicSingAdapter.getData().size()));
        coverTask.setmTaskResult(new TaskResult() {
            @Override
            public void success(String result) {
                MusicGroupEntity musicGroupEntity = MusicDao.findMusicGroup(Integer.valueOf(id),
                        UserManager.getInstance().getUserId());
                musicGroupEntity.setCreateTime(createTime);
                MusicDao.insertMusicGroup(musicGroupEntity);
                isDownloadAll();
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Looks up each row in MusicDao by group id, track id and user. Each track that is not found
     * adds one to pendingDownloads before its download starts.
     */
    private void isDownloadAll() {
        if (null != mList && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                MusicEntity mMusicEntity = MusicDao.findMusic(mList.get(i).getGroup_id(), mList.get(i).getId(),
                        UserManager.getInstance().getUserId());
                if (null == mMusicEntity) {
                    pendingDownloads++;
                    download(i);
                }
            }
        }
    }

    /**
     * Downloads row p of mList. On completion it stores the track, marks the matching adapter row,
     * counts down pendingDownloads and posts event 100.
     */
    private void download(int p) {
        MusicSingEntity singEntity = mList.get(p);
        DownloadManager.getInstance().download("http://media.example/" + singEntity.getUrl(), new
                DownLoadObserver() {
                    @Override
                    public void onNext(DownloadInfo downloadInfo) {
                        super.onNext(downloadInfo);
                    }

                    @Override
                    public void onComplete() {
                        if (null != downloadInfo) {
                            MusicEntity musicEntity = new MusicEntity();
                            musicEntity.setMusicId(singEntity.getId());
                            musicEntity.setUserId(UserManager.getInstance().getUserId());
                            musicEntity.setGroupId(singEntity.getGroup_id());
                            musicEntity.setName(singEntity.getTitle());
                            musicEntity.setSinger(singEntity.getSinger());
                            musicEntity.setCreateTime(singEntity.getCreate_time());
                            musicEntity.setUrl(downloadInfo.getFileName());
                            musicEntity.setArg0("2");

                            // Unlike the single-track path, this group entity is new and carries
                            // only the group id and the user id.
                            MusicGroupEntity musicGroupEntity = new MusicGroupEntity();
                            musicGroupEntity.setMusicGroupId(Integer.valueOf(id));
                            musicGroupEntity.setUserId(UserManager.getInstance().getUserId());
                            MusicDao.insertMusic(musicEntity, musicGroupEntity);

                            // The row is found by track id, not by position, and the loop stops at
                            // the first match.
                            for (int i = 0; i < mMusicSingAdapter.getData().size(); i++) {
                                if (mMusicSingAdapter.getItem(i).getId() == singEntity.getId()) {
                                    mMusicSingAdapter.getItem(i).setStatus("2");
                                    mMusicSingAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                            // The completion toast shows once no queued download is still
                            // pending.
                            pendingDownloads--;
                            if (pendingDownloads == 0) {
                                HToastUtil.showShort("下载完成");
                            }

                            EventBus.getDefault().post(new PhysicalMusicEvent(100));
                        } else {
                            // A failed download also takes one away from pendingDownloads.
                            pendingDownloads--;
                            HToastUtil.showShort("下载失败");
                        }
                    }
                });
    }

    /**
     * A ban message (账号已被封停) sends the user to login and closes the activity; any other message is
     * shown as a toast.
     */
    @Override
    public void onLoadFail(String msg) {
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(getActivity());
            getActivity().finish();
        } else {
            HToastUtil.showShort(msg);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1, used by the row tap, is handled; a grant plays the row at
        // musicIndex, which the tap saved before asking.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 用户同意授权
                    initMediaPlayer();
                } else {
                    HToastUtil.showShort("拒绝权限，将无法使用程序。");
                }
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped only if it is running, and the player is released in either case.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
    }
}
