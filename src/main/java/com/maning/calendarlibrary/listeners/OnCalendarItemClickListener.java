package com.maning.calendarlibrary.listeners;

import java.util.Date;

/**
 * Told the day that is tapped, or long pressed.
 */
public interface OnCalendarItemClickListener {
    void onClick(Date date);

    void onLongClick(Date date);
}
