/*
 * Response body of the reward log request. rmoney is the total shown above the list, logs holds
 * one page of entries, and uinfo carries the equity value. All values are Strings as received, and
 * the classes expose getters only.
 */
package com.ixvera.healthymall.distribution.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 奖励记录：合计金额、用户的合伙值与一页记录
 */
public class PlatformRewardsBean implements Serializable {
    private String rmoney;
    private Uinfo uinfo;
    private List<Logs> logs;

    public String getRmoney() {
        return rmoney;
    }

    public Uinfo getUinfo() {
        return uinfo;
    }

    public List<Logs> getLogs() {
        return logs;
    }

    public static class Uinfo implements Serializable {
        private String equity;

        public String getEquity() {
            return equity;
        }
    }

    /**
     * One log entry; its rmoney is the amount of this entry alone, not the outer total of the same
     * name.
     */
    public static class Logs implements Serializable {
        private String remark;
        private String create_time;
        private String rmoney;

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRmoney() {
            return rmoney;
        }
    }
}
