/*
 * Non-cancelable dialog that shows one MedalDetail: whether it is obtained, its icon, name, level,
 * count and points progress. The detail is passed to the constructor and only read in onCreate,
 * where init inflates dialog_my_medal, lets ButterKnife fill the annotated fields and wire
 * iv_close, sets the content, and then calls initData to fill the views. The close icon is the
 * only way shown to dismiss it.
 */
package com.alribex.dawn.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.entity.MedalDetail;
import com.sellano.common_sdk.image.ImageLoader;

public class MedalDialog extends Dialog {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_obtain_num)
    TextView txtObtainNum;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.txt_level_name)
    TextView txtLevelName;
    @BindView(R.id.txt_level_num)
    TextView txtLevelNum;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;
    @BindView(R.id.pb_exp)
    ProgressBar pbExp;
    @BindView(R.id.txt_max_num)
    TextView txtMaxNum;
    @BindView(R.id.txt_integral_value)
    TextView txtIntegralValue;
    @BindView(R.id.txt_max_value)
    TextView txtMaxValue;
    @BindView(R.id.txt_content)
    TextView txtContent;

    private View layout;
    private Context context;
    private MedalDetail result;

    public MedalDialog(Context context,MedalDetail result) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.result = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        // Inflating against a throwaway FrameLayout with attachToRoot false lets the layout's root
        // parameters be read without adding the view to a parent.
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_my_medal, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        setCancelable(false);
        setContentView(layout);

        initData();
    }

    private void initData() {
        // getIs of "1" means obtained and shows the getIcon image with a text built from name and
        // level; any other value uses the getIconh image and the failure text.
        if (result.getIs().equals("1")){
            txtTitle.setText("已获得");
            ImageLoader.loadImage(context,"http://cdn.example/"+result.getIcon(),imgCover);
            txtContent.setText(context.getString(R.string.medal_dialog_txt,result.getName(),result.getLevel()));
        }else {
            txtTitle.setText("未获得");
            ImageLoader.loadImage(context,"http://cdn.example/"+result.getIconh(),imgCover);
            txtContent.setText(context.getString(R.string.medal_dialog_txt_failure));
        }
        txtObtainNum.setText(context.getString(R.string.obtain_num,result.getCount()));
        txtLevelName.setText(result.getName());
        txtLevelNum.setText(result.getLevel());
        txtIntegral.setText(context.getString(R.string.earn_points,result.getNumber()));
        // Both values are parsed as integers, so non-numeric strings throw; e.g. number "100" and
        // schedule "40" put the bar at 40 of 100 with the texts "40" and "/100".
        pbExp.setMax(Integer.valueOf(result.getNumber()));
        pbExp.setProgress(Integer.valueOf(result.getSchedule()));
        txtMaxNum.setText(result.getNumber());
        txtIntegralValue.setText(result.getSchedule());
        txtMaxValue.setText("/"+result.getNumber());
    }

    @OnClick(R.id.iv_close)
    public void onClickView() {
        dismiss();
    }

}
