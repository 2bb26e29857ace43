/*
 * Callbacks for the code presenter: one receives a send-code reply and the other a check-code
 * reply.
 */
package com.ixvera.dome.settings.presenter;

import com.ixvera.dome.settings.bean.CodeResponse;
import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * 实现者必须是 Activity（CodePresenter 用它发请求）
 */
public interface ICodeView {
    void getCodeResponse(CodeResponse bean);

    void checkCodeResponse(BaseResponse bean);
}
