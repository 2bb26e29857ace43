/*
 * Holds six int counters that are read and written through plain getter and setter pairs, with no
 * logic between them. Each counter is 0 until its setter is called, and because the class
 * implements Serializable an instance can travel by Java serialization, for example as an Intent
 * or Bundle extra.
 */
package com.ixvera.healthymall.home.bean;

import java.io.Serializable;

public class OrderNumBean implements Serializable {


    private int no_pay;
    private int deliver;
    private int receiv;
    private int refund;
    private int evaluate;
    private int msg_num;

    public int getNo_pay() {
        return no_pay;
    }

    public void setNo_pay(int no_pay) {
        this.no_pay = no_pay;
    }

    public int getDeliver() {
        return deliver;
    }

    public void setDeliver(int deliver) {
        this.deliver = deliver;
    }

    public int getReceiv() {
        return receiv;
    }

    public void setReceiv(int receiv) {
        this.receiv = receiv;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public int getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(int msg_num) {
        this.msg_num = msg_num;
    }
}
