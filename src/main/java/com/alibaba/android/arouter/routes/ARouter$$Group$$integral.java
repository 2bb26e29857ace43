/*
 * Puts the single route of the "integral" group, /integral/user_integral to UserIntegralActivity,
 * into the given map; the walletlib root maps the group name "integral" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.healthymall.integral.UserIntegralActivity;

import java.util.Map;

public class ARouter$$Group$$integral implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/integral/user_integral", RouteMeta.build(RouteType.ACTIVITY, UserIntegralActivity.class, "/integral/user_integral", "integral", null, -1, -2147483648));
  }
}
