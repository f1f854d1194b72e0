/*
 * Builds picker items that pair each label from the timer_close_text array resource with the int
 * at the same index of timer_close_int, which is stored as minute.
 */
package com.dradera.breadfm.bean;

import android.content.Context;

import com.dradera.breadfm.R;

import java.util.ArrayList;
import java.util.List;

import top.defaults.view.PickerView;

public class TimerCloseData implements PickerView.PickerItem {
    public String text;
    public int minute;

    public TimerCloseData(String text, int minute) {
        this.text = text;
        this.minute = minute;
    }

    @Override
    public String getText() {
        return this.text;
    }

    public static List<TimerCloseData> getTimerCloseData(Context context) {
        String[] stringArray = context.getResources().getStringArray(R.array.timer_close_text);
        int[] intArray = context.getResources().getIntArray(R.array.timer_close_int);
        List<TimerCloseData> dataList = new ArrayList<>();
        // The loop follows the string array's length, so the int array must have at least as many
        // entries or the lookup throws.
        for (int i = 0; i < stringArray.length; i++) {
            dataList.add(new TimerCloseData(stringArray[i], intArray[i]));
        }
        return dataList;
    }
}
