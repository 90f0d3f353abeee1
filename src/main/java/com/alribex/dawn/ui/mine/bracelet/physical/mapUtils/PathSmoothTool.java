package com.alribex.dawn.ui.mine.bracelet.physical.mapUtils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a GPS trace before it is drawn: each point is pulled halfway towards the mean of its two neighbours, as
 * many times as the intensity says. The first and last points stay where they were fixed.
 */
public class PathSmoothTool {
    private int intensity = 3;

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public List<LatLng> pathOptimize(List<LatLng> points) {
        List<LatLng> line = new ArrayList<>(points);
        for (int pass = 0; pass < intensity && line.size() > 2; pass++) {
            List<LatLng> next = new ArrayList<>(line);
            for (int i = 1; i < line.size() - 1; i++) {
                LatLng a = line.get(i - 1), p = line.get(i), b = line.get(i + 1);
                next.set(i, new LatLng((p.latitude + (a.latitude + b.latitude) / 2) / 2, (p.longitude + (a.longitude + b.longitude) / 2) / 2));
            }
            line = next;
        }
        return line;
    }
}
