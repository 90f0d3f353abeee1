/*
 * View callback receiving a poster string together with the type it was requested for.
 */
package com.alribex.dawn.mvp.invite;

import com.sellano.common_sdk.base.BaseView;

public interface PosterUserHandle extends BaseView {

    void posterUser(String util,int type);

}
