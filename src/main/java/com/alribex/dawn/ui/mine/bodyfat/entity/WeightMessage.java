package com.alribex.dawn.ui.mine.bodyfat.entity;

import com.alribex.dawn.ui.mine.bodyfat.status.MeasureStatus;
import com.alribex.dawn.ui.mine.bodyfat.status.ResultStatus;

/**
 * Posted on the EventBus by BodyFatData for each parsed frame of the scale: the weight in hundredths of a kilogram,
 * whether it is a frame taken while measuring or the result, and for a result whether the impedance was measured.
 */
public class WeightMessage {
    private String weight;
    private MeasureStatus measureStatus;
    private ResultStatus resultStatus;
    private boolean isBound;

    public WeightMessage(String weight, MeasureStatus measureStatus) {
        this.weight = weight;
        this.measureStatus = measureStatus;
    }

    public WeightMessage(String weight, MeasureStatus measureStatus, ResultStatus resultStatus, boolean isBound) {
        this(weight, measureStatus);
        this.resultStatus = resultStatus;
        this.isBound = isBound;
    }

    public String getWeight() {
        return weight;
    }

    public MeasureStatus getMeasureStatus() {
        return measureStatus;
    }

    public ResultStatus getResultStatus() {
        return resultStatus;
    }
}
