/*
 * Puts two activity routes of the er1 group into the map it is given, keyed by path, so each path
 * resolves to its activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evvelor.lib.vbeat.activity.DashboardEr2Activity;
import com.evvelor.lib.vbeat.activity.HomeActivity;

import java.util.Map;

public class ARouter$$Group$$er1 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps its mixed case while the stored path is lowercased, and neither route
    // declares parameters.
    atlas.put("/er1/DashboardEr2Activity", RouteMeta.build(RouteType.ACTIVITY, DashboardEr2Activity.class, "/er1/dashboarder2activity", "er1", null, -1, Integer.MIN_VALUE));
    atlas.put("/er1/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/er1/homeactivity", "er1", null, -1, Integer.MIN_VALUE));
  }
}
