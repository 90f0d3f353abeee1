package com.alribex.dawn.mvp.recommended;

import com.alribex.dawn.ui.circle.entity.BuddyTypeEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

/**
 * View contract for recommended attention, receiving one batch of BuddyTypeEntity items per
 * request.
 */
public interface RecommendedAttentionHandle extends BaseView {

    void recommendedAttention(List<BuddyTypeEntity> data);
}
