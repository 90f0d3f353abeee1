// Stand-in for MagicIndicator 1.x IPagerIndicator: the mark under the tab titles, moved by page events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, left to right, whose bounds the indicator follows. */
    void onPositionDataProvide(List<View> titleViews);
}
