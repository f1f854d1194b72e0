/*
 * Holds three parallel lists of ids, rmbs and breads that BreadRechargeData pairs by index.
 */
package com.dradera.breadfm.bean;

import java.util.List;

public class PriceListData {


    public List<Integer> ids;
    public List<String> rmbs;
    public List<String> breads;
}
