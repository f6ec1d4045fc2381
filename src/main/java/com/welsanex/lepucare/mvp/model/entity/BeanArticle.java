/*
 * Holds one article's fields as public strings, counts and publish date included, and gives a
 * log-friendly toString.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class BeanArticle {

    public String ACID;
    public String ACTitle;
    public String ArticleContent;
    public String ArticleDescription;
    public String ArticleID;
    public String ArticleTitle;
    public String CollectCount;
    public String Cover;
    public String FavourCount;
    public String LinkTargetID;
    public String LinkTargetType;
    public String LinkURL;
    public String PublishDate;
    public String Video;
    public String ViewCount;

    @Override
    public String toString() {
        // ArticleContent longer than 100 characters is replaced by a fixed placeholder. So 101
        // characters print the placeholder, exactly 100 print in full, and null content prints as
        // null.
        return "BeanDiscovery{" +
                "ACID='" + ACID + '\'' +
                ", ACTitle='" + ACTitle + '\'' +
                ", ArticleContent='" + (ArticleContent != null && ArticleContent.length() > 100 ? "...内容太多省略..." : ArticleContent) + '\'' +
                ", ArticleDescription='" + ArticleDescription + '\'' +
                ", ArticleID='" + ArticleID + '\'' +
                ", ArticleTitle='" + ArticleTitle + '\'' +
                ", CollectCount='" + CollectCount + '\'' +
                ", Cover='" + Cover + '\'' +
                ", FavourCount='" + FavourCount + '\'' +
                ", LinkTargetID='" + LinkTargetID + '\'' +
                ", LinkTargetType='" + LinkTargetType + '\'' +
                ", LinkURL='" + LinkURL + '\'' +
                ", PublishDate='" + PublishDate + '\'' +
                ", Video='" + Video + '\'' +
                ", ViewCount='" + ViewCount + '\'' +
                '}';
    }
}
