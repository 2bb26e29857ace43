/*
 * Adds the three activity routes of the "home" group to the supplied map, keyed by path, each with
 * a null map argument and the same two int constants as every entry here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.healthymall.MainActivity;
import com.ixvera.healthymall.healthinfo.HealthInfoDetActivity;
import com.ixvera.healthymall.healthinfo.HealthInfoListActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the class-name casing, /home/HealthInfoDetActivity, while the path stored
    // in RouteMeta is its lowercase form, /home/healthinfodetactivity; lookups in this map must
    // use the key exactly as written.
    atlas.put("/home/HealthInfoDetActivity", RouteMeta.build(RouteType.ACTIVITY, HealthInfoDetActivity.class, "/home/healthinfodetactivity", "home", null, -1, -2147483648));
    atlas.put("/home/HealthInfoListActivity", RouteMeta.build(RouteType.ACTIVITY, HealthInfoListActivity.class, "/home/healthinfolistactivity", "home", null, -1, -2147483648));
    atlas.put("/home/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/home/mainactivity", "home", null, -1, -2147483648));
  }
}
