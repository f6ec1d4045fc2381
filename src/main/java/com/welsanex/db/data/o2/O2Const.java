/*
 * Byte lengths; O2Item rejects arrays not exactly O2_ITEM_LEN long.
 */
package com.welsanex.db.data.o2;

public class O2Const {

    //共同的文件开头有40个字节
    public static final int COMMON_ITEM_LEN = 40;
    public static final int O2_ITEM_LEN = 5;  //一个血氧项产生的字节长度；

}
