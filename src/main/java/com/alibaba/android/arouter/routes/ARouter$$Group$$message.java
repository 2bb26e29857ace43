/*
 * Registers the "message" group into the given map: three routes have type ACTIVITY and two have
 * type FRAGMENT, so the fragment paths resolve to a fragment class instead of starting an
 * activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.healthymall.message.MessageCenterActivity;
import com.ixvera.healthymall.message.NoticeDetailActivity;
import com.ixvera.healthymall.message.NoticeListActivity;
import com.ixvera.healthymall.message.fragment.MessageCenterFragment;
import com.ixvera.healthymall.message.fragment.MessageFragment;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/MessageCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/message/messagecenteractivity", "message", null, -1, -2147483648));
    // RouteType.FRAGMENT marks MessageCenterFragment as a fragment destination; the
    // /message/message entry below uses the same type for MessageFragment.
    atlas.put("/message/MessageCenterFragment", RouteMeta.build(RouteType.FRAGMENT, MessageCenterFragment.class, "/message/messagecenterfragment", "message", null, -1, -2147483648));
    atlas.put("/message/NoticeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeDetailActivity.class, "/message/noticedetailactivity", "message", null, -1, -2147483648));
    atlas.put("/message/NoticeListActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeListActivity.class, "/message/noticelistactivity", "message", null, -1, -2147483648));
    // This key is all lowercase and equals its stored path, unlike the mixed-case keys above, and
    // it maps to MessageFragment rather than a class named after the path.
    atlas.put("/message/message", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/message/message", "message", null, -1, -2147483648));
  }
}
