/*
 * Registers two group names, "integral" and "wallet", into the map passed in, each paired with the
 * class whose loadInto supplies that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$walletlib implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each group name put here matches the group string carried by every RouteMeta in the class it
    // points to.
    routes.put("integral", ARouter$$Group$$integral.class);
    routes.put("wallet", ARouter$$Group$$wallet.class);
  }
}
