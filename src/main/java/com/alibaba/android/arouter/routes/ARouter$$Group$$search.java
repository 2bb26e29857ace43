/*
 * Registers the four activity routes of the "search" group in the given map: SearchActivity,
 * SearchResultActivity and two destinations ending in Akc, each under a mixed-case key with a
 * lowercased stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.healthymall.search.ActivityListActivityAkc;
import com.ixvera.healthymall.search.SearchActivity;
import com.ixvera.healthymall.search.SearchResultActivity;
import com.ixvera.healthymall.search.SearchResultActivityAkc;

import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ActivityListActivityAkc has no counterpart without the Akc suffix here, whereas
    // SearchResultActivity and SearchResultActivityAkc are two distinct keys below.
    atlas.put("/search/ActivityListActivityAkc", RouteMeta.build(RouteType.ACTIVITY, ActivityListActivityAkc.class, "/search/activitylistactivityakc", "search", null, -1, -2147483648));
    atlas.put("/search/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/search/searchactivity", "search", null, -1, -2147483648));
    atlas.put("/search/SearchResultActivity", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/search/searchresultactivity", "search", null, -1, -2147483648));
    // The stored path /search/searchresultactivityakc differs from the key only by case, so only
    // the exact key string finds this entry in the map.
    atlas.put("/search/SearchResultActivityAkc", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivityAkc.class, "/search/searchresultactivityakc", "search", null, -1, -2147483648));
  }
}
