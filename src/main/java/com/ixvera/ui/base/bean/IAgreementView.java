/*
 * Callback interface through which a view receives a TreatyBean.
 */
package com.ixvera.ui.base.bean;

public interface IAgreementView {
    void agreementCallBack(TreatyBean data);
}
