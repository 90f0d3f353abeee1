// Stand-in for MagicIndicator 1.x FragmentContainerHelper: moves attached indicators to a selected
// index when there is no ViewPager to follow.
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
            magicIndicator.onPageSelected(selectedIndex);
        }
    }
}
