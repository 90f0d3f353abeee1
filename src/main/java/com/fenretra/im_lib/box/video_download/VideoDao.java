/*
 * Keeps a per-user local cache of downloaded courses and their videos in two ObjectBox boxes.
 * Records are looked up by courseId or videoId together with userId, not by the store key. init
 * must run first: it fetches the BoxStore from HheClient and opens both boxes, and every static
 * method shares these three fields. Writing a course or video recomputes the course's size as the
 * sum of its videos' lengths and its total as their count. Removing a video subtracts from those
 * stored strings, so the numbers are kept as text and parsed back on each update.
 */
package com.fenretra.im_lib.box.video_download;

import com.fenretra.im_lib.HheClient;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

public class VideoDao {
    /**
     * These stay null until init runs. Methods that check for that return an empty list or null,
     * or do nothing, but findVideoAll, removeCourse, findWatchStatus and findWatchNum use the
     * boxes directly and need init to have run.
     */
    private static Box<VideoEntity> videoBox;
    private static Box<CourseEntity> courseBox;
    private static BoxStore boxStore;


    /**
     * ObjectBox 初始化
     */
    public static void init() {
        boxStore = HheClient.getInstance().getBoxStore();
        videoBox = boxStore.boxFor(VideoEntity.class);
        courseBox = boxStore.boxFor(CourseEntity.class);
    }

    /**
     * 查询用户的所有专辑
     * (Without the store, as on machines that ObjectBox has no library for, finds find nothing and puts keep nothing.)
     */
    public static List<CourseEntity> findCourseAll(String userId) {
        // Without the store (ObjectBox has no native library for this machine) nothing is cached.
        if (courseBox == null) return new ArrayList<>();
        return courseBox.query()
                .equal(CourseEntity_.userId, userId)
                .build()
                .find();
    }

    /**
     * 根据专辑id 获取专辑
     */
    public static CourseEntity findCourse(int courseId, String userId) {
        if (courseBox == null) return null;
        // Only the first entry of the result list is returned, and null when nothing matches.
        List<CourseEntity> homeCourses = courseBox.query()
                .equal(CourseEntity_.courseId, courseId)
                .equal(CourseEntity_.userId, userId)
                .build()
                .find();
        if (homeCourses.size() > 0) {
            return homeCourses.get(0);
        }
        return null;
    }

    /**
     * 查询专辑下所有视频
     */
    public static List<VideoEntity> findVideoAll(int courseId, String userId) {
        return videoBox.query()
                .equal(VideoEntity_.courseId, courseId)
                .equal(VideoEntity_.userId, userId)
                .build()
                .find();
    }

    public static VideoEntity findVideo(int videoId, String userId) {
        if (videoBox == null) return null;
        List<VideoEntity> homeCourses = videoBox.query()
                .equal(VideoEntity_.videoId, videoId)
                .equal(VideoEntity_.userId, userId)
                .build()
                .find();
        if (homeCourses.size() > 0) {
            return homeCourses.get(0);
        }
        return null;
    }

    /**
     * 保存专辑到数据库
     */
    public static void insertCourse(CourseEntity course) {
        if (courseBox == null) return;
        // For an existing course only size and total are rewritten, from the videos stored under
        // it (one whose download has not ended counts "0"); other fields of the passed course are
        // not stored.
        CourseEntity entity = findCourse(course.getCourseId(), course.getUserId());
        if (entity != null) {
            List<VideoEntity> homeVideos = findVideoAll(course.getCourseId(), course.getUserId());
            // Each length is parsed with Double.valueOf, so a null length throws
            // NullPointerException and non-numeric text throws NumberFormatException. For example,
            // lengths "12.5" and "7.5" give size "20.0" and total "2"; whole numbers also gain
            // ".0", so "3" and "4" give "7.0".
            double size = 0;
            for (int i = 0; i < homeVideos.size(); i++) {
                size = size + Double.valueOf(homeVideos.get(i).getLength());
            }
            entity.setSize(size + "");
            entity.setTotal(homeVideos.size() + "");
            courseBox.put(entity);
        } else {
            // A course that is not yet stored is put as passed, with whatever size and total the
            // caller set.
            courseBox.put(course);
        }
    }

    /**
     * 直接保存视频到数据库
     */
    public static void insertCoverVideo(VideoEntity video) {
        if (videoBox == null) return;
        videoBox.put(video);
    }

