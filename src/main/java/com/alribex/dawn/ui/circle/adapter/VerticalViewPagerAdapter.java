/*
 * Feeds a ViewPager with one new VideoPageFragment per position, each given its entity as a
 * serializable argument. Adds and removals made during one pager pass are collected in a single
 * shared FragmentTransaction and committed at once in finishUpdate. setPrimaryItem moves the
 * user-visible hint and menu visibility to the current page, which lets each page know when it is
 * shown.
 */
package com.alribex.dawn.ui.circle.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.alribex.dawn.ui.circle.fragment.VideoPageFragment;

import java.util.List;

public class VerticalViewPagerAdapter extends PagerAdapter {

    /**
     * The page currently marked visible, so the previous one can be hidden when the pager selects
     * another.
     */
    private Fragment mCurrentPrimaryItem = null;
    /**
     * Created lazily by instantiateItem or destroyItem and set back to null only after
     * finishUpdate commits it.
     */
    private FragmentTransaction mCurTransaction;
    private FragmentManager fragmentManager;
    private List<MyFavoriteEntity> entityList;

    public VerticalViewPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setEntityList(List<MyFavoriteEntity> entityList) {
        this.entityList = entityList;
    }

    @Override
    public int getCount() {
        return entityList == null ? 0 : entityList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = new VideoPageFragment();
        // With a null or empty list the fragment is added without arguments.
        if (entityList != null && entityList.size() > 0) {
            Bundle bundle = new Bundle();
            // Positions past the end wrap around the list: with 3 entities, position 4 gets the
            // entity at index 1.
            if (position >= entityList.size()) {
                bundle.putSerializable("ENTITY", entityList.get(position % entityList.size()));
            } else {
                bundle.putSerializable("ENTITY", entityList.get(position));
            }
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
        }
        String name = makeFragmentName(container.getId(), position);
        mCurTransaction.add(container.getId(), fragment, name);
        // Every new page starts hidden; only setPrimaryItem later marks one visible.
        fragment.setUserVisibleHint(false);

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }
        // The fragment is detached and then removed, so its view is torn down and it is dropped
        // from the manager when the transaction commits.
        mCurTransaction.detach((Fragment) object);
        mCurTransaction.remove((Fragment) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches a view only once the fragment has created it, which happens after the
        // transaction is committed.
        return ((Fragment) object).getView() == view;
    }

    private String makeFragmentName(int viewId, int id) {
        // The container id and position are joined with no separator, so id 12 at position 3 gives
        // "android:switcher:123".
        return "android:switcher:" + viewId + id;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // The hints change only when the primary page actually differs, so repeated calls for the
        // same page do nothing.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Committing now makes the added fragments create their views before the pager checks
            // isViewFromObject; allowing state loss lets this run after the state was saved.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }
}
