package com.ixvera.healthymall.message.fragment;

/**
 * 路由 /message/MessageCenterFragment：与消息中心页同一内容
 */
public class MessageCenterFragment extends SysMsgFragment {
}
