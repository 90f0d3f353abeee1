/*
 * Shows a dialog with a title, a tip text and a segmented bar that places one body measurement
 * from the WeightEntity against range boundaries taken from the same entity. The constructor only
 * stores its arguments. onCreate inflates the layout, binds the views and then calls initData.
 * initData matches title exactly against a fixed set of strings, reads that measurement's boundary
 * array from result.getDatePoint(), builds labelled Segments from consecutive boundaries, sets the
 * bar's marker value and hands it the list. Whatever the branch, the title and tip TextViews are
 * filled last.
 */
package com.alribex.dawn.ui.mine.bodyfat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.DataTipEntity;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeightEntity;
import com.alribex.dawn.utils.UnitUtil;
import com.alribex.dawn.view.segmentedbar.Segment;
import com.alribex.dawn.view.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain Dialog whose content is built in onCreate, so nothing is shown or bound until the dialog
 * is created.
 */
public class WeightDialog extends Dialog {

    /**
     * Source of both the boundary arrays (getDatePoint) and the measured values (getData);
     * initData dereferences both without null checks.
     */
    private WeightEntity result;
    /**
     * Chooses the branch in initData by exact string equality, so a title outside the listed
     * strings leaves the bar unconfigured; a null title throws NullPointerException there.
     */
    private String title;
    /**
     * Stored and read once per branch in initData, where each getter's return value is not used.
     */
    private DataTipEntity mDataTipEntity;
    /**
     * Shown as-is in tvContent after the bar has been configured.
     */
    private String tip;
    /**
     * Stores references only; everything they hold is read later, in onCreate, so they must still
     * be set up by the time the dialog is shown.
     */
    public WeightDialog(Context context, String title, String tip, DataTipEntity mDataTipEntity, WeightEntity result) {
        super(context, R.style.Translucent_NoTitle);
        this.title = title;
        this.mDataTipEntity = mDataTipEntity;
        this.result = result;
        this.tip = tip;
    }

