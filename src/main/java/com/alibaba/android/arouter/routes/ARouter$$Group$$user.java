/*
 * Adds the two activity routes of the "user" group to the given map; PromoteActivity comes from
 * the distribution package but is still registered with the /user prefix and group "user".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.healthymall.distribution.PromoteActivity;
import com.ixvera.healthymall.user.PersonalActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/PromoteActivity", RouteMeta.build(RouteType.ACTIVITY, PromoteActivity.class, "/user/promoteactivity", "user", null, -1, -2147483648));
    // This key is lowercase and equals its stored path, while /user/PromoteActivity above is
    // stored as /user/promoteactivity.
    atlas.put("/user/user", RouteMeta.build(RouteType.ACTIVITY, PersonalActivity.class, "/user/user", "user", null, -1, -2147483648));
  }
}
