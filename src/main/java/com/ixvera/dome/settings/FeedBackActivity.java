/*
 * Posts trimmed feedback text to the feedback endpoint. On success it clears the box and opens the
 * feedback record list, which the record link also opens.
 */
package com.ixvera.dome.settings;

import android.widget.EditText;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("意见反馈");
        EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_record).setOnClickListener(v -> routeActivity("/settings/feedback_record"));
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Trimming first means input of only spaces or newlines counts as empty and is not
            // sent.
            String content = etContent.getText().toString().trim();
            if (StringUtils.isEmpty(content)) {
                toast("请输入您的意见或建议");
                return;
            }
            ProRequest.get(mActivity)
                    .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FEEDBACK))
                    .addParam("content", content)
                    .build()
                    .postAsync(true, new ICallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse bean) {
                            // The server message is shown whether or not the submission succeeded.
                            toast(bean.msg);
                            if (bean.isSucc()) {
                                // The box is cleared before leaving, so returning here and tapping
                                // submit asks for new text instead of sending the same text twice.
                                etContent.setText("");
                                routeActivity("/settings/feedback_record");
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            // A transport failure keeps the text so it can be sent again.
                            toast(msg);
                        }
                    });
        });
    }
}
