// Stand-in for Fragmentation's SupportFragment: a Fragment that keeps its host activity in _mActivity, takes
// its animations from onCreateFragmentAnimator, pops itself off its manager's back stack, and calls
// onLazyInitView once, the first time it is resumed while visible to the user.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {
    protected FragmentActivity _mActivity;
    private boolean mLazyInitDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    /** Pops the top of the back stack this fragment was added to. */
    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLazyInitDone && !isHidden() && getUserVisibleHint()) {
            mLazyInitDone = true;
            onLazyInitView(null);
        }
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }
}
