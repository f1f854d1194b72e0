/*
 * Turns gift data into RewardGiftBean lists in three ways: from the local name and price tables,
 * from live gift entries with local prices, or from mail gift entries with their own prices. Each
 * builder returns a new list. Each names the image "gift_" plus the 1-based position, so the image
 * follows list order, not the gift id.
 */
package com.dradera.breadfm.bean;

import java.util.ArrayList;
import java.util.List;

public class RewardGiftData {

    private static String ivName = "gift_";

    private static String[] giftNames = {"比心", "飞吻", "棒棒糖", "扩音器",
            "耳机", "银话筒", "金话筒", "钻石话筒",};

    private static int[] giftPrices = {1, 10, 20, 30, 100, 300, 500, 1000};

    /**
     * The loop is bounded by giftNames but reads giftPrices at the same index, so the two tables
     * must stay the same length. Today that yields eight beans, all unchecked, from gift_1 priced
     * 1 to gift_8 priced 1000.
     */
    public static List<RewardGiftBean> getRewardGiftList() {

        List<RewardGiftBean> rewardGiftBeans = new ArrayList<>();

        for(int i = 0; i< giftNames.length; i++){

            RewardGiftBean rewardGiftBean = new RewardGiftBean();

            rewardGiftBean.setChecked(false);
            rewardGiftBean.setIvName(ivName + (i + 1));
            rewardGiftBean.setGiftName(giftNames[i]);
            rewardGiftBean.setGiftPrice(giftPrices[i]);

            rewardGiftBeans.add(rewardGiftBean);
        }

        return rewardGiftBeans;
    }

    /**
     * Takes the price from the local giftPrices table by position, not from the server. Server gifts
     * past the end of giftPrices are left out, and a null list throws at size().
     */
    public static List<RewardGiftBean> getLiveGiftList(List<LiveGiftBean.ResultBean.GiftListBean> giftListBeans) {

        List<RewardGiftBean> rewardGiftBeans = new ArrayList<>();

        for(int i = 0; i< giftListBeans.size() && i < giftPrices.length; i++){

            RewardGiftBean rewardGiftBean = new RewardGiftBean();

            rewardGiftBean.setId(giftListBeans.get(i).getGift_id());
            rewardGiftBean.setIvName(ivName + (i + 1));
            rewardGiftBean.setGiftName(giftListBeans.get(i).getName());
            rewardGiftBean.setGiftPrice(giftPrices[i]);
            rewardGiftBean.setGiftCount(giftListBeans.get(i).getGift_num());


            rewardGiftBeans.add(rewardGiftBean);
        }

        return rewardGiftBeans;
    }

    /**
     * Unlike the live builder, the price comes from each entry's getCore() and the loop has no
     * cap, so a ninth entry gets "gift_9". A null list throws at size().
     */
    public static List<RewardGiftBean> getMailGiftList(List<MailGiftBean.ListBean> giftListBeans) {

        List<RewardGiftBean> rewardGiftBeans = new ArrayList<>();

        for(int i = 0; i< giftListBeans.size(); i++){

            RewardGiftBean rewardGiftBean = new RewardGiftBean();

            rewardGiftBean.setId(giftListBeans.get(i).getId());
            rewardGiftBean.setIvName(ivName + (i + 1));
            rewardGiftBean.setGiftName(giftListBeans.get(i).getName());
            rewardGiftBean.setGiftPrice(giftListBeans.get(i).getCore());

            rewardGiftBeans.add(rewardGiftBean);
        }

        return rewardGiftBeans;
    }
}
