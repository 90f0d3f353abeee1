// Stand-in for MagicIndicator 1.x CommonNavigatorAdapter: supplies the navigator's titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    private Runnable mObserver;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        if (mObserver != null) mObserver.run();
    }

    public final void setObserver(Runnable observer) {
        mObserver = observer;
    }
}
