/*
 * Registers a single activity route, the help center under its /oxy path. It is loaded the first
 * time the oxy group is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welsanex.lepucare.mvvm.ui.HelpCenterActivity;

import java.util.Map;

/**
 * Route table for the "oxy" group: the help center that the device screens open.
 */
public class ARouter$$Group$$oxy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups match the map key; the RouteMeta stores the path in lower case next to the group
    // name.
    atlas.put("/oxy/HelpCenterActivity", RouteMeta.build(RouteType.ACTIVITY, HelpCenterActivity.class, "/oxy/helpcenteractivity", "oxy", null, -1, Integer.MIN_VALUE));
  }
}