    /**
     * 保存 视频 到数据库
     */
    public static void insertVideo(VideoEntity video) {
        if (videoBox == null) return;
        // The course's size and total come from the videos stored before this call's own put, so a
        // video not yet stored is not counted in them.
        CourseEntity entity = findCourse(video.getCourseId(), video.getUserId());
        if (entity != null) {
            List<VideoEntity> homeVideos = findVideoAll(video.getCourseId(), video.getUserId());
            double size = 0;
            for (int i = 0; i < homeVideos.size(); i++) {
                size = size + Double.valueOf(homeVideos.get(i).getLength());
            }
            entity.setSize(size + "");
            entity.setTotal(homeVideos.size() + "");
            courseBox.put(entity);
        }
        // When a record exists, the changed fields are copied onto it and it keeps its key,
        // courseId and arg fields, so the same video is updated instead of being stored twice.
        // Otherwise the passed video is added as a new record.
        VideoEntity videoEntity = findVideo(video.getVideoId(), video.getUserId());
        if (videoEntity != null && videoEntity.getVideoId() == video.getVideoId()) {
            videoEntity.setTitle(video.getTitle());
            videoEntity.setVideo(video.getVideo());
            videoEntity.setCover(video.getCover());
            videoEntity.setStatus(video.getStatus());
            videoEntity.setWatchSize(video.getWatchSize());
            videoEntity.setLength(video.getLength());
            videoEntity.setFinished(video.getFinished());
            videoEntity.setStop(video.isStop());
            videoEntity.setDownLoading(video.isDownLoading());
            videoBox.put(videoEntity);
        } else {
            videoBox.put(video);
        }
    }

    /**
     * 移除 专辑 同时 删除所有视频
     */
    public static void removeCourse(int courseId, String userId) {
        // The course record and its videos are removed separately, so the videos are removed even
        // when no course record is found.
        CourseEntity course = findCourse(courseId, userId);
        if (course != null) {
            courseBox.remove(course);
        }
        List<VideoEntity> videos = findVideoAll(courseId, userId);
        if (videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                videoBox.remove(videos.get(i));
            }
        }
    }

    /**
     * 移除 专辑 下 一个视频 同时 更新 专辑 相关数据
     */
    public static void removeVideo(int videoId, String userId) {
        VideoEntity homeVideo = findVideo(videoId, userId);
        if (homeVideo != null) {
            CourseEntity entity = findCourse(homeVideo.getCourseId(), homeVideo.getUserId());
            if (entity != null) {
                // For example, size "20.0", length "7.5" and total "2" become "12.5" and "1".
                // total must hold an integer string, as the insert methods write it, or
                // Integer.valueOf throws NumberFormatException.
                double size = Double.valueOf(entity.getSize()) - Double.valueOf(homeVideo.getLength());
                int total = Integer.valueOf(entity.getTotal()) - 1;
                entity.setSize(size + "");
                entity.setTotal(total + "");
                courseBox.put(entity);
            }
            videoBox.remove(homeVideo);
        }
    }

    /**
     * 根据 视频id 查询 该 视频 是否下载过
     */
    public static VideoEntity isDownload(int videoId, String userId) {
        // Returns the stored record for this user's video, or null if none exists.
        return findVideo(videoId, userId);
    }

    /**
     * 更新视频 播放状态
     */
    public static void updateWatchStatus(int videoId, String userId, String status, String watchSize) {
        VideoEntity videoEntity = findVideo(videoId, userId);
        if (videoEntity != null) {
            videoEntity.setWatchSize(watchSize);
            videoEntity.setStatus(status);
            // arg0 stamps the time of the latest watch update, and findWatchStatus sorts by it.
            videoEntity.setArg0(System.currentTimeMillis());
            videoBox.put(videoEntity);
        }
    }

    /**
     * 获取视频播放状态
     */
    public static VideoEntity findWatchStatus(int videoId, String userId) {
        // Sorting by arg0 newest first returns the record that updateWatchStatus touched most
        // recently when several match, and null when none match.
        List<VideoEntity> videoEntitys = videoBox.query()
                .equal(VideoEntity_.videoId, videoId)
                .equal(VideoEntity_.userId, userId)
                .orderDesc(VideoEntity_.arg0)
                .build()
                .find();
        if (videoEntitys.size() > 0) {
            return videoEntitys.get(0);
        }
        return null;
    }

    /**
     * 获取状态为 2 或 3 的视频数量
     */
    public static int findWatchNum(int courseId, String userId) {
        // Returns how many videos the query finds, which is 0 when it finds none.
        List<VideoEntity> videoEntitys = videoBox.query()
                .equal(VideoEntity_.courseId, courseId)
                .equal(VideoEntity_.userId, userId)
                .equal(VideoEntity_.status, "2").or().equal(VideoEntity_.status, "3")
                .build()
                .find();
        if (videoEntitys.size() > 0) {
            return videoEntitys.size();
        }
        return 0;
    }
}
