/*
 * Hosts two RankFragment instances in one container and switches between them with two tab text
 * views. createView reads the room id and anchor flag from the launch intent and passes them to
 * both fragments, with rank_type "1" or "2". It adds both and hides the second, so tab 0 shows
 * first. Clicks set currentTabIndex and call selectFragement, which hides the previous fragment,
 * shows the new one and moves the selected state. preTabIndex remembers the visible tab between
 * calls.
 */
package com.alribex.dawn.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.contact.PreConst;
import com.alribex.dawn.ui.live.fragment.RankFragment;
import com.sellano.common_sdk.base.BaseMvpActivity;

public class RankActivity extends BaseMvpActivity {

    @BindView(R.id.tv_anchor)
    TextView tvAnchor;
    @BindView(R.id.tv_contribution)
    TextView tvContribution;

    RankFragment fraRank;
    RankFragment fraHistoryRank;
    String room_id;
    boolean isAnchor;

    public static void start(Context context, String room_id, boolean isAnchor) {
        context.startActivity(new Intent(context, RankActivity.class)
                .putExtra(PreConst.room_id, room_id)
                .putExtra(PreConst.is_anchor, isAnchor));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void createView() {
        room_id = getIntent().getStringExtra(PreConst.room_id);
        // A missing extra means false; a missing room id arrives as null and is passed on to both
        // fragments.
        isAnchor = getIntent().getBooleanExtra(PreConst.is_anchor, false);
        fraRank = new RankFragment();
        Bundle rankArguments = new Bundle();
        rankArguments.putString("rank_type", "1");
        rankArguments.putString(PreConst.room_id, room_id);
        rankArguments.putBoolean(PreConst.is_anchor, isAnchor);
        fraRank.setArguments(rankArguments);
        fraHistoryRank = new RankFragment();
        Bundle historyRankArguments = new Bundle();
        historyRankArguments.putString("rank_type", "2");
        historyRankArguments.putString(PreConst.room_id, room_id);
        historyRankArguments.putBoolean(PreConst.is_anchor, isAnchor);
        fraHistoryRank.setArguments(historyRankArguments);
        // Index 0 pairs fraRank with tvAnchor and index 1 pairs fraHistoryRank with
        // tvContribution. selectFragement indexes both arrays with the same number, so their order
        // must match.
        fragments = new Fragment[]{fraRank, fraHistoryRank};
        textViews = new TextView[2];
        textViews[0] = tvAnchor;
        textViews[1] = tvContribution;
        // Both fragments are added up front and only the second is hidden, which matches the
        // initial tab indexes of 0.
        getSupportFragmentManager().beginTransaction().add(R.id.framelayout, fraRank).add(R.id.framelayout, fraHistoryRank).hide(fraHistoryRank).commit();
        // The first tab is marked selected to agree with currentTabIndex and preTabIndex both
        // starting at 0.
        tvAnchor.setSelected(true);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onLoadFail(String error) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private Fragment[] fragments;
    /**
     * currentTabIndex is the tab requested by the last click and preTabIndex is the tab currently
     * shown; both default to 0.
     */
    private int currentTabIndex;
    private int preTabIndex;
    private TextView[] textViews;

    public void selectFragement() {
        // Clicking the tab already shown skips the transaction but still re-applies the selected
        // state.
        if (currentTabIndex != preTabIndex) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[preTabIndex]);
            // The add is normally skipped because createView adds both fragments; it only runs if
            // a fragment is not attached.
            if (!fragments[currentTabIndex].isAdded()) {
                trx.add(R.id.framelayout, fragments[currentTabIndex]);
            }
            // commitAllowingStateLoss lets the switch run even after the activity state is saved,
            // at the cost of the change possibly being lost on restore.
            trx.show(fragments[currentTabIndex]).commitAllowingStateLoss();
        }
        textViews[preTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        textViews[currentTabIndex].setSelected(true);
        // Switching from 0 to 1, for example, hides fraRank, shows fraHistoryRank, unselects
        // tvAnchor, selects tvContribution and leaves preTabIndex at 1.
        preTabIndex = currentTabIndex;
    }


    @OnClick({R.id.tv_anchor, R.id.tv_contribution})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_anchor:
                currentTabIndex = 0;
                selectFragement();
                break;
            case R.id.tv_contribution:
                currentTabIndex = 1;
                selectFragement();
                break;
            default:
                break;
        }
    }

}
