/*
 * Callback that passes two TextViews, tvAttend_host and tvAttend, to an attention handler.
 */
package com.alribex.dawn.ui.live.listener;

import android.widget.TextView;

public interface AttentionListener {

  void attention(TextView tvAttend_host,TextView tvAttend);
}
