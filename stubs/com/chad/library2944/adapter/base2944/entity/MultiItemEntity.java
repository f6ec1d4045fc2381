// Stand-in for BaseRecyclerViewAdapterHelper 2.9 entity.MultiItemEntity (app-relocated package).
package com.chad.library2944.adapter.base2944.entity;

public interface MultiItemEntity {
    int getItemType();
}
