/*
 * Shows a consent dialog for the user agreement and privacy policy that touch-outside and cancel
 * cannot close. Two text links open web pages whose addresses come from BaseRequestApi.getUrl.
 * Agreeing runs the optional onClick callback and dismisses; declining or pressing back exits the
 * whole app through AppManager. Each view is looked up by id and wired only when the layout
 * contains it.
 */
package com.ixvera.healthymall.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.healthymall.R;
import com.ixvera.ui.base.app.BaseRequestApi;
import com.ixvera.ui.base.bean.IAgreementView;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.presenter.TreatyPresenter;

/**
 * 用户协议隐私政策框
 */
public class UserTreatyDialog extends AlertDialog implements IAgreementView {
    Activity mActivity;
    private setOnClick onclick;
    private TreatyPresenter treatyPresenter;
    public UserTreatyDialog(Activity activity, setOnClick onclick) {
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.onclick=onclick;
        treatyPresenter = new TreatyPresenter(activity);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_usertreaty);
        TextView btnConfirm;
        TextView btnCancel;
        // Despite the names, btnConfirm and btnCancel are the registration and privacy protocol
        // links, not dialog buttons.
        btnConfirm = (TextView)findViewById(R.id.tv_registration_protocol);
        btnCancel= (TextView)findViewById(R.id.tv_rivacy_protocol);
        TextView tv_garee= (TextView)findViewById(R.id.tv_garee);
        TextView tv_cancel= (TextView)findViewById(R.id.tv_cancel);
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//打开用户协议网页
                    // Opens the page at id 1 under this title; the privacy link below does the
                    // same with id 2.
                    BaseGoto.toWebView(mActivity, "用户协议", BaseRequestApi.getUrl("/operation/page/view/id/1"), R.color.white,
                            R.mipmap.ic_back_black, true);
                }
            });
        }
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseGoto.toWebView(mActivity, "隐私政策", BaseRequestApi.getUrl("/operation/page/view/id/2"), R.color.white,
                            R.mipmap.ic_back_black, true);
                }
            });
        }
        if (tv_garee!=null){
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback may be null, in which case agreeing only dismisses.
                    if (onclick!=null){
                        onclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        if (tv_cancel!=null){
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining is treated like back: the app exits instead of the dialog simply
                    // closing.
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                }
            });
        }
        // A zero color is fully transparent, leaving the window background invisible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出软键盘
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Returning true consumes the back key so the dialog's default handling does not
                // run.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });
    }

    /**
     * Passes the value on to the presenter, with this dialog as its IAgreementView.
     */
    private void getConfig(int data) {
        treatyPresenter.getConfig(data, this);
    }

    public interface  setOnClick{
            void onClick();
    }

    /**
     * Only delegates; unlike GgDialog, no section visibility is reset here.
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * Dismisses the dialog; the View argument is not used.
     */
    public void close(View view) {
        dismiss();
    }

    @Override
    public void agreementCallBack(TreatyBean treatyBean) {
        // A null bean is ignored; otherwise its name and content go to BaseGoto.toWebView.
        if (treatyBean != null) {
            BaseGoto.toWebView(mActivity, treatyBean.getName(), treatyBean.getContent(), R.color.white,
                    R.mipmap.ic_back_black, true);
        }
    }

}
