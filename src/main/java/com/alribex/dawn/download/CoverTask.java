/*
 * Downloads a cover image, saves it under the app's files directory, records it in the local
 * course, video or music group table chosen by a type code, and then reports the saved path.
 * doInBackground only parses its arguments and starts an OkGo download. The database insert and
 * the TaskResult callback run later in the download callback, after doInBackground has returned.
 * The arguments are type, id, title and remote file name, plus a fifth argument for type 2 (video
 * id) or type 3 (total).
 */
package com.alribex.dawn.download;

import android.content.Context;
import android.os.AsyncTask;

import com.alribex.dawn.manager.UserManager;
import com.fenretra.im_lib.box.music_download.MusicDao;
import com.fenretra.im_lib.box.music_download.MusicGroupEntity;
import com.fenretra.im_lib.box.video_download.CourseEntity;
import com.fenretra.im_lib.box.video_download.VideoDao;
import com.fenretra.im_lib.box.video_download.VideoEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public class CoverTask extends AsyncTask<String, Void, Void> {
    private Context mContext;
    /**
     * type, videoId and total are set in doInBackground and read later by the download callback,
     * so each task instance serves only one download.
     */
    private String type;
    private String courseId;
    private String videoId;
    private String total;
    private String title;
    /**
     * This must be set through setmTaskResult before the download finishes, because both callbacks
     * call it without a null check.
     */
    private TaskResult mTaskResult;

    public void setmTaskResult(TaskResult mTaskResult) {
        this.mTaskResult = mTaskResult;
    }

    public CoverTask(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(String... strings) {
        type = strings[0];
        courseId = strings[1];
        title = strings[2];
        String fileName = strings[3];
        if (type.equals("2")) {
            videoId = strings[4];
        } else if (type.equals("3")) {
            total = strings[4];
        }
        // This keeps the dot with the extension, so a name like covers/a.jpg gives .jpg; the name
        // must contain a dot, or substring throws.
        String extension = fileName.substring(fileName.lastIndexOf("."));
        // 文件名字
        String localName = String.valueOf(System.currentTimeMillis());
        localName += extension;
        File file;
        String filePath = mContext.getFilesDir() + "/Dawn/cover";
        file = new File(filePath);
        if (!file.exists()) {
            file.mkdir();
        }
        String netWorksConfig = "http://media.example/";
        OkGo.<File>get(netWorksConfig + fileName)
                .execute(new FileCallback(filePath, localName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                    }


                    @Override
                    public void onSuccess(Response<File> response) {
                        File mfile = response.body();
                        // courseId and videoId must be numeric strings or Integer.valueOf throws;
                        // for type 3 the id becomes the music group id and the title becomes its
                        // name.
                        if (type.equals("1")) {
                            CourseEntity mCourseEntity = new CourseEntity();
                            mCourseEntity.setCourseId(Integer.valueOf(courseId));
                            mCourseEntity.setTitle(title);
                            mCourseEntity.setCover(mfile.getAbsoluteFile().toString());
                            mCourseEntity.setUserId(UserManager.getInstance().getUserId());
                            //将课程保存到数据库中
                            VideoDao.insertCourse(mCourseEntity);
                        } else if (type.equals("2")) {
                            VideoEntity mVideoEntity = new VideoEntity();
                            mVideoEntity.setCourseId(Integer.valueOf(courseId));
                            mVideoEntity.setVideoId(Integer.valueOf(videoId));
                            mVideoEntity.setTitle(title);
                            mVideoEntity.setCover(mfile.getAbsoluteFile().toString());
                            mVideoEntity.setUserId(UserManager.getInstance().getUserId());
                            //将视频保存到数据库中
                            VideoDao.insertCoverVideo(mVideoEntity);
                        } else if (type.equals("3")) {
                            MusicGroupEntity mMusicGroupEntity = new MusicGroupEntity();
                            mMusicGroupEntity.setMusicGroupId(Integer.valueOf(courseId));
                            mMusicGroupEntity.setName(title);
                            mMusicGroupEntity.setCover(mfile.getAbsoluteFile().toString());
                            mMusicGroupEntity.setUserId(UserManager.getInstance().getUserId());
                            mMusicGroupEntity.setTotal(total);
                            mMusicGroupEntity.setState("0");
                            //将音乐分组保存到数据库中
                            MusicDao.insertMusicGroup(mMusicGroupEntity);
                        }
                        // This runs for every type, including codes other than 1 to 3, for which
                        // nothing is written to the database.
                        mTaskResult.success(mfile.getAbsoluteFile().toString());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        mTaskResult.error();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);

                    }
                });
        return null;
    }

}
