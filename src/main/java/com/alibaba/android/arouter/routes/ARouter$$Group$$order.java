/*
 * Adds the three activity routes of the "order" group to the caller's map under mixed-case keys,
 * storing the lowercased path in each RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.healthymall.order.CommodityEvaluationActivity;
import com.ixvera.healthymall.order.OrderActivity;
import com.ixvera.healthymall.order.OrderDetailedActivity;

import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/CommodityEvaluationActivity", RouteMeta.build(RouteType.ACTIVITY, CommodityEvaluationActivity.class, "/order/commodityevaluationactivity", "order", null, -1, -2147483648));
    // The key /order/OrderDetActivity points at OrderDetailedActivity, so the key does not spell
    // the class name.
    atlas.put("/order/OrderDetActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailedActivity.class, "/order/orderdetactivity", "order", null, -1, -2147483648));
    // The key reads OrderFragment, but the destination is OrderActivity with type ACTIVITY, so
    // navigating to this path starts an activity.
    atlas.put("/order/OrderFragment", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/order/orderfragment", "order", null, -1, -2147483648));
  }
}
