/*
 * Shows a detail screen for one sleep metric, picked by the integer "type" extra of the launching
 * Intent. initData reads the type, a numeric "rate" value and a "reference" string from that
 * Intent. It then sets the title, a styled explanation text, the value with its unit, and a status
 * word with a matching background. For most metrics the status comes from sleepState and
 * sleepStateDrawable called with the same bounds, so the word and the colour always agree; shallow
 * sleep uses its own upper-only check in lightState and lightStateDrawable.
 */
package com.alribex.dawn.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;

/*
 * 睡眠分析
 */

public class SleepAnalyseActivity extends BaseActivity {

    /**
     * Codes compared with the "type" extra in initData; any other value matches no branch, so only
     * the reference text gets filled in.
     */
    public static final int SLEEP_DEEP = 0;//深睡睡眠
    public static final int SLEEP_SHALLOW = 1;//浅睡眠
    public static final int SLEEP_QUICKLY_EYES_ACTION = 2;//快速眼动
    public static final int SLEEP_WAKE_UP = 3;//清醒次数
    public static final int SLEEP_SLEEP_RATE = 4;//入睡效率
    public static final int SLEEP_ASLEEP_RATE = 5;//睡眠效率


    /**
     * Receives the bold-heading explanation built by one of the SpannableStringBuilder helpers
     * below.
     */
    @BindView(R.id.tv_explain)
    TextView tv_explain;

    /**
     * Shows the caller's "reference" string unchanged; the class never computes it.
     */
    @BindView(R.id.tv_reference_value)
    TextView tv_reference_value;

    /**
     * Shows the raw value followed by a unit: "%" for ratios, "次" for wake-up counts, "分钟" for the
     * two efficiency values.
     */
    @BindView(R.id.tv_value)
    TextView tv_value;

    /**
     * Carries both the status word and its rounded background drawable.
     */
    @BindView(R.id.tv_state)
    TextView tv_state;

    @Override
    protected int contentView() {
        return R.layout.activity_sleep_analyse;
    }

