/*
 * Registers one provider for the app module, keyed by the service interface's full class name
 * rather than a path, so a lookup by that type resolves to UserServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.welsanex.lepucare.serviceimpl.UserServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Its route path places it in the app group.
    providers.put("me.jessyan.armscomponent.commonservice.user.service.UserService", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/app/service/UserService", "app", null, -1, Integer.MIN_VALUE));
  }
}
