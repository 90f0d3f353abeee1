package com.alribex.dawn.aibao.widget;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 时长选择：小时（0-5）与分钟（0-59）两级，第三级为空
 */
public class DurationProvider implements LinkageProvider {

    @Override
    public List<?> provideFirstData() {
        List<String> hours = new ArrayList<>();
        for (int i = 0; i <= 5; i++) {
            hours.add(i + "小时");
        }
        return hours;
    }

    @Override
    public List<?> linkageSecondData(int firstIndex) {
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(i + "分钟");
        }
        return minutes;
    }

    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        return new ArrayList<>();
    }
}
