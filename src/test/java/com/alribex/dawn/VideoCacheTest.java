package com.alribex.dawn;

import static com.alribex.dawn.WalletTest.openEntry;
import static com.alribex.dawn.WalletTest.shows;
import static com.alribex.dawn.WalletTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.media.VideoPlayerActivity;
import com.alribex.dawn.ui.mine.cache.MyCacheActivity;
import com.alribex.dawn.ui.mine.cache.MyCacheSubActivity;
import com.alribex.dawn.view.TitleBarView;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.box.video_download.CourseEntity;
import com.fenretra.im_lib.box.video_download.VideoDao;
import com.fenretra.im_lib.box.video_download.VideoEntity;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/**
 * The video cache: the courses and videos that course downloads stored in ObjectBox, played and deleted. ObjectBox
 * loads on x86-64 only; without it (Arm) the screen shows its empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheTest {

    private static StandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new StandIn().start();
    }

    @After
    public void settle() throws Exception {
        Shots.settle();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        standIn.close();
    }

    /** Stores one downloaded course of user 1 with one video, as a course download and its cover task do (which set no size). */
    private static void storeDownload() {
        CourseEntity course = new CourseEntity();
        course.setUserId("1");
        course.setCourseId(1);
        course.setTitle("艾灸入门教程");
        course.setCover("/nonexistent/cover.jpg");
        VideoDao.insertCourse(course);
        VideoEntity video = new VideoEntity();
        video.setUserId("1");
        video.setCourseId(1);
        video.setVideoId(11);
        video.setTitle("第一课 取穴");
        video.setVideo("/downloads/11.mp4");
        video.setCover("/nonexistent/11.jpg");
        video.setLength("2048");
        video.setStatus("1");
        VideoDao.insertVideo(video);
        // the course's cover task stores it again once the cover is saved, which counts its videos
        VideoDao.insertCourse(course);
    }

    @Test
    public void storedCoursesPlayTheirVideosAndAreDeleted() throws Exception {
        if (HheClient.getInstance().getBoxStore() == null) {
            // no ObjectBox library on this machine: the app runs without the store, and nothing is cached
            Activity cache = openEntry(R.id.tv_my_cache, MyCacheActivity.class);
            assertTrue(shows(cache, "暂无缓存"));
            return;
        }
        storeDownload();
        Activity cache = openEntry(R.id.tv_my_cache, MyCacheActivity.class);
        assertTrue(shows(cache, "艾灸入门教程"));
        assertTrue(shows(cache, "1个视频"));
        assertTrue(shows(cache, "2.0KB"));
        RecyclerView courses = cache.findViewById(R.id.rv);
        Shots.tap(courses.getChildAt(0));
        Activity videos = Shots.open(started(MyCacheSubActivity.class));
        assertTrue(shows(videos, "第一课 取穴"));
        assertTrue(shows(videos, "未观看"));
        Shots.tap(((RecyclerView) videos.findViewById(R.id.rv)).getChildAt(0));
        Intent play = started(VideoPlayerActivity.class);
        assertEquals("/downloads/11.mp4", play.getStringExtra("url"));

        Shots.tap(((TitleBarView) cache.findViewById(R.id.titleBar)).getRightLayout2());
        Shots.tap(courses.getChildAt(0));
        confirmDelete(cache);
        assertTrue(Shots.idleUntil(() -> cache.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE, 5000));
        assertTrue(VideoDao.findCourseAll("1").isEmpty());
        assertTrue(VideoDao.findVideoAll(1, "1").isEmpty());
    }

    @Test
    public void ticksCancelledBeforeADeleteAreNotDeleted() throws Exception {
        if (HheClient.getInstance().getBoxStore() == null) return; // no ObjectBox here: nothing can be cached
        for (int id = 2; id <= 3; id++) {
            CourseEntity course = new CourseEntity();
            course.setUserId("1");
            course.setCourseId(id);
            course.setTitle("课程" + id);
            course.setCover("/nonexistent/" + id + ".jpg");
            course.setSize("0");
            VideoDao.insertCourse(course);
        }
        Activity cache = openEntry(R.id.tv_my_cache, MyCacheActivity.class);
        assertTrue(shows(cache, "课程3"));
        RecyclerView courses = cache.findViewById(R.id.rv);
        View edit = ((TitleBarView) cache.findViewById(R.id.titleBar)).getRightLayout2();
        String kept = ((android.widget.TextView) courses.getChildAt(0).findViewById(R.id.txt_name)).getText().toString();
        Shots.tap(edit);
        Shots.tap(courses.getChildAt(0));
        Shots.tap(edit); // cancel
        Shots.tap(edit);
        Shots.tap(courses.getChildAt(1));
        confirmDelete(cache);
        List<CourseEntity> left = VideoDao.findCourseAll("1");
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getTitle());
    }

    /** A row unticked after select-all is not deleted with the others, and can be ticked and deleted afterwards. */
    @Test
    public void aRowUntickedAfterSelectAllCanBeTickedAgain() throws Exception {
        if (HheClient.getInstance().getBoxStore() == null) return; // no ObjectBox here: nothing can be cached
        for (int id = 4; id <= 5; id++) {
            CourseEntity course = new CourseEntity();
            course.setUserId("1");
            course.setCourseId(id);
            course.setTitle("课程" + id);
            course.setCover("/nonexistent/" + id + ".jpg");
            course.setSize("0");
            VideoDao.insertCourse(course);
        }
        Activity cache = openEntry(R.id.tv_my_cache, MyCacheActivity.class);
        assertTrue(shows(cache, "课程5"));
        RecyclerView courses = cache.findViewById(R.id.rv);
        View edit = ((TitleBarView) cache.findViewById(R.id.titleBar)).getRightLayout2();
        Shots.tap(edit);
        Shots.tap(cache.findViewById(R.id.txt_all));
        Shots.tap(courses.getChildAt(0));
        confirmDelete(cache);
        assertEquals(1, VideoDao.findCourseAll("1").size());
        Shots.tap(edit);
        Shots.tap(courses.getChildAt(0));
        confirmDelete(cache);
        assertTrue(VideoDao.findCourseAll("1").isEmpty());
    }

    /** Taps delete and the confirming dialog's 是. */
    private static void confirmDelete(Activity cache) {
        Shots.tap(cache.findViewById(R.id.txt_del));
        java.util.ArrayList<View> yes = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(yes, "是", View.FIND_VIEWS_WITH_TEXT);
        yes.removeIf(v -> !"是".contentEquals(((android.widget.TextView) v).getText()));
        Shots.tap(yes.get(0));
    }
}
