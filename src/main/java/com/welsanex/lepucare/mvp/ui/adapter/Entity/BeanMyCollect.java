/*
 * Serializable record of one item a user has collected. Every field is a public String, and
 * BeanMyArticle extends this class.
 */
package com.welsanex.lepucare.mvp.ui.adapter.Entity;

public class BeanMyCollect implements java.io.Serializable{
    public String UserID;
    public String ApplicationID;
    public String CollectionID;
    public String RecordCreateTime;
    public String Tag;
    public String TargetType;
    public String TargetID;
    public String Title;		//标题
    public String Abstract;		//摘要
}
