/*
 * Fills the supplied map with the five activity routes of the "mall" group; the malllib root
 * registers this class under the group name "mall", which matches the group string in every entry
 * below.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.healthymall.mall_lib.CommodityDetActivity;
import com.ixvera.healthymall.mall_lib.CommodityDetActivityAkc;
import com.ixvera.healthymall.mall_lib.ExtensionDetActivity;
import com.ixvera.healthymall.mall_lib.IntegralDetActivity;
import com.ixvera.healthymall.mall_lib.OrderMsgListActivity;

import java.util.Map;

public class ARouter$$Group$$mall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep mixed case while each RouteMeta stores the lowercased path, for example key
    // /mall/CommodityDetActivity with path /mall/commoditydetactivity.
    atlas.put("/mall/CommodityDetActivity", RouteMeta.build(RouteType.ACTIVITY, CommodityDetActivity.class, "/mall/commoditydetactivity", "mall", null, -1, -2147483648));
    // CommodityDetActivityAkc gets its own route next to CommodityDetActivity, so callers pick
    // between the two destinations by key alone.
    atlas.put("/mall/CommodityDetActivityAkc", RouteMeta.build(RouteType.ACTIVITY, CommodityDetActivityAkc.class, "/mall/commoditydetactivityakc", "mall", null, -1, -2147483648));
    atlas.put("/mall/ExtensionDetActivity", RouteMeta.build(RouteType.ACTIVITY, ExtensionDetActivity.class, "/mall/extensiondetactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/IntegralDetActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralDetActivity.class, "/mall/integraldetactivity", "mall", null, -1, -2147483648));
    atlas.put("/mall/OrderMsgListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderMsgListActivity.class, "/mall/ordermsglistactivity", "mall", null, -1, -2147483648));
  }
}
