/*
 * Serializable article entry that adds article fields to the collection fields it inherits from
 * BeanMyCollect. All counts, flags and links are kept as Strings, so callers must parse them
 * before doing arithmetic or boolean checks. toString prints both the article fields and the
 * inherited ones.
 */
package com.welsanex.lepucare.mvp.ui.adapter.Entity;

import java.io.Serializable;

public class BeanMyArticle extends BeanMyCollect implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances already serialized readable; changing it makes
     * deserializing them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6839287722879620434L;

    public String DataCount;
    public String RefreshTime;
    public String ArticleID;
    public String ArticleTitle;

    public String ArticleDescription;
    public String ACID;
    public String ACTitle;
    public String PublishDate;
    public String LinkURL;
    public String Cover;

    public String Video;
    public String LinkTargetType;
    public String LinkTargetID;
    public String ViewCount;
    /**
     * Counts such as this one are Strings and may be null, so parse them defensively.
     */
    public String FavourCount; /*点赞数目*/
    public String CollectCount; /*收藏数目*/
    public String HasCollect;         //是否已经收藏
    public String ArticleContent;
    public String ArticleTag;


    @Override
    public String toString() {
        // Lists the inherited BeanMyCollect fields after the article fields; any new field has to
        // be added here by hand.
        return "BeanMyArticle{" +
                "DataCount='" + DataCount + '\'' +
                ", RefreshTime='" + RefreshTime + '\'' +
                ", ArticleID='" + ArticleID + '\'' +
                ", ArticleTitle='" + ArticleTitle + '\'' +
                ", ArticleDescription='" + ArticleDescription + '\'' +
                ", ACID='" + ACID + '\'' +
                ", ACTitle='" + ACTitle + '\'' +
                ", PublishDate='" + PublishDate + '\'' +
                ", LinkURL='" + LinkURL + '\'' +
                ", Cover='" + Cover + '\'' +
                ", Video='" + Video + '\'' +
                ", LinkTargetType='" + LinkTargetType + '\'' +
                ", LinkTargetID='" + LinkTargetID + '\'' +
                ", ViewCount='" + ViewCount + '\'' +
                ", FavourCount='" + FavourCount + '\'' +
                ", CollectCount='" + CollectCount + '\'' +
                ", HasCollect='" + HasCollect + '\'' +
                ", ArticleContent='" + ArticleContent + '\'' +
                ", ArticleTag='" + ArticleTag + '\'' +
                ", ApplicationID='" + ApplicationID + '\'' +
                ", CollectionID='" + CollectionID + '\'' +
                ", RecordCreateTime='" + RecordCreateTime + '\'' +
                ", Tag='" + Tag + '\'' +
                ", UserID='" + UserID + '\'' +
                ", TargetType='" + TargetType + '\'' +
                ", TargetID='" + TargetID + '\'' +
                ", Title='" + Title + '\'' +
                ", Abstract='" + Abstract + '\'' +
                '}';
    }
}
