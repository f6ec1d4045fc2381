/*
 * Row kinds of DeviceRecyclerAdapter; their ordinals serve as view type ids, in list order.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

public enum ItemType {
  ITEM_TYPE_TITLE_1,
  ITEM_TYPE_CATEGORY,
  ITEM_TYPE_TITLE_2,
  ITEM_TYPE_DEVICE,
}
