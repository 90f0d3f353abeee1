package com.maning.calendarlibrary.listeners;

import java.util.Date;

/**
 * Told the chosen range each time a day is tapped: the start alone (end null) after the first tap, both after
 * the second.
 */
public interface OnCalendarRangeChooseListener {
    void onRangeDate(Date startDate, Date endDate);
}
