/*
 * Supplies the playback speed choices for a picker. Each item pairs a label from textArr with the
 * float from speedValueArr at the same index.
 */
package com.dradera.breadfm.bean;

import java.util.ArrayList;
import java.util.List;

import top.defaults.view.PickerView;

public class PlayerSpeedData implements PickerView.PickerItem {
    public int index;
    public String text;
    public float speedValue;

    private static Integer[] indexArr = {0, 1, 2, 3, 4, 5, 6};
    private static String[] textArr = {"0.5X", "0.75X", "1.0X", "1.25X", "1.5X", "1.75X", "2.0X"};
    /**
     * The 1.0X entry maps to 1.0f, so the speed applied matches its label.
     */
    private static Float[] speedValueArr = {0.5f, 0.75f, 1.0f, 1.25f, 1.50f, 1.75f, 2.0f};


    public PlayerSpeedData(int index, String text, float speedValue) {
        this.index = index;
        this.text = text;
        this.speedValue = speedValue;
    }

    @Override
    public String getText() {
        return text;
    }

    public static List<PlayerSpeedData> getPlayerSpeedData() {
        List<PlayerSpeedData> dataList = new ArrayList<>();
        // The loop runs over indexArr, so textArr and speedValueArr need at least as many entries.
        // For example, i = 3 yields index 3, label 1.25X and speed 1.25f.
        for (int i = 0; i < indexArr.length; i++) {
            dataList.add(new PlayerSpeedData(indexArr[i], textArr[i], speedValueArr[i]));
        }
        return dataList;
    }
}
