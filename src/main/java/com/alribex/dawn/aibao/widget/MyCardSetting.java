package com.alribex.dawn.aibao.widget;

import com.lin.cardlib.CardSetting;

/**
 * 我的看看的卡片设置：卡片库的设置，滑动的监听由页面设置
 */
public class MyCardSetting extends CardSetting {
}
