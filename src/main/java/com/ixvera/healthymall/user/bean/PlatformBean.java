/*
 * Holds platform contact settings: a list of service entries plus strings for messaging, WeChat,
 * phone, two operating-hours values, a logo and a QR code. Each field has a plain getter and
 * setter named after it, underscores included, with no checks or defaults, so any of them may be
 * null. Both the bean and Service are Serializable, so instances can go through Java
 * serialization.
 */
package com.ixvera.healthymall.user.bean;

import java.io.Serializable;
import java.util.List;

public class PlatformBean implements Serializable {
    /**
     * May be null when never set; the getter hands back the stored list itself, not a copy.
     */
    private List<Service> service_list;

    private String message_send;
    private String service_wechat;
    private String service_phone;
    private String operating_hours1;
    private String operating_hours2;
    private String kf_logo;
    private String kf_qrcode;

    public List<Service> getService_list() {
        return service_list;
    }

    public void setService_list(List<Service> service_list) {
        this.service_list = service_list;
    }

    public String getMessage_send() {
        return message_send;
    }

    public void setMessage_send(String message_send) {
        this.message_send = message_send;
    }

    public String getService_wechat() {
        return service_wechat;
    }

    public void setService_wechat(String service_wechat) {
        this.service_wechat = service_wechat;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getOperating_hours1() {
        return operating_hours1;
    }

    public void setOperating_hours1(String operating_hours1) {
        this.operating_hours1 = operating_hours1;
    }

    public String getOperating_hours2() {
        return operating_hours2;
    }

    public void setOperating_hours2(String operating_hours2) {
        this.operating_hours2 = operating_hours2;
    }

    public String getKf_logo() {
        return kf_logo;
    }

    public void setKf_logo(String kf_logo) {
        this.kf_logo = kf_logo;
    }

    public String getKf_qrcode() {
        return kf_qrcode;
    }

    public void setKf_qrcode(String kf_qrcode) {
        this.kf_qrcode = kf_qrcode;
    }

    /**
     * Service is a non-static inner class, so each instance holds its enclosing PlatformBean and
     * needs one to be created. Java serialization of a Service writes that enclosing bean too.
     */
    public class Service implements Serializable {
        private String name;
        private String service_phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }
    }
}
