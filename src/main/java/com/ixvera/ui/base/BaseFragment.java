/*
 * Fragment counterpart of BaseActivity. It turns on EventBus use and offers a two-button dialog,
 * long toasts, route navigation and Intent navigation, and on destroy it cancels the network
 * requests signed with this fragment. The open helpers check the host activity's isFinishing first
 * and set FLAG_ACTIVITY_SINGLE_TOP, so they need the fragment attached, since getActivity()
 * returns null otherwise.
 */
package com.ixvera.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.ui.QuickFragment;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.CallServer;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends QuickFragment {

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initPUserInfo() {

    }

    /**
     * 消息处理函数
     *
     * @param msg
     */
    @Subscribe
    public void onEventMainThread(String msg) {

    }

    protected void showTwoDialog(String title, String content, String btnLeftText, String btnRightText, QuickActivity.IDialogListener dialogListener) {
        // Same preset as BaseActivity's five-argument showTwoDialog: black left button,
        // theme_color right button and gray_98 content, with the title flag true only for a
        // non-empty title.
        showTwoBtnDialog(title, content, btnLeftText, btnRightText, R.color.black, R.color.theme_color, 0, 0, R.color.black, R.color.gray_98, !TextUtils.isEmpty(title), dialogListener, null);
    }
    /**
     * 吐丝
     *
     * @param toast
     */
    public void showToast(String toast) {
        // Uses the host activity as the context, so the fragment must be attached.
        ToastUtils.showCustom(getActivity(), toast, Toast.LENGTH_LONG);
    }


    @Override
    public void onDestroy() {
        // Cancels with the fragment itself as the sign, whereas BaseActivity signs with its
        // activity.
        super.onDestroy();
        // 取消当前Fragment下的所有请求
        CallServer.getRequestInstance().cancelBySign(this);
    }


    //跳转activity
    public void routeActivity(String url) {
        // No requestCode overloads exist here; navigation() without a context starts the target
        // from ARouter's own context.
        ARouter.getInstance()
                .build(url)
                .navigation();
    }

    //跳转activity
    public void routeActivity(String url, Bundle bundle) {
        ARouter.getInstance()
                .build(url)
                .with(bundle)
                .navigation();

    }


    protected void openActivity(Class<?> pClass) {
        if (!getActivity().isFinishing()) {
            openActivity(pClass, null);
        }
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!getActivity().isFinishing()) {
            // The host activity serves as the Intent context, but the fragment's own startActivity
            // launches it.
            Intent intent = new Intent(getActivity(), pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<?> pClass, int requestCode) {
        if (!getActivity().isFinishing()) {
            openActivityForResult(pClass, null, requestCode);
        }
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            // Because the fragment starts it, the result comes back to this fragment's
            // onActivityResult with requestCode.
            startActivityForResult(intent, requestCode);
        }
    }


    /**
     * action跳转
     *
     * @param action
     */
    protected void openActivity(String action) {
        if (!getActivity().isFinishing()) {
            openActivity(action, null);
        }
    }

    /**
     * action跳转
     *
     * @param action
     */
    protected void openActivity(String action, Bundle pBundle) {
        if (!getActivity().isFinishing()) {
            // Builds an implicit intent resolved by the action, which throws
            // ActivityNotFoundException when nothing handles it.
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }


}
