package com.alribex.dawn.ui.mine.bodyfat.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * A page change listener whose callbacks do nothing, so a screen overrides only the ones it reads.
 */
public class MyOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
}
