/*
 * Holds the task-page reply as public fields with no accessors: a code and a result carrying badge
 * ids, the week's listening log, and the season and year task states.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the task page: badges, the week's listening and the season and year tasks.
 */
public class UserWeekLogBean {
    public int code;
    public ResultBean result;

    public static class ResultBean {
        public String task_title;
        /**
         * Boxed Integers, so unboxing a null element into an int would throw.
         */
        public List<Integer> task_badge;
        public String title;
        public List<WeekLogBean> week_log;
        public SeasonTaskBean season_task;
        public YearTaskBean year_task;

        /**
         * One day: its name, how long was listened and the share of the day's goal (0..1).
         */
        public static class WeekLogBean {
            public String day_str;
            /**
             * The listening time stays text; percent carries the numeric share.
             */
            public String duration;
            /**
             * For example, 0.5 means half of the day's goal was reached.
             */
            public double percent;
        }

        /**
         * status 0 in progress, 1 the VIP can be taken, 2 done.
         */
        public static class SeasonTaskBean {
            public int status;
            public String title;
            public String info;
            public String status_info;
        }

        /**
         * status 0 in progress, 1 the reward can be taken, 2 done.
         */
        public static class YearTaskBean {
            public int status;
            public String title;
            public String info;
            public String status_info;
        }
    }
}
