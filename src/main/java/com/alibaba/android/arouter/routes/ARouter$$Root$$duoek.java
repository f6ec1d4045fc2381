/*
 * Root index for the duoek module, mapping each group name to the class that loads that group's
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$duoek implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key matches the group name er1 that every route in ARouter$$Group$$er1 declares.
    routes.put("er1", ARouter$$Group$$er1.class);
  }
}
