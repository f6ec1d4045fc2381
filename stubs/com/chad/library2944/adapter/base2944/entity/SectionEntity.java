// Stand-in for BaseRecyclerViewAdapterHelper 2.9 entity.SectionEntity (app-relocated package).
package com.chad.library2944.adapter.base2944.entity;

public abstract class SectionEntity<T> implements java.io.Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
