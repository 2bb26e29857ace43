package com.ixvera.ui.base.event;

/**
 * 微信支付成功
 */
public class WxPaySuccEvent {
}
