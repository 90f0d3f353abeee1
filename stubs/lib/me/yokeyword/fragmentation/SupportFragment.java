// Stand-in for Fragmentation's SupportFragment: a Fragment that keeps its host activity in _mActivity, takes
// its animations from onCreateFragmentAnimator, and pops itself off its manager's back stack.
package me.yokeyword.fragmentation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {
    protected FragmentActivity _mActivity;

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
}
