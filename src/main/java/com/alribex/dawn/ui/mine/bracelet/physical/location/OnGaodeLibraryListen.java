package com.alribex.dawn.ui.mine.bracelet.physical.location;

import com.amap.api.location.AMapLocation;

/**
 * What GaodeEntity reports to the outdoor workout: the summed distance, each location fix, and when to redraw the
 * trace.
 */
public interface OnGaodeLibraryListen {

    interface DistanceListen {
        void getDistance(double distance);
    }

    interface LocationListen {
        void getCurrentGaodeLocation(AMapLocation aMapLocation);
    }

    interface DrawTraceListen {
        void drawTrace();
    }
}
