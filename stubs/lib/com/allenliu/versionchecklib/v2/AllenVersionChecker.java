// Stand-in for CheckVersionLib's AllenVersionChecker: starts version checks and cancels the running ones.
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

import java.util.ArrayList;
import java.util.List;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    private final List<DownloadBuilder> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    public synchronized void addMission(DownloadBuilder mission) {
        missions.add(mission);
    }

    public synchronized void cancelAllMission(Context context) {
        for (DownloadBuilder mission : missions) mission.cancel();
        missions.clear();
    }
}
