/*
 * Nothing is parsed here: all three values stay strings and are exposed through getters only.
 */
package com.ixvera.healthymall.integral.bean;

/**
 * 积分明细：说明、时间、变动积分（带符号的文字，扣减时含 "-"）
 */
public class ScoreDetailBean {
    private String remark;
    private String create_time;
    private String change_score;

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getChange_score() {
        return change_score;
    }
}
