package com.dradera.breadfm.bean;

/**
 * Reply of the books of a special list (errorcode 200).
 */
public class SpecialBookListData extends SearchResultData {
}
