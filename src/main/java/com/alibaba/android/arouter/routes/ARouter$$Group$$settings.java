/*
 * Puts fourteen activity routes into the map passed to loadInto; every entry has type ACTIVITY,
 * group "settings", a null map argument, -1 and Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.dome.settings.AboutUsActivity;
import com.ixvera.dome.settings.AccountSafeActivity;
import com.ixvera.dome.settings.AgreementActivity;
import com.ixvera.dome.settings.ChangePasswordActivity;
import com.ixvera.dome.settings.ContactUsActivity;
import com.ixvera.dome.settings.FeedBackActivity;
import com.ixvera.dome.settings.FeedbackRecordActicity;
import com.ixvera.dome.settings.ModifyPasswordActivity;
import com.ixvera.dome.settings.ModifyPayPwdActivity;
import com.ixvera.dome.settings.ModifyPhoneActivity;
import com.ixvera.dome.settings.ModifyPwdActivity;
import com.ixvera.dome.settings.OldPasswordActivity;
import com.ixvera.dome.settings.PasswordUpActivity;
import com.ixvera.dome.settings.SettingActivity;

import java.util.Map;

/**
 * Routes of group "settings". The destination classes come from com.ixvera.dome.settings, while
 * the paths use the "/settings" prefix, which is what names the group.
 */
public class ARouter$$Group$$settings implements IRouteGroup {
  /**
   * Each key maps to its own activity class; calling loadInto twice on the same map replaces every
   * entry with a freshly built RouteMeta for the same path.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/settings/about", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/settings/about", "settings", null, -1, -2147483648));
    atlas.put("/settings/agreement", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/settings/agreement", "settings", null, -1, -2147483648));
    atlas.put("/settings/contact", RouteMeta.build(RouteType.ACTIVITY, ContactUsActivity.class, "/settings/contact", "settings", null, -1, -2147483648));
    atlas.put("/settings/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/settings/feedback", "settings", null, -1, -2147483648));
    // Despite the feedback_ prefix, this key routes to ModifyPayPwdActivity, so trace destinations
    // by the class argument, not by the key.
    atlas.put("/settings/feedback_modify_pwd_pay", RouteMeta.build(RouteType.ACTIVITY, ModifyPayPwdActivity.class, "/settings/feedback_modify_pwd_pay", "settings", null, -1, -2147483648));
    atlas.put("/settings/feedback_record", RouteMeta.build(RouteType.ACTIVITY, FeedbackRecordActicity.class, "/settings/feedback_record", "settings", null, -1, -2147483648));
    // Five keys lead to password-named classes: modify to ChangePasswordActivity, modifyPwd to
    // ModifyPwdActivity, modify_old to OldPasswordActivity, modify_password to
    // ModifyPasswordActivity and password_up to PasswordUpActivity; each is a separate route, and
    // changing one leaves the others untouched.
    atlas.put("/settings/modify", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/settings/modify", "settings", null, -1, -2147483648));
    // modifyPhone and modifyPwd are the only keys here with uppercase letters, so their stored
    // paths, /settings/modifyphone and /settings/modifypwd, differ from the keys; every other key
    // equals its path.
    atlas.put("/settings/modifyPhone", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/settings/modifyphone", "settings", null, -1, -2147483648));
    atlas.put("/settings/modifyPwd", RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity.class, "/settings/modifypwd", "settings", null, -1, -2147483648));
    atlas.put("/settings/modify_old", RouteMeta.build(RouteType.ACTIVITY, OldPasswordActivity.class, "/settings/modify_old", "settings", null, -1, -2147483648));
    atlas.put("/settings/modify_password", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/settings/modify_password", "settings", null, -1, -2147483648));
    atlas.put("/settings/password_up", RouteMeta.build(RouteType.ACTIVITY, PasswordUpActivity.class, "/settings/password_up", "settings", null, -1, -2147483648));
    atlas.put("/settings/safe", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/settings/safe", "settings", null, -1, -2147483648));
    // The last segment repeats the group name, and the destination is SettingActivity.
    atlas.put("/settings/settings", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/settings/settings", "settings", null, -1, -2147483648));
  }
}
