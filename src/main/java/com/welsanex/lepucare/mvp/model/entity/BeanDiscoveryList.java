/*
 * Groups five lists of BeanArticle in public fields, one per section. toString renders each list
 * through List.toString, which in turn calls toString on every element.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.util.List;

public class BeanDiscoveryList {
    public List<BeanArticle> BannerList;
    public List<BeanArticle> GuideList;
    public List<BeanArticle> InformationList;
    public List<BeanArticle> MallList;
    public List<BeanArticle> SpecialList;

    @Override
    public String toString() {
        return "BeanDiscoveryList{" +
                "BannerList=" + BannerList +
                ", GuideList=" + GuideList +
                ", InformationList=" + InformationList +
                ", MallList=" + MallList +
                '}';
    }
}
