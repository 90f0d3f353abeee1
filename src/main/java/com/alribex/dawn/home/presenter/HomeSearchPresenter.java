/*
 * Presenter for the home search view, typed to HomeSearchHandle through BasePresenter.
 */
package com.alribex.dawn.home.presenter;

import com.sellano.common_sdk.base.BasePresenter;

public class HomeSearchPresenter extends BasePresenter<HomeSearchHandle> {
    public void carouselList(int page, String keyword, String sort, int pageSize, int type) {
    }
}
