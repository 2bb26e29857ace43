/*
 * Holds one check-in task as text fields exposed through getters only. Status is a String, so its
 * codes must be compared as strings such as "0", not as numbers.
 */
package com.ixvera.healthymall.decoration;

import java.io.Serializable;

/**
 * 打卡任务：status "0" 已打卡待领取，"1" 已完成，"2" 被驳回，其他为未打卡
 */
public class PunchTheClockBean implements Serializable {
    private String act_desc;
    private String status_text;
    private String status;
    private String amount;
    private String audit_desc;

    public String getAct_desc() {
        return act_desc;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getAudit_desc() {
        return audit_desc;
    }
}
