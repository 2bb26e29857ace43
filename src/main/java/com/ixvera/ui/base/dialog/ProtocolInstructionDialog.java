/*
 * Bottom sheet that loads one agreement by type and fills its title and HTML body when the reply
 * arrives; until then, or if the request fails, the layout's own text stays.
 */
package com.ixvera.ui.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixvera.base.utils.HtmlFromUtils;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.presenter.TreatyPresenter;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 规则说明：按 type 获取协议内容（HTML）并显示
 */
public class ProtocolInstructionDialog extends BottomPopupView {
    private final Activity mActivity;
    private final int type;

    public ProtocolInstructionDialog(Context context, int type) {
        super(context);
        // The context must be an Activity, because this cast throws otherwise and both the
        // presenter and the HTML helper receive it.
        this.mActivity = (Activity) context;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_protocol_instruction;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        new TreatyPresenter(mActivity).getConfig(type, bean -> {
            if (bean != null) {
                // An empty name keeps the layout's default title instead of blanking it.
                if (!TextUtils.isEmpty(bean.getName())) {
                    tvTitle.setText(bean.getName());
                }
                HtmlFromUtils.setTextFromHtml(mActivity, tvContent, bean.getContent());
            }
        });
    }
}
