/*
 * Puts the two activity routes of the "address" group, to AddAddressActivity and AddressActivity,
 * into the map passed to loadInto, each keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.healthymall.address.AddAddressActivity;
import com.ixvera.healthymall.address.AddressActivity;

import java.util.Map;

public class ARouter$$Group$$address implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and stored path are identical for both entries, and both carry group "address", a null
    // map argument, -1 and Integer.MIN_VALUE (-2147483648).
    atlas.put("/address/add", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/address/add", "address", null, -1, -2147483648));
    atlas.put("/address/list", RouteMeta.build(RouteType.ACTIVITY, AddressActivity.class, "/address/list", "address", null, -1, -2147483648));
  }
}
