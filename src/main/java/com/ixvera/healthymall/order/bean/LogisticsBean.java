/*
 * Holds one shipment's tracking result: carrier codes, state, contact fields and the ordered trace
 * entries that ViewLogisticsAdapter shows as rows. Apart from getName, every accessor reads or
 * writes its field directly. getName falls back to ShipperCode and then to a fixed label, and it
 * stores that fallback in Name.
 */
package com.ixvera.healthymall.order.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class LogisticsBean implements Serializable {

    private String LogisticCode;
    private String ShipperCode;
    private String State;
    /**
     * Defaults to false until setSuccess is called.
     */
    private boolean Success;
    private String Name;
    private String Site;
    private String Phone;
    private String Reason;
    private String logo;
    private String updateTime;
    private String takeTime;
    private String Courier;
    private String CourierPhone;
    /**
     * Stays null until setTraces is called. getTraces returns whatever list was stored.
     */
    private List<Traces> Traces;

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        LogisticCode = logisticCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String shipperCode) {
        ShipperCode = shipperCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getCourier() {
        return Courier;
    }

    public void setCourier(String courier) {
        Courier = courier;
    }

    public String getCourierPhone() {
        return CourierPhone;
    }

    public void setCourierPhone(String courierPhone) {
        CourierPhone = courierPhone;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    /**
     * Resolves a display name. A null or empty Name is replaced by ShipperCode, and if that is
     * also empty, by the literal 未知. The chosen value is written back into Name, so later calls
     * skip the fallback. For example, with Name null and ShipperCode "SF" it returns "SF", and a
     * later setShipperCode leaves the name at "SF" unless setName is called.
     */
    public String getName() {
        if (TextUtils.isEmpty(Name)) {
            Name = ShipperCode;
        }
        if (TextUtils.isEmpty(Name)) {
            Name = "未知";
        }
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSite() {
        return Site;
    }

    public void setSite(String site) {
        Site = site;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<Traces> getTraces() {
        return Traces;
    }

    public void setTraces(List<Traces> traces) {
        Traces = traces;
    }

    /**
     * One tracking step. AcceptStation fills the row title and AcceptTime fills the time text in
     * ViewLogisticsAdapter.
     */
    public static class Traces implements Serializable {

        private String AcceptStation;
        private String AcceptTime;

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            AcceptStation = acceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            AcceptTime = acceptTime;
        }
    }
}
