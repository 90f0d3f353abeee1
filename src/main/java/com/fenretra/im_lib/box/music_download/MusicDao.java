/*
 * Stores each user's music groups and their music rows in two ObjectBox boxes, which the static
 * methods share once init() has set them. Before init() the read methods return an empty list,
 * null or a blank group instead of querying. Every query filters by userId. A group with state "1"
 * is the one in use and the rest carry "0". insertMusic stores a row and then creates its group or
 * raises its num, while insertMusicGroup reconciles an existing group's num, state and createTime.
 */
package com.fenretra.im_lib.box.music_download;

import android.text.TextUtils;

import com.fenretra.im_lib.HheClient;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

public class MusicDao {
    /**
     * Set only by init(); the box fields stay null until then, which is what the null checks below
     * test.
     */
    private static BoxStore boxStore;
    private static Box<MusicEntity> musicBox;
    private static Box<MusicGroupEntity> musicGroupBox;

    /**
     * Takes the store from HheClient at call time, so the client must already hold it; a second
     * call rebinds both boxes to whatever store HheClient then returns.
     */
    public static void init() {
        boxStore = HheClient.getInstance().getBoxStore();
        musicGroupBox = boxStore.boxFor(MusicGroupEntity.class);
        musicBox = boxStore.boxFor(MusicEntity.class);
    }

    //查询所有音乐组
    public static List<MusicGroupEntity> findMusicGroupAll(String userId) {
        if (musicGroupBox == null) return new ArrayList<>();
        return musicGroupBox.query().equal(MusicGroupEntity_.userId, userId).build().find();
    }

