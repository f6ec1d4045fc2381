/*
 * Maps each group name to the class that loads its routes, so a group's loadInto runs only when
 * one of its paths is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Links the app module's groups ("app"; "oxy", the help center) to their route classes, so a group's
 * routes are loaded when a path in it is first requested.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    // The key matches the group name given in the RouteMeta of ARouter$$Group$$oxy.
    routes.put("oxy", ARouter$$Group$$oxy.class);
  }
}
