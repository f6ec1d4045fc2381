/*
 * Implemented by list items so that BaseAdapter can ask each one for its view type.
 */
package com.galmenix.android.sdk.uikit.adapter;

/**
 * An item of a BaseAdapter list; its type picks the layout registered with addItemType.
 */
public interface AdapterEntity {
    int getItemType();
}
