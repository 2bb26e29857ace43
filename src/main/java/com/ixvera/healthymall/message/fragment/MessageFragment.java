package com.ixvera.healthymall.message.fragment;

/**
 * 路由 /message/message：与消息中心页同一内容
 */
public class MessageFragment extends SysMsgFragment {
}
