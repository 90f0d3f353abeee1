/*
 * Shows a help list under two tabs and loads each tab's entries from the server only when needed.
 * setSortIndicator builds the tab strip. A tab click sets selectedType, then either shows that
 * tab's cached list or calls getHelpImg. The success handler of getHelpImg stores the result, and
 * passes it to setInstructionList only if that tab is still selected. setInstructionList builds
 * the adapter for the first result and only swaps its data after that. initData requests type 1 at
 * start, which matches the initial value of selectedType.
 */
package com.alribex.dawn.aibao.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.InstructionsAdapter;
import com.alribex.dawn.aibao.bean.MiniHelps;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.widget.ColorFontTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Shows the help entries under two tabs. Each tab's list is fetched by its type and cached in
 * useHelps or returnHelps, so switching back to a tab reuses the loaded data.
 */
public class AibaoInstructionsActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.indicator_sort)
    MagicIndicator indicator_sort;
    private InstructionsAdapter instructionAdapter;
    /**
     * Moves the indicator's selection directly, because no pager is attached to these tabs. It is
     * linked to the indicator in setSortIndicator and told the new index on each tab click.
     */
    private FragmentContainerHelper mSortIndicatorHelper = new FragmentContainerHelper();
    /**
     * useHelps holds type 1 results and returnHelps holds type 2. A null or empty list counts as not
     * loaded, so clicking that tab sends the request again.
     */
    private List<MiniHelps.ListBean> useHelps, returnHelps;
    /**
     * Type of the tab now on screen, 1 or 2. getHelpImg compares each reply against it, so a late
     * reply for another tab is cached but not shown.
     */
    private int selectedType = 1;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_instructions;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("使用说明");
        // The screen is marked loaded at once, and the list area stays blank until the first
        // request succeeds.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        setSortIndicator();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getHelpImg(1);
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onLoadFail(String errMsg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    /*********************************
     * 使用说明Tab初始化
     ***********************************************/
    //指示器页面
    private void setSortIndicator() {
        List<String> types = new ArrayList<>();
        types.add("使用艾宝");
        types.add("归还艾宝");
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode splits the indicator's width between the two titles instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorFontTransitionPagerTitleView(context);
                titleView.setSelectedColor(getResources().getColor(R.color.c32a57c));
                titleView.setNormalColor(getResources().getColor(R.color.c3f3f40));
                titleView.setText(types.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 40);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab index 0 maps to type 1 and index 1 to type 2. It is set before any
                        // request, so the check in getHelpImg compares against the tab just
                        // clicked.
                        selectedType = index + 1;
                        if (index == 0) {
                            if (useHelps == null || useHelps.size() == 0) {
                                getHelpImg(1);
                            } else {
                                setInstructionList(useHelps);
                            }
                        } else if (index == 1) {
                            if (returnHelps == null || returnHelps.size() == 0) {
                                getHelpImg(2);
                            } else {
                                setInstructionList(returnHelps);
                            }
                        }
                        // Moves the indicator line to the clicked tab. Without this call the line
                        // stays under the previous tab.
                        mSortIndicatorHelper.handlePageSelected(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(8);
                indicator.setColors(ContextCompat.getColor(AibaoInstructionsActivity.this, R.color.c32a57c));
                return indicator;
            }
        });
        indicator_sort.setNavigator(navigator);
        mSortIndicatorHelper.attachMagicIndicator(indicator_sort);

    }

    /**
     * type is sent as a string. A result for type 1 fills useHelps and any other type fills returnHelps. A
     * failure leaves both the cache and the shown list unchanged, so the next tab click retries.
     */
    private void getHelpImg(final int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        addDisposable(BaseRetrofit.dawn().getHelpImg(params).compose(BaseRxSchedulers.io_main()).
                subscribeWith(new BaseSubscriber<MiniHelps>() {
                    @Override
                    public void onSuccess(MiniHelps t, String msg) {

                        if (type == 1) {
                            useHelps = t.list;
                        } else {
                            returnHelps = t.list;
                        }
                        // Example: the user clicks tab 2, so selectedType is 2 and a type 2
                        // request starts. Before the reply arrives, the user clicks tab 1, whose
                        // list is cached, so selectedType becomes 1 and useHelps is shown. The
                        // type 2 reply then fills returnHelps but is not shown, because 2 != 1.
                        if (type == selectedType) {
                            setInstructionList(t.list);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                }));
    }

    /**
     * Creates the adapter and layout manager once, for the first list shown. Later calls only
     * replace the adapter's data, so both tabs share one RecyclerView.
     */
    private void setInstructionList(List<MiniHelps.ListBean> beans) {
        if (instructionAdapter == null) {
            instructionAdapter = new InstructionsAdapter(beans);
            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setAdapter(instructionAdapter);
        } else {
            instructionAdapter.setNewData(beans);
        }
    }
}
