/*
 * Holds the path constants for the message module: system message categories, the system message
 * list, in-app letters, marking messages read, and notice lists and details. The class holds only
 * constants.
 */
package com.ixvera.healthymall;

import com.ixvera.ui.base.app.BaseRequestApi;

public class MessageRequestApi extends BaseRequestApi {


    /**************************************消息模块-*************************************************/
    /**
     * 获取系统消息分类
     */
    public static final String URL_GET_SYSTEM_MSG_TYPE = "/api/v1/5d67ac9454d53";
    /**
     * 获取系统消息
     */
    public static final String URL_GET_SYSTEM_MSG_LIST = "/api/v1/5cc56966e9287";
    /**
     * 获取站内信列表
     */
    public static final String URL_NOTICE_LIST = "/api/v2/5cc56966e9287";
    /**
     * 系统消息标志已读
     */
    public static final String URL_GET_SYSTEM_MSG_DELETE = "/api/v1/5cc56bffbfe7a";
    /**
     * 移动端消息列表
     */
    public static final String URL_GET_NOTICE_LIST = "/api/v1/618a38c0ca95f";
    /**
     * 通知公告详情
     */
    public static final String URL_NOTICE_DETAIL = "/api/v1/618a3c1d7e4e6";

}
