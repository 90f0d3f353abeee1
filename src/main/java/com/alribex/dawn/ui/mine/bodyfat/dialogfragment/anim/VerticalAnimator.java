package com.alribex.dawn.ui.mine.bodyfat.dialogfragment.anim;

import com.alribex.dawn.R;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * The report slides in from the bottom and out to the bottom.
 */
public class VerticalAnimator extends FragmentAnimator {
    public VerticalAnimator() {
        super(R.anim.v_fragment_enter, R.anim.v_fragment_exit, R.anim.v_fragment_enter, R.anim.v_fragment_exit);
    }
}