    @Override
    protected void initView() {
        // Goes straight to the success state, since all content comes from the Intent and nothing
        // is loaded here.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing extras fall back to -1; a -1 rate is below every minimum used with sleepState,
        // so it shows as "偏低", but lightState reports it as "正常".
        int type = intent.getIntExtra("type", -1);
        int data = intent.getIntExtra("rate", -1);
        String rateStr = intent.getStringExtra("reference");
        tv_reference_value.setText(rateStr);
        // Bounds are inclusive: with 20..32 a rate of 15 gives "偏低", 20 through 32 give "正常", and
        // 33 gives "偏高".
        if (type == SLEEP_DEEP) {
            mNavigationView.setTitle("深睡比例");
            tv_explain.setText(deepSleep());
            tv_state.setText(sleepState(data, 20, 32));
            tv_state.setBackgroundResource(sleepStateDrawable(data, 20, 32));
            tv_value.setText(data + "%");
        } else if (type == SLEEP_SHALLOW) {
            mNavigationView.setTitle("浅睡比例");
            tv_explain.setText(shallowSleep());
            // Shallow sleep has no lower bound, only the fixed limit of 32 inside lightState.
            tv_state.setText(lightState(data));
            tv_state.setBackgroundResource(lightStateDrawable(data));
            tv_value.setText(data + "%");
        } else if (type == SLEEP_QUICKLY_EYES_ACTION) {
            mNavigationView.setTitle("快速眼动比例");
            tv_explain.setText(quicklyEyesAction());
            tv_state.setText(sleepState(data, 10, 32));
            tv_state.setBackgroundResource(sleepStateDrawable(data, 10, 32));
            tv_value.setText(data + "%");
        } else if (type == SLEEP_WAKE_UP) {
            mNavigationView.setTitle("清醒次数");
            tv_explain.setText(wakeUpCount());
            // Zero to two wake-ups count as normal; three gives "偏高".
            tv_state.setText(sleepState(data, 0, 2));
            tv_state.setBackgroundResource(sleepStateDrawable(data, 0, 2));
            tv_value.setText(data + "次");
        } else if (type == SLEEP_SLEEP_RATE) {
            mNavigationView.setTitle("入睡效率");
            tv_explain.setText(sleepRate());
            // With a minimum of 0, only a negative value such as the -1 default can read as low.
            tv_state.setText(sleepState(data, 0, 29));
            tv_state.setBackgroundResource(sleepStateDrawable(data, 0, 29));
            tv_value.setText(data + "分钟");
        } else if (type == SLEEP_ASLEEP_RATE) {
            mNavigationView.setTitle("睡眠效率");
            tv_explain.setText(asleepRate());
            tv_state.setText(sleepState(data, 0, 4));
            tv_state.setBackgroundResource(sleepStateDrawable(data, 0, 4));
            tv_value.setText(data + "分钟");
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Left empty; this screen has no data request that could come back empty, fail or error.
     */
    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onLoadFail(String msg) {

    }

    /**
     * Each appendLine segment ends with a newline and the final append does not, so no blank line
     * trails the text; setBold and setForegroundColor style only the segment just appended.
     */
    private SpannableStringBuilder deepSleep() {
        int headingColor = ContextCompat.getColor(this, R.color.c32a57c);
        int bodyColor = ContextCompat.getColor(this, R.color.c797878);
        return new SpanUtils()
                .appendLine("什么是深睡眠?").setBold().setForegroundColor(headingColor)
                .appendLine("在深睡眠阶段，脑电活动明显变慢，心率和呼吸平稳，全身肌肉处于放松状态，人很难被唤醒。深睡眠有助于消除疲劳、恢复体力和精力，是睡眠中最重要的阶段，深睡眠充足，睡眠质量就会更好。").setForegroundColor(bodyColor)
                .appendLine("如何增加深睡睡眠时间?").setBold().setForegroundColor(headingColor)
                .append("1、内调心理\n" +
                        "情绪的存在会让大脑皮层始终处于兴奋状态，导致无法正常入眠。因此，睡前准备阶段靠自己进行情绪调节，通过心理暗示的方法使自己学会释放压力，尽量避免睡前情绪出现大起大落的波动。\n" +
                        "2.外调环境\n" +
                        "光线:在睡前将室内灯光调至柔和可以起到睡眠暗示的作用，色调上推荐偏淡一些的暖色系，比如鹅黄、浅红、淡紫等等。入睡后，非必要情况下不要保留任何光线。\n" +
                        "噪音:利于睡眠的声噪环境应不高于30分贝，过于嘈杂的声音容易让人心烦意乱。除了隔绝室外的声音，也要注意隔绝室内噪声，比如家用电器产生的声音等。\n" +
                        "温、湿度:过高或过低的环境温度也不利于睡眠质量的保证，15-24C是最佳睡眠温度。睡眠环境的湿度标准跟温度同理，太高或太低都不行，通常相对湿度60%-70%就可以。\n" +
                        "空气质量:清新的空气、淡雅的气息可以起到助眠作用。因此，在温度适宜、室外空气质量良好的情况下，白天多进行室内通风，持续保证室内空气的新鲜，可以让人拥有更高质量的睡眠。\n" +
                        "3、辅助动作\n" +
                        "适量的运动:研究发现，在一定范围内身体运动量越大睡眠质量越好。适量的运动可以让我们在夜晚感到疲倦，随着运动结束后体温慢慢下降，大脑也会释放出进入睡眠的信号。").setForegroundColor(bodyColor)
                .create();
    }

    /**
     * Uses the same heading and body colour resources as deepSleep, with two question-and-answer
     * blocks.
     */
    private SpannableStringBuilder shallowSleep() {
        int headingColor = ContextCompat.getColor(this, R.color.c32a57c);
        int bodyColor = ContextCompat.getColor(this, R.color.c797878);
        return new SpanUtils()
                .appendLine("什么是浅睡眠?").setBold().setForegroundColor(headingColor)
                .appendLine("在浅睡眠阶段，脑电活动减慢，心率和呼吸速度放慢，人进入了睡眠但是很容易被唤醒。从睡眠中醒过来是一种保护机制，也是健康和生存的必须，因此浅睡也是一种正常的生理需要。但是，如果浅睡眠在总睡眠时间中所占的比例过高，睡眠质量就会变差，容易出现睡不醒、不能解乏的感觉。").setForegroundColor(bodyColor)
                .appendLine("不同人群的深浅睡眠一样吗?").setBold().setForegroundColor(headingColor)
                .append("不同年龄人群的深浅睡眠时间是不同的。一般成人的睡眠状态是几个睡眠交替进行，睡眠质量好的人群通常深度睡眠时间较长，在睡眠状态中可以得到彻底放松。而睡眠状态不好的人群难以在睡眠状态中得到精神恢复，常常在第二天依然疲惫精神乏力。婴儿也是有深浅睡眠状态的交替的，只是时间的长短较成人来讲有所不同。").setForegroundColor(bodyColor)
                .create();
    }

    /**
     * Has a single heading and body; the body ends in a newline because it uses appendLine.
     */
    private SpannableStringBuilder quicklyEyesAction() {
        int headingColor = ContextCompat.getColor(this, R.color.c32a57c);
        int bodyColor = ContextCompat.getColor(this, R.color.c797878);
        return new SpanUtils()
                .appendLine("什么是快速眼动睡眠?").setBold().setForegroundColor(headingColor)
                .appendLine("在快速眼动(Rapid Eye Movement,REM)睡眠阶段人的眼球在眼皮下快速地来回移动，在该阶段被唤醒者绝大多数报告正在做梦。快速眼动睡眠的唤醒阈高于浅睡眠，低于深睡眠，在这个阶段肌肉一般处于瘫痪状态。这是一种安全保护机制，避免我们在梦中做出动作，这也解释了为什么经常梦到跑不起来或叫不出来。").setForegroundColor(bodyColor)
                .create();
    }

    /**
     * Has one heading and body, ending without a newline.
     */
    private SpannableStringBuilder wakeUpCount() {
        int headingColor = ContextCompat.getColor(this, R.color.c32a57c);
        int bodyColor = ContextCompat.getColor(this, R.color.c797878);
        return new SpanUtils()
                .appendLine("什么是睡眠清醒?").setBold().setForegroundColor(headingColor)
                .append("睡眠中苏醒过多或苏醒过长，导致睡眠质量下降，经常睡眠中断是失眠的常见症状。").setForegroundColor(bodyColor)
                .create();
    }

    /**
     * Same layout as wakeUpCount, explaining the time measured for the SLEEP_SLEEP_RATE type.
     */
    private SpannableStringBuilder sleepRate() {
        int headingColor = ContextCompat.getColor(this, R.color.c32a57c);
        int bodyColor = ContextCompat.getColor(this, R.color.c797878);
        return new SpanUtils()
                .appendLine("什么是入睡效率?").setBold().setForegroundColor(headingColor)
                .append("入睡效率指从入睡到首次深睡或较长浅睡的时间，过长不利于进入深睡。").setForegroundColor(bodyColor)
                .create();
    }

    /**
     * Same layout as sleepRate, for the SLEEP_ASLEEP_RATE type.
     */
    private SpannableStringBuilder asleepRate() {
        int headingColor = ContextCompat.getColor(this, R.color.c32a57c);
        int bodyColor = ContextCompat.getColor(this, R.color.c797878);
        return new SpanUtils()
                .appendLine("什么是睡眠效率?").setBold().setForegroundColor(headingColor)
                .append("睡眠效率指睡眠中断后再次进入睡眠的时间，过长会减少深睡的时长，导致睡眠质量下降。").setForegroundColor(bodyColor)
                .create();
    }

    /**
     * Only values above 32 are flagged; 40 gives "偏高", while 32, 0 or a negative number all give
     * "正常".
     */
    private String lightState(int rate) {
        if (rate > 32) {
            return "偏高";
        } else {
            return "正常";
        }
    }

    /**
     * Uses the same threshold as lightState so the label and the colour match; there is no
     * low-value drawable here.
     */
    private int lightStateDrawable(int rate) {
        if (rate > 32) {
            return R.drawable.shape_corners_12pt_solid_ce02020;
        } else {
            return R.drawable.shape_corners_12pt_solid_c32a57c;
        }
    }

    /**
     * The lower bound is tested first, so when min exceeds max a value below min still reads as
     * low; sleepState(3, 0, 2) gives "偏高".
     */
    private String sleepState(int rate, int min, int max) {
        if (rate < min) {
            return "偏低";
        }
        if (rate > max) {
            return "偏高";
        }
        return "正常";
    }

    /**
     * Mirrors sleepState branch for branch; a bound changed in one call in initData must be
     * changed in the paired call too.
     */
    private int sleepStateDrawable(int rate, int min, int max) {
        if (rate < min) {
            return R.drawable.shape_corners_12pt_solid_cf7b500;
        }
        if (rate > max) {
            return R.drawable.shape_corners_12pt_solid_ce02020;
        }
        return R.drawable.shape_corners_12pt_solid_c32a57c;
    }
}
