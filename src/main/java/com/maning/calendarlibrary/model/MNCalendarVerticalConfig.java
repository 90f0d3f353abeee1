package com.maning.calendarlibrary.model;

/**
 * The look of an MNCalendarVertical: how many months it shows (up to the current one), the month title's
 * date format, the colours of the week header and the titles, and whether lunar dates show.
 */
public class MNCalendarVerticalConfig {
    public boolean showLunar;
    public String titleFormat = "yyyy-MM";
    public String colorWeek = "#999999";
    public String colorTitle = "#999999";
    public int countMonth = 6;

    public static class Builder {
        private final MNCalendarVerticalConfig config = new MNCalendarVerticalConfig();

        public Builder setMnCalendar_showLunar(boolean showLunar) {
            config.showLunar = showLunar;
            return this;
        }

        public Builder setMnCalendar_titleFormat(String titleFormat) {
            config.titleFormat = titleFormat;
            return this;
        }

        public Builder setMnCalendar_colorWeek(String colorWeek) {
            config.colorWeek = colorWeek;
            return this;
        }

        public Builder setMnCalendar_colorTitle(String colorTitle) {
            config.colorTitle = colorTitle;
            return this;
        }

        public Builder setMnCalendar_countMonth(int countMonth) {
            config.countMonth = countMonth;
            return this;
        }

        public MNCalendarVerticalConfig build() {
            return config;
        }
    }
}
