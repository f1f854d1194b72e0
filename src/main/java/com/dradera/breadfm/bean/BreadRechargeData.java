/*
 * Flattens the parallel lists of a PriceListData into one recharge option object per index.
 */
package com.dradera.breadfm.bean;

import java.util.ArrayList;
import java.util.List;

public class BreadRechargeData {
    public BreadRechargeData(int id,  String rmbText, String breadText) {
        this.id = id;
        this.rmbText = rmbText;
        this.breadText = breadText;
    }

    public int id;
    public String rmbText;
    public String breadText;

    public static List<BreadRechargeData> getBreadRechargeList(PriceListData priceListData) {
        List<BreadRechargeData> dataList = new ArrayList<>();
        // The loop follows the size of ids, so rmbs and breads must be at least as long. For
        // example, ids [1,2] with rmbs ["6","12"] yield two options, the first pairing 1 with "6".
        for (int i = 0; i < priceListData.ids.size(); i++) {
            dataList.add(new BreadRechargeData(
                    priceListData.ids.get(i),
                    priceListData.rmbs.get(i),
                    priceListData.breads.get(i)
            ));
        }
        return dataList;
    }
}
