/*
 * Shows a full-screen notice dialog at the bottom of a transparent, undimmed window that
 * touch-outside and cancel cannot close. my_tv and gb_tv call onClean and dismiss. xyb_tv calls
 * onNextStep and switches from the button area to the lin section while the dialog stays open.
 * Each show() resets that visibility, and a layout listener sizes rl_jinru and view from the
 * measured size of ren_wu_img. Back exits the whole app through AppManager.
 */
package com.ixvera.healthymall.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.healthymall.R;
import com.ixvera.ui.base.bean.IAgreementView;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.presenter.TreatyPresenter;

/**
 * 公告
 */
public class GgDialog extends AlertDialog implements IAgreementView {
    Activity mActivity;
    private setOnClick onclick;
    /**
     * Built from the activity in the constructor; agreementCallBack is this dialog's side of
     * IAgreementView.
     */
    private TreatyPresenter treatyPresenter;

    public GgDialog(Activity activity, setOnClick onclick) {
        super(activity, R.style.BaseDialog);
        this.mActivity = activity;
        this.onclick = onclick;
        treatyPresenter = new TreatyPresenter(activity);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gg);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出软键盘
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Zero dim keeps the activity behind fully visible; MATCH_PARENT width and height below
        // make the window fill the screen.
        getWindow().setDimAmount(0f);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        findViewById(R.id.my_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onClean();
                dismiss();
            }
        });
        ImageView ren_wu_img=(ImageView)findViewById(R.id.ren_wu_img);
        RelativeLayout rl_jinru=(RelativeLayout)findViewById(R.id.rl_jinru);
        // These sizes depend on the image's measured width and height, which exist only after
        // layout, so they are set here rather than in onCreate.
        ren_wu_img.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_jinru.getLayoutParams();
                // Example: a 600 by 1000 pixel image gives rl_jinru a top margin of 510, a right
                // margin of 54 and, on the next line, a height of 300.
                lp.setMargins(0,(int)(ren_wu_img.getHeight()*0.51),(int)(ren_wu_img.getWidth()*0.09),0);
                lp.height=(int)(ren_wu_img.getHeight()*0.3);
                rl_jinru.setLayoutParams(lp);
                RelativeLayout.LayoutParams lp_view = (RelativeLayout.LayoutParams) findViewById(R.id.view).getLayoutParams();
                lp_view.width=RelativeLayout.LayoutParams.MATCH_PARENT;
                // These are raw pixels, not passed through dip2px: a 1000 pixel image gives a view
                // 960 high with a 20 pixel top margin.
                lp_view.height=ren_wu_img.getHeight()-40;
                lp_view.setMargins(0,20,0,0);
                findViewById(R.id.view).setLayoutParams(lp_view);
            }
        });
        ((TextView)findViewById(R.id.my_tv)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        findViewById(R.id.xyb_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onNextStep();
                // The dialog stays open; only section visibility changes, and show() undoes it.
                findViewById(R.id.lin).setVisibility(View.VISIBLE);
                findViewById(R.id.lin_bt).setVisibility(View.GONE);
                findViewById(R.id.view_bt).setVisibility(View.GONE);
                findViewById(R.id.lin_tip).setVisibility(View.GONE);
            }
        });
        findViewById(R.id.gb_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onClean();
                dismiss();
            }
        });
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Back exits the app rather than only closing the dialog; returning true consumes
                // the key.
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
     * Converts dp to pixels, rounding half away from zero: at density 1.5, 3 gives 4.5 + 0.5 = 5,
     * and -3 gives -4.5 - 0.5 = -5.
     */
    public static int dip2px(Context context, int i){
        float f=context.getResources().getDisplayMetrics().density;
        int sign;
        if(i>=0){
            sign=1;
        }else{
            sign=-1;
        }
        return (int)((float)i*f+(float)sign*0.5F);
    }
    /**
     * getIdentifier returns 0 when no status_bar_height dimension exists, and then so does this
     * method.
     */
    public int getStatusBarHeight(){ // 获取状态栏高度的方法
        int result=0;
        int resourceId=mActivity.getResources().getIdentifier("status_bar_height","dimen","android");
        if(resourceId>0){
            result=mActivity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * onClean runs before dismissal on my_tv and gb_tv; onNextStep runs on xyb_tv without
     * dismissal.
     */
    public interface setOnClick {
        void onClean();

        void onNextStep();
    }

    @Override
    public void show() {
        super.show();
        // super.show() creates the views on first display, so these lookups must follow it;
        // resetting them makes every reopening start at the button stage.
        findViewById(R.id.lin).setVisibility(View.GONE);
        findViewById(R.id.lin_bt).setVisibility(View.VISIBLE);
        findViewById(R.id.view_bt).setVisibility(View.VISIBLE);
        findViewById(R.id.lin_tip).setVisibility(View.VISIBLE);
    }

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
