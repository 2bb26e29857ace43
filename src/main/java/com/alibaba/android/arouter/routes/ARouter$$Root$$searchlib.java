package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps group "search" to its table class, whose loadInto fills that group's routes when it is
 * first needed.
 */
public class ARouter$$Root$$searchlib implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("search", ARouter$$Group$$search.class);
  }
}