    //查询单个音乐组
    public static MusicGroupEntity findMusicGroup(int musicGroupId, String userId) {
        // If several groups share this musicGroupId and userId, the first match is returned.
        // Returns null when there is none; with no store, a blank group.
        if (musicGroupBox == null) return new MusicGroupEntity();
        List<MusicGroupEntity> list = musicGroupBox.query()
                .equal(MusicGroupEntity_.musicGroupId, musicGroupId)
                .equal(MusicGroupEntity_.userId, userId)
                .build()
                .find();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    //查询正在使用的音乐组
    public static MusicGroupEntity findMusicGroupUse(String userId) {
        // Before init() this gives null, where findMusicGroup gives a blank group.
        if (musicGroupBox == null) return null;
        List<MusicGroupEntity> list = musicGroupBox.query()
                .equal(MusicGroupEntity_.userId, userId)
                .equal(MusicGroupEntity_.state, "1")
                .build()
                .find();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    //查询单个音乐
    public static MusicEntity findMusic(int groupId, int musicId, String userId) {
        if (musicBox == null) return null;
        // A row matches only on all three of groupId, musicId and userId, so the same musicId
        // under another group or user is not found.
        List<MusicEntity> list = musicBox.query()
                .equal(MusicEntity_.groupId, groupId)
                .equal(MusicEntity_.musicId, musicId)
                .equal(MusicEntity_.userId, userId)
                .build()
                .find();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    //查询所有音乐
    public static List<MusicEntity> findMusicAll(int groupId, String userId) {
        if (musicBox == null) return new ArrayList<>();
        return musicBox.query().equal(MusicEntity_.groupId, groupId).equal(MusicEntity_.userId, userId).build().find();
    }

    //插入音乐组
    public static void insertMusicGroup(MusicGroupEntity entity) {
        if (musicGroupBox == null) return;
        // Loaded before any put, so these objects hold the values stored at this moment; the loops
        // below edit them and write them back.
        List<MusicGroupEntity> groupEntityList = MusicDao.findMusicGroupAll(entity.getUserId());
        MusicGroupEntity mEntity = MusicDao.findMusicGroup(entity.getMusicGroupId(), entity.getUserId());
        // For a musicGroupId new to this user, the incoming entity is stored as given, with its
        // own num and state.
        if (mEntity == null) {
            musicGroupBox.put(entity);
        } else {
            MusicGroupEntity data = findMusicGroupUse(entity.getUserId());
            List<MusicEntity> musicEntityList = findMusicAll(entity.getMusicGroupId(), entity.getUserId());
            // The loaded group matching the incoming one gets num set to its music count. When
            // that group has no music, the stored count stays.
            if (musicEntityList != null && musicEntityList.size() > 0) {
                // Example: group 7 holds 3 music rows, so each loaded row with musicGroupId 7 gets
                // num 3 and is put again.
                for (int j = 0; j < groupEntityList.size(); j++) {
                    if (groupEntityList.get(j).getMusicGroupId() != entity.getMusicGroupId()) continue;
                    groupEntityList.get(j).setNum(musicEntityList.size());
                    musicGroupBox.put(groupEntityList.get(j));
                }
            }
            // Each group's state is reset to "0" and the in-use group takes its state back.
            if (data != null) {
                // Example: groups 1, 2 and 3 with 2 in use as "1" leave 1 and 3 at "0" and 2 at
                // "1". With no group in use, this block is skipped.
                for (int j = 0; j < groupEntityList.size(); j++) {
                    groupEntityList.get(j).setState("0");
                    if (data.getMusicGroupId() == groupEntityList.get(j).getMusicGroupId()) {
                        groupEntityList.get(j).setState(data.getState());
                    }
                    musicGroupBox.put(groupEntityList.get(j));
                }
            }
            if (!TextUtils.isEmpty(entity.getCreateTime())) {
                // Re-read because the loops above wrote newer num and state, and putting the copy
                // read at the start would restore the old values; on this path only createTime is
                // taken from the incoming entity.
                mEntity = MusicDao.findMusicGroup(entity.getMusicGroupId(), entity.getUserId());
                mEntity.setCreateTime(entity.getCreateTime());
                musicGroupBox.put(mEntity);
            }
        }
    }

    //插入音乐
    public static void insertMusic(MusicEntity entity, MusicGroupEntity groupEntity) {
        if (musicBox == null) return;
        // The music row is stored first, whether or not its group exists yet.
        musicBox.put(entity);
        MusicGroupEntity mEntity = MusicDao.findMusicGroup(groupEntity.getMusicGroupId(), groupEntity.getUserId());
        //判断音乐组是否已存在
        if (mEntity == null) {
            musicGroupBox.put(groupEntity);
        } else {
            if (!TextUtils.isEmpty(groupEntity.getCreateTime())) {
                mEntity.setCreateTime(groupEntity.getCreateTime());
            }
            // num grows by one per call instead of being recounted from the music rows as
            // insertMusicGroup does.
            mEntity.setNum(mEntity.getNum() + 1);
            musicGroupBox.put(mEntity);
        }
    }

    /**
     * Example: state "1" for group 5 leaves group 5 at "1" and every other group of the user at
     * "0".
     */
    public static void updateMusicGroupState(int musicGroupId, String  userId, String state) {
        List<MusicGroupEntity> groupEntityList = MusicDao.findMusicGroupAll(userId);
        MusicGroupEntity entity = MusicDao.findMusicGroup(musicGroupId, userId);
        for (int j = 0; j < groupEntityList.size(); j++) {
            groupEntityList.get(j).setState("0");
            if (groupEntityList.get(j).getMusicGroupId() == entity.getMusicGroupId()) {
                groupEntityList.get(j).setState(state);
            }
            musicGroupBox.put(groupEntityList.get(j));
        }
    }

    /**
     * Clears the in-use flag on all the user's groups, so findMusicGroupUse then returns null for
     * them.
     */
    public static void updateMusicGroupStateAll(String userId) {
        List<MusicGroupEntity> groupEntityList = MusicDao.findMusicGroupAll(userId);
        for (int j = 0; j < groupEntityList.size(); j++) {
            groupEntityList.get(j).setState("0");
            musicGroupBox.put(groupEntityList.get(j));
        }
    }

    /**
     * Empties both boxes for every user, not one, and needs init() to have run.
     */
    public static void RemoveAll() {
        musicGroupBox.removeAll();
        musicBox.removeAll();
    }

}
