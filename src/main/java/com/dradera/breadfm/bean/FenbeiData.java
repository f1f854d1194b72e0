/*
 * Builds a fixed list of DecibleBean options from three parallel static arrays, pairing the i-th
 * checked image name, unchecked image name and value.
 */
package com.dradera.breadfm.bean;

import java.util.ArrayList;
import java.util.List;

public class FenbeiData {

    private static String[] checkedRes = {"icon_fenbei_red_6", "icon_fenbei_red_18", "icon_fenbei_red_50", "icon_fenbei_red_98",
            "icon_fenbei_red_168", "icon_fenbei_red_218", "icon_fenbei_red_488", "icon_fenbei_red_998"};

    private static String[] unCheckedRes = {"icon_fenbei_gray_6", "icon_fenbei_gray_18", "icon_fenbei_gray_50", "icon_fenbei_gray_98",
            "icon_fenbei_gray_168", "icon_fenbei_gray_218", "icon_fenbei_gray_488", "icon_fenbei_gray_998"};

    private static int[] fenbeiValues = {60, 180, 500, 980, 1680, 2180, 4880, 9880};

    /**
     * Returns a new list on each call, with only the first entry checked; index 0 gives true,
     * "icon_fenbei_red_6", "icon_fenbei_gray_6" and 60. The loop is bounded by fenbeiValues alone,
     * so all three arrays must stay the same length or indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    public static List<DecibleBean> getDecibleList(){

        List<DecibleBean> decibleBeans = new ArrayList<>();

        for(int i = 0; i< fenbeiValues.length; i++){

            DecibleBean decibleBean = new DecibleBean();

            decibleBean.setChecked(i == 0 ? true : false);
            decibleBean.setIvCheckedRes(checkedRes[i]);
            decibleBean.setIvUnCheckedRes(unCheckedRes[i]);
            decibleBean.setFenbeiValue(fenbeiValues[i]);

            decibleBeans.add(decibleBean);
        }

        return decibleBeans;
    }

}