    /**
     * ButterKnife fills these fields by id during bind, which is why they are not private and are
     * null until onCreate has run.
     */
    @BindView(R.id.segmentedBarView)
    SegmentedBarView barView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the ids in the
        // inflated content view.
        setContentView(R.layout.weight_dialog);
        ButterKnife.bind(this);
        // Runs after binding because every branch writes to barView, tvTitle and tvContent.
        initData();
    }

    private void initData() {
        // Boundaries here stay as the raw stored shorts and the marker is wc*100, so both share
        // one scale; only the top label divides by 100. E.g. bwrDpList[1]=5500 gives a bound of
        // 5500 and a label of unitString(55.0). Needs at least 4 entries.
        if (title.equals("水分")) {
            mDataTipEntity.getWc();
            short[] bwrDpList = result.getDatePoint().getBwr_l_dp();
            // One entry per segment, picked by position, so the array length has to match the
            // number of segments added below.
            int[] barColors = new int[]{Color.parseColor("#39DFEF"), Color.parseColor("#309273"), Color.parseColor("#FF596D")};
            List<Segment> segments = new ArrayList<>();
            segments.add(new Segment(bwrDpList[0], bwrDpList[1], "缺水", barColors[0]).setDescriptionText("缺水").setTopDescriptionText(""));
            // Only the middle segment carries a top label, joining its lower and upper bound with
            // "&"; the other two get empty labels.
            segments.add(new Segment(bwrDpList[1], bwrDpList[2], "标准", barColors[1]).setDescriptionText("标准").setTopDescriptionText(UnitUtil.unitString((float) bwrDpList[1] / 100) + "&" + UnitUtil.unitString((float) bwrDpList[2] / 100)));
            segments.add(new Segment(bwrDpList[2], bwrDpList[3], "良好", barColors[2]).setDescriptionText("良好").setTopDescriptionText(""));
            barView.setShowDescriptionText(true);
            barView.setValue((float) Float.valueOf(result.getData().getWc()) * 100);
            barView.setSegments(segments);
        } else if (title.equals("水含量")) {
            mDataTipEntity.getWcLv();
            short[] bwrDpList = result.getDatePoint().getBwr_l_dp();
            int[] barColors = new int[]{Color.parseColor("#39DFEF"), Color.parseColor("#309273"), Color.parseColor("#FF596D")};
            List<Segment> segments = new ArrayList<>();
            // Uses the same boundary array as the previous branch but turns it into an amount by
            // bound/10000*weight. E.g. bwrDpList[1]=5500 and weight 60 give 0.55*60=33.0. Each
            // bound reparses the weight through Float.valueOf, which throws NumberFormatException
            // if the value is a string that is not a number.
            segments.add(new Segment(((float) bwrDpList[0] / 10000) * Float.valueOf(result.getData().getWeight()), ((float) bwrDpList[1] / 10000) * Float.valueOf(result.getData().getWeight()), "缺水", barColors[0]).setDescriptionText("缺水").setTopDescriptionText(""));
            segments.add(new Segment(((float) bwrDpList[1] / 10000) * Float.valueOf(result.getData().getWeight()), ((float) bwrDpList[2] / 10000) * Float.valueOf(result.getData().getWeight()), "标准", barColors[1]).setDescriptionText("标准").setTopDescriptionText(UnitUtil.unitString(((float) bwrDpList[1] / 10000) * Float.valueOf(result.getData().getWeight())) + "&" + UnitUtil.unitString(((float) bwrDpList[2] / 10000) * Float.valueOf(result.getData().getWeight()))));
            segments.add(new Segment(((float) bwrDpList[2] / 10000) * Float.valueOf(result.getData().getWeight()), ((float) bwrDpList[3] / 10000) * Float.valueOf(result.getData().getWeight()), "良好", barColors[2]).setDescriptionText("良好").setTopDescriptionText(""));
            barView.setShowDescriptionText(true);
            // The marker is getWcLv as it is, not rescaled, while the bounds above depend on
            // weight.
            barView.setValue(Float.valueOf(result.getData().getWcLv()));
            barView.setSegments(segments);
        } else if (title.equals("体重")) {
            mDataTipEntity.getWeight();
            // Reads indices 1 through 5 and never index 0, so the array needs at least 6 entries.
            // Each bound is divided by 100, e.g. 5500 becomes 55.0.
            short[] lowDpList = result.getDatePoint().getBfw_l_dp();
            int[] barColors = new int[]{Color.parseColor("#39DFEF"), Color.parseColor("#35B0E9"), Color.parseColor("#309273"), Color.parseColor("#FFAA4D")};
            List<Segment> segments = new ArrayList<>();
            segments.add(new Segment((float) lowDpList[1] / 100, (float) lowDpList[2] / 100, "偏低", barColors[0]).setDescriptionText("偏低").setTopDescriptionText(""));
            segments.add(new Segment((float) lowDpList[2] / 100, (float) lowDpList[3] / 100, "标准", barColors[1]).setDescriptionText("标准").setTopDescriptionText(UnitUtil.unitString((float) lowDpList[2] / 100) + "&" + UnitUtil.unitString((float) lowDpList[3] / 100)));
            // A label that starts with "&" gives only the upper bound, because this segment's
            // lower bound lowDpList[3] already ends the previous label.
            segments.add(new Segment((float) lowDpList[3] / 100, (float) lowDpList[4] / 100, "偏高", barColors[2]).setDescriptionText("偏高").setTopDescriptionText("&" + UnitUtil.unitString((float) lowDpList[4] / 100)));
            segments.add(new Segment((float) lowDpList[4] / 100, (float) lowDpList[5] / 100, "肥胖", barColors[3]).setDescriptionText("肥胖").setTopDescriptionText(""));
            barView.setShowDescriptionText(true);
            barView.setValue(Float.valueOf(result.getData().getWeight()));
            barView.setSegments(segments);
        } else if (title.equals("体脂率")) {
            mDataTipEntity.getBfp();
            // Segment bounds use the raw shorts, while the labels divide by 100; indices 0 to 4
            // are read, so at least 5 entries are needed.
            short[] lowDpList = result.getDatePoint().getBfr_l_dp();
            int[] barColors = new int[]{Color.parseColor("#39DFEF"), Color.parseColor("#309273"), Color.parseColor("#FFAA4D"), Color.parseColor("#FF596D")};
            List<Segment> segments = new ArrayList<>();
            segments.add(new Segment((float) lowDpList[0], (float) lowDpList[1], "偏低", barColors[0]).setDescriptionText("偏低").setTopDescriptionText(""));
            segments.add(new Segment((float) lowDpList[1], (float) lowDpList[2], "标准", barColors[1]).setDescriptionText("标准").setTopDescriptionText(UnitUtil.unitString((float) lowDpList[1] / 100) + "&" + UnitUtil.unitString((float) lowDpList[2] / 100)));
            segments.add(new Segment((float) lowDpList[2], (float) lowDpList[3], "偏胖", barColors[2]).setDescriptionText("偏胖").setTopDescriptionText("&" + UnitUtil.unitString((float) lowDpList[3] / 100)));
            segments.add(new Segment((float) lowDpList[3], (float) lowDpList[4], "肥胖", barColors[3]).setDescriptionText("肥胖").setTopDescriptionText(""));
            barView.setShowDescriptionText(true);
            // Clamp the value to the upper end of the bar
            if (Float.valueOf(result.getData().getBfp()) * 100 > lowDpList[4]) {
                barView.setValue((float) lowDpList[4]);
            } else {
                barView.setValue(Float.valueOf(result.getData().getBfp()) * 100);
            }
            barView.setSegments(segments);
        } else if (title.equals("脂肪重量")) {
            mDataTipEntity.getFatWeight();
            // Same boundary array as the body-fat-ratio branch, converted to weights by
            // bound/10000*weight. E.g. 2000 with weight 60 gives 12.0.
            short[] bfrDpList = result.getDatePoint().getBfr_l_dp();
            int[] barColors = new int[]{Color.parseColor("#39DFEF"), Color.parseColor("#309273"), Color.parseColor("#FFAA4D"), Color.parseColor("#FF596D")};
            List<Segment> segments = new ArrayList<>();

            segments.add(new Segment(((float) bfrDpList[0] / 10000) * Float.valueOf(result.getData().getWeight()), ((float) bfrDpList[1] / 10000) * Float.valueOf(result.getData().getWeight()), "偏低", barColors[0]).setDescriptionText("偏低").setTopDescriptionText(""));
            // The computed floats go through String.valueOf before unitString, which other
            // branches call with a float directly.
            segments.add(new Segment((float) bfrDpList[1] / 10000 * Float.valueOf(result.getData().getWeight()), (float) bfrDpList[2] / 10000 * Float.valueOf(result.getData().getWeight()), "标准", barColors[1]).setDescriptionText("标准").setTopDescriptionText(UnitUtil.unitString(String.valueOf((float) bfrDpList[1] / 10000 * Float.valueOf(result.getData().getWeight()))) + "&" + UnitUtil.unitString(String.valueOf((float) bfrDpList[2] / 10000 * Float.valueOf(result.getData().getWeight())))));
            segments.add(new Segment((float) bfrDpList[2] / 10000 * Float.valueOf(result.getData().getWeight()), (float) bfrDpList[3] / 10000 * Float.valueOf(result.getData().getWeight()), "偏胖", barColors[2]).setDescriptionText("偏胖").setTopDescriptionText("&" + UnitUtil.unitString(String.valueOf((float) bfrDpList[3] / 10000 * Float.valueOf(result.getData().getWeight())))));
            segments.add(new Segment((float) bfrDpList[3] / 10000 * Float.valueOf(result.getData().getWeight()), (float) bfrDpList[4] / 10000 * Float.valueOf(result.getData().getWeight()), "肥胖", barColors[3]).setDescriptionText("肥胖").setTopDescriptionText(""));

            barView.setShowDescriptionText(true);
            // Clamp the value to the range of the bar
            if (Float.valueOf(result.getData().getFatWeight()) > (float) bfrDpList[4] / 10000 * Float.valueOf(result.getData().getWeight())) {
                barView.setValue((float) bfrDpList[4] / 10000 * Float.valueOf(result.getData().getWeight()));
            } else if (Float.valueOf(result.getData().getFatWeight()) < (float) bfrDpList[0] / 10000 * Float.valueOf(result.getData().getWeight())) {
                barView.setValue((float) bfrDpList[0] / 10000 * Float.valueOf(result.getData().getWeight()));
            } else {
                barView.setValue((float) Float.valueOf(result.getData().getFatWeight()));
            }
            barView.setSegments(segments);
        } else if (title.equals("肌肉重量")) {
            mDataTipEntity.getMuscleWeight();
            // Bounds are raw shorts and the marker is muscle weight*100 to match them; the label
            // divides by 100. Needs at least 4 entries.
            short[] bfrDpList = result.getDatePoint().getSlm_l_dp();
            int[] barColors = new int[]{Color.parseColor("#39DFEF"), Color.parseColor("#309273"), Color.parseColor("#FF596D")};
            List<Segment> segments = new ArrayList<>();
            segments.add(new Segment((float) bfrDpList[0], (float) bfrDpList[1], "偏低", barColors[0]).setDescriptionText("偏低").setTopDescriptionText(""));
            segments.add(new Segment((float) bfrDpList[1], (float) bfrDpList[2], "标准", barColors[1]).setDescriptionText("标准").setTopDescriptionText(UnitUtil.unitString((float) bfrDpList[1] / 100) + "&" + UnitUtil.unitString((float) bfrDpList[2] / 100)));
            segments.add(new Segment((float) bfrDpList[2], (float) bfrDpList[3], "优", barColors[2]).setDescriptionText("优").setTopDescriptionText(""));
            barView.setShowDescriptionText(true);
            barView.setValue(Float.valueOf((result.getData().getMuscleWeight())) * 100);
            barView.setSegments(segments);
        } else if (title.equals("内脏脂肪")) {
            mDataTipEntity.getVfg();
            // The first segment is the one with an empty top label here, and the second has the
            // range label, unlike most branches.
            short[] bfrDpList = result.getDatePoint().getVfr_l_dp();
            int[] barColors = new int[]{Color.parseColor("#309273"), Color.parseColor("#D2D91B"), Color.parseColor("#FFAA4D"), Color.parseColor("#FF596D")};
            List<Segment> segments = new ArrayList<>();
            segments.add(new Segment((float) bfrDpList[0], (float) bfrDpList[1], "标准", barColors[0]).setDescriptionText("标准").setTopDescriptionText(""));
            // Labels are cut to whole numbers by the int cast rather than formatted with
            // unitString, e.g. 1050 becomes (int)10.5 = 10.
            segments.add(new Segment((float) bfrDpList[1], (float) bfrDpList[2], "警戒", barColors[1]).setDescriptionText("警戒").setTopDescriptionText((int) ((float) bfrDpList[1] / 100) + "&" + (int) ((float) bfrDpList[2] / 100)));
            segments.add(new Segment((float) bfrDpList[2], (float) bfrDpList[3], "偏高", barColors[2]).setDescriptionText("偏高").setTopDescriptionText("&" + (int) ((float) bfrDpList[3] / 100)));
            segments.add(new Segment((float) bfrDpList[3], (float) bfrDpList[4], "危险", barColors[3]).setDescriptionText("危险").setTopDescriptionText(""));
            barView.setShowDescriptionText(true);
            // Same *100 scaling as the raw bounds above.
            barView.setValue((float) Float.valueOf(result.getData().getVfg()) * 100);
            barView.setSegments(segments);
        } else if (title.equals("基础代谢")) {
            mDataTipEntity.getMq();
            // Bounds, marker and label all use the raw values with no scaling, so the label is the
            // two shorts joined, e.g. "1200&1500".
            short[] bfrDpList = result.getDatePoint().getBmr_l_dp();
            int[] barColors = new int[]{Color.parseColor("#39DFEF"), Color.parseColor("#309273"), Color.parseColor("#FF596D")};
            List<Segment> segments = new ArrayList<>();
            segments.add(new Segment((float) bfrDpList[0], (float) bfrDpList[1], "偏低", barColors[0]).setDescriptionText("偏低").setTopDescriptionText(""));
            segments.add(new Segment((float) bfrDpList[1], (float) bfrDpList[2], "标准", barColors[1]).setDescriptionText("标准").setTopDescriptionText(bfrDpList[1] + "&" + bfrDpList[2]));
            segments.add(new Segment((float) bfrDpList[2], (float) bfrDpList[3], "偏高", barColors[2]).setDescriptionText("偏高").setTopDescriptionText(""));
            barView.setShowDescriptionText(true);
            barView.setValue(Float.valueOf((result.getData().getMq())));
            barView.setSegments(segments);
        } else if (title.equals("蛋白质")) {
            mDataTipEntity.getProtein();
            // Follows the same raw-bounds, marker*100 and label/100 pattern as the muscle weight
            // branch.
            short[] bfrDpList = result.getDatePoint().getBpr_l_dp();
            int[] barColors = new int[]{Color.parseColor("#39DFEF"), Color.parseColor("#309273"), Color.parseColor("#FF596D")};
            List<Segment> segments = new ArrayList<>();
            segments.add(new Segment((float) bfrDpList[0], (float) bfrDpList[1], "偏低", barColors[0]).setDescriptionText("偏低").setTopDescriptionText(""));
            segments.add(new Segment((float) bfrDpList[1], (float) bfrDpList[2], "标准", barColors[1]).setDescriptionText("标准").setTopDescriptionText(UnitUtil.unitString((float) bfrDpList[1] / 100) + "&" + UnitUtil.unitString((float) bfrDpList[2] / 100)));
            segments.add(new Segment((float) bfrDpList[2], (float) bfrDpList[3], "偏高", barColors[2]).setDescriptionText("偏高").setTopDescriptionText(""));
            barView.setShowDescriptionText(true);
            barView.setValue(Float.valueOf((result.getData().getProtein())) * 100);
            barView.setSegments(segments);
        } else if (title.equals("骨量")) {
            mDataTipEntity.getBoneMass();
            // Bounds and label are divided by 100, while the marker is the bone mass value
            // unscaled.
            short[] bfrDpList = result.getDatePoint().getBmc_l_dp();
            int[] barColors = new int[]{Color.parseColor("#39DFEF"), Color.parseColor("#309273"), Color.parseColor("#FF596D")};
            List<Segment> segments = new ArrayList<>();
            segments.add(new Segment((float) bfrDpList[0] / 100, (float) bfrDpList[1] / 100, "偏低", barColors[0]).setDescriptionText("偏低").setTopDescriptionText(""));
            segments.add(new Segment((float) bfrDpList[1] / 100, (float) bfrDpList[2] / 100, "标准", barColors[1]).setDescriptionText("标准").setTopDescriptionText(UnitUtil.unitString((float) bfrDpList[1] / 100) + "&" + UnitUtil.unitString((float) bfrDpList[2] / 100)));
            segments.add(new Segment((float) bfrDpList[2] / 100, (float) bfrDpList[3] / 100, "优", barColors[2]).setDescriptionText("优").setTopDescriptionText(""));
            barView.setShowDescriptionText(true);
            barView.setValue(Float.valueOf(result.getData().getBoneMass()));
            barView.setSegments(segments);
        } else if (title.equals("肥胖度")) {
            mDataTipEntity.getObesity();
            // Needs at least 8 entries for 7 segments, and barColors has exactly 7 colors. From
            // the second segment on, each label after the first adds only the next upper bound
            // with a leading "&".
            short[] bfrDpList = result.getDatePoint().getBod_l_dp();
            int[] barColors = new int[]{Color.parseColor("#39DFEF"), Color.parseColor("#35B0E9"), Color.parseColor("#309273"), Color.parseColor("#6DE52C"), Color.parseColor("#D2D91B"), Color.parseColor("#FFAA4D"), Color.parseColor("#FF596D")};
            List<Segment> segments = new ArrayList<>();
            segments.add(new Segment((float) bfrDpList[0] / 100, (float) bfrDpList[1] / 100, "消瘦", barColors[0]).setDescriptionText("消瘦").setTopDescriptionText(""));
            segments.add(new Segment((float) bfrDpList[1] / 100, (float) bfrDpList[2] / 100, "偏瘦", barColors[1]).setDescriptionText("偏瘦").setTopDescriptionText(UnitUtil.unitString((float) bfrDpList[1] / 100) + "&" + UnitUtil.unitString((float) bfrDpList[2] / 100)));
            segments.add(new Segment((float) bfrDpList[2] / 100, (float) bfrDpList[3] / 100, "标准", barColors[2]).setDescriptionText("标准").setTopDescriptionText("&" + UnitUtil.unitString((float) bfrDpList[3] / 100)));
            segments.add(new Segment((float) bfrDpList[3] / 100, (float) bfrDpList[4] / 100, "超重", barColors[3]).setDescriptionText("超重").setTopDescriptionText("&" + UnitUtil.unitString((float) bfrDpList[4] / 100)));
            segments.add(new Segment((float) bfrDpList[4] / 100, (float) bfrDpList[5] / 100, "轻度肥胖", barColors[4]).setDescriptionText("轻度肥胖").setTopDescriptionText("&" + UnitUtil.unitString((float) bfrDpList[5] / 100)));
            segments.add(new Segment((float) bfrDpList[5] / 100, (float) bfrDpList[6] / 100, "中度肥胖", barColors[5]).setDescriptionText("中度肥胖").setTopDescriptionText("&" + UnitUtil.unitString((float) bfrDpList[6] / 100)));
            segments.add(new Segment((float) bfrDpList[6] / 100, (float) bfrDpList[7] / 100, "重度肥胖", barColors[6]).setDescriptionText("重度肥胖").setTopDescriptionText(""));
            barView.setShowDescriptionText(true);
            barView.setValue(Float.valueOf(result.getData().getObesity()));
            barView.setSegments(segments);
        } else if (title.equals("肌肉率")) {
            mDataTipEntity.getMuscleRatio();
            // Reuses the muscle weight boundaries divided by the parsed weight. E.g. 4000 with
            // weight 60 gives about 66.67. A weight of 0 gives Infinity or NaN through float
            // division instead of throwing.
            short[] bfrDpList = result.getDatePoint().getSlm_l_dp();
            int[] barColors = new int[]{Color.parseColor("#39DFEF"), Color.parseColor("#309273"), Color.parseColor("#FF596D")};
            List<Segment> segments = new ArrayList<>();
            segments.add(new Segment((float) bfrDpList[0] / Float.valueOf(result.getData().getWeight()), (float) bfrDpList[1] / Float.valueOf(result.getData().getWeight()), "偏低", barColors[0]).setDescriptionText("偏低").setTopDescriptionText(""));
            segments.add(new Segment((float) bfrDpList[1] / Float.valueOf(result.getData().getWeight()), (float) bfrDpList[2] / Float.valueOf(result.getData().getWeight()), "标准", barColors[1]).setDescriptionText("标准").setTopDescriptionText(UnitUtil.unitString(String.valueOf((float) bfrDpList[1] / Float.valueOf(result.getData().getWeight()))) + "&" + UnitUtil.unitString(String.valueOf((float) bfrDpList[2] / Float.valueOf(result.getData().getWeight())))));
            segments.add(new Segment((float) bfrDpList[2] / Float.valueOf(result.getData().getWeight()), (float) bfrDpList[3] / Float.valueOf(result.getData().getWeight()), "优", barColors[2]).setDescriptionText("优").setTopDescriptionText(""));
            barView.setShowDescriptionText(true);
            // The marker is getMuscleRatio without scaling, while the bounds come from the
            // division above.
            barView.setValue((float) Float.valueOf(result.getData().getMuscleRatio()));

            barView.setSegments(segments);
        } else if (title.equals("BMI")) {
            mDataTipEntity.getBmi();
            // Same /100 scaling as the weight branch, but starting at index 0, so 5 entries are
            // enough.
            short[] bfrDpList = result.getDatePoint().getBmi_l_dp();
            int[] barColors = new int[]{Color.parseColor("#39DFEF"), Color.parseColor("#309273"), Color.parseColor("#FFAA4D"), Color.parseColor("#FF596D")};
            List<Segment> segments = new ArrayList<>();
            segments.add(new Segment((float) bfrDpList[0] / 100, (float) bfrDpList[1] / 100, "偏低", barColors[0]).setDescriptionText("偏低").setTopDescriptionText(""));
            segments.add(new Segment((float) bfrDpList[1] / 100, (float) bfrDpList[2] / 100, "标准", barColors[1]).setDescriptionText("标准").setTopDescriptionText(UnitUtil.unitString((float) bfrDpList[1] / 100) + "&" + UnitUtil.unitString((float) bfrDpList[2] / 100)));
            segments.add(new Segment((float) bfrDpList[2] / 100, (float) bfrDpList[3] / 100, "偏重", barColors[2]).setDescriptionText("偏重").setTopDescriptionText("&" + UnitUtil.unitString((float) bfrDpList[3] / 100)));
            segments.add(new Segment((float) bfrDpList[3] / 100, (float) bfrDpList[4] / 100, "超重", barColors[3]).setDescriptionText("超重").setTopDescriptionText(""));
            barView.setShowDescriptionText(true);
            barView.setValue(Float.valueOf((result.getData().getBmi())));
            barView.setSegments(segments);
        }
        // Reached for every title, including one that matched no branch, in which case only these
        // two texts change.
        tvTitle.setText(title);
        tvContent.setText(tip);

    }


}
