/*
 * Punch-in screen that loads a status record, shows one of four layouts for it, and lets the user
 * pick an image and submit it. initViewsAndEvents hides the content and then calls requestData.
 * The submit button calls submitOk, which uploads the selected images through ImageUploadUtils and
 * passes the first result's thumb to submitPu. submitPu posts that value and then calls
 * requestData again, so the screen redraws from whatever status the server now returns. The
 * progress dialog is shown at the start of each step and hidden when a request finishes.
 */
package com.ixvera.healthymall.punch;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.healthymall.AppRequestApi;
import com.ixvera.healthymall.R;
import com.ixvera.healthymall.decoration.PunchTheClockBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.interfaces.CommonBack;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.ossutils.ImageUploadUtils;
import com.ixvera.ui.base.utils.ossutils.bean.ImageBean;
import com.ixvera.ui.base.widget.selectorimage.PictureSelectorImageView;

import java.util.List;

public class PunchTheClockActivity extends BaseActivity {

    PictureSelectorImageView ivSelect;
    TextView explain_tv;
    TextView status_tv;
    ImageView status_iv;
    RelativeLayout add_img_rl;
    TextView tip_tv;
    TextView reject_tv;
    LinearLayout reject_lin;
    TextView tip_tv_cg;
    LinearLayout tip_lin_cg;
    LinearLayout tip_lin;
    TextView tv_ok;
    LinearLayout lin;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_punch_the_clock;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }


    @Override
    protected void initViewsAndEvents() {

        // The right-hand title text opens WebViewActivity. The current user token is appended to
        // the link as the "token" query parameter, so the page gets the user only through the URL.
        initTitle("打卡");
        actionBar.setRightText("打卡记录")
                .setRightTextColorRes(R.color.theme_color)
                .setRightTxtOnClickListener(v -> {

                    Intent intent = new Intent(PunchTheClockActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "打卡记录");
                    intent.putExtra("link", "https://punch.example/?token="+AccountManger.getInstance().getUserToken());
                    startActivity(intent);

                });

        ivSelect = (PictureSelectorImageView) findViewById(R.id.iv_select);
        explain_tv = (TextView) findViewById(R.id.explain_tv);
        status_tv = (TextView) findViewById(R.id.status_tv);
        status_iv = (ImageView) findViewById(R.id.status_iv);
        add_img_rl = (RelativeLayout) findViewById(R.id.add_img_rl);
        tip_tv = (TextView) findViewById(R.id.tip_tv);
        reject_tv = (TextView) findViewById(R.id.reject_tv);
        reject_lin = (LinearLayout) findViewById(R.id.reject_lin);
        tip_tv_cg = (TextView) findViewById(R.id.tip_tv_cg);
        tip_lin_cg = (LinearLayout) findViewById(R.id.tip_lin_cg);
        tip_lin = (LinearLayout) findViewById(R.id.tip_lin);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        lin = (LinearLayout) findViewById(R.id.lin);

        // Until requestData gets a non-null payload, the content container, success tip and submit
        // button stay hidden, so no default layout state is shown.
        lin.setVisibility(View.GONE);
        tip_lin_cg.setVisibility(View.GONE);
        tv_ok.setVisibility(View.GONE);


        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null or empty selection only shows a toast; no upload starts and no progress
                // dialog appears.
                if (ivSelect.getSelectImageUrlList() == null || ivSelect.getSelectImageUrlList().size() == 0) {
                    toast("请选择图片");
                } else {
                    submitOk();
                }
            }
        });
        // The first status load runs on every creation of the screen. The tv_ok listener above is
        // set first but stays unreachable while tv_ok is hidden.
        requestData();
    }

    /**
     * The progress dialog opened here stays up through the upload and is hidden only by the error
     * branch below or by submitPu's callbacks.
     */
    public void submitOk() {
        showProgress("上传图片中");
        ImageUploadUtils.getInstance().imageUplad(mActivity, ivSelect.getSelectImageUrlList(), new CommonBack<List<ImageBean>>() {
            @Override
            public void getSucc(List<ImageBean> imageBeans) {
                // Returns early if the activity is finishing, so the callback does not touch views
                // or start a request for a screen that is closing.
                if (isFinishing()) return;
                // Only the first uploaded image's thumb is submitted, even if several were
                // selected. The list must hold at least one item here.
                submitPu(imageBeans.get(0).getThumb());
            }

            @Override
            public void getError(int code, String message) {
                if (isFinishing()) return;
                // A failed upload clears the picker, so the user has to choose the image again
                // before retrying.
                ivSelect.clearData();
                toast("图片上传失败");
                hideProgress();
            }
        });


    }

    /**
     * Posts the thumb as the "image" parameter. On success it shows the server's msg and reloads
     * the status with requestData.
     */
    public void submitPu(String gc) {
        ProRequest.get(mActivity).setUrl(AppRequestApi.getUrl("/api/v1/6303428ee5aa3")).addParam("image", gc).build().postAsync(true, new ICallback<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> bean) {

                toast(bean.msg);
                requestData();

                hideProgress();
            }

            @Override
            public void onFail(int code, String msg) {

                // The picker keeps its selection on failure, so tapping submit again reuploads the
                // same images.
                toast(msg);
                hideProgress();
            }
        });
    }

    /**
     * Builds the layout from getStatus(): "0" and "1" show the success tip, "2" shows the audit
     * text with the picker and submit button, and any other value shows the picker without the
     * audit row. For example, status "2" with amount 5 shows getAudit_desc() in reject_tv and
     * "本次打卡可获取金额5元" in tip_tv.
     */
    public void requestData() {
        showProgress();
        ProRequest.get(mActivity).setUrl(AppRequestApi.getUrl("/api/v1/6303425d2e5f7")).build().postAsync(true, new ICallback<BaseBean<PunchTheClockBean>>() {
            @Override
            public void onSuccess(BaseBean<PunchTheClockBean> data) {

                // If data is null, no view changes and lin stays as it was, hidden on the first
                // load; only the progress dialog is closed.
                if (data.data != null) {
                    PunchTheClockBean bean = data.data;
                    // String concatenation turns a null field into the text "null" instead of
                    // throwing.
                    explain_tv.setText(""+bean.getAct_desc());
                    status_tv.setText(""+bean.getStatus_text());


                    // Calls equals on the status itself, so getStatus() must be non-null. Status
                    // "0" hides the image picker and submit controls and shows the amount that can
                    // be earned.
                    if (bean.getStatus().equals("0")) {
                        reject_lin.setVisibility(View.GONE);
                        status_iv.setImageResource(R.mipmap.clock_cg);

                        tv_ok.setVisibility(View.GONE);
                        tip_lin.setVisibility(View.GONE);
                        add_img_rl.setVisibility(View.GONE);
                        tip_lin_cg.setVisibility(View.VISIBLE);
                        tip_tv_cg.setText("本次打卡可获取金额" + bean.getAmount() + "元");

                    } else if (bean.getStatus().equals("1")) {
                        reject_lin.setVisibility(View.GONE);
                        status_iv.setImageResource(R.mipmap.clock_cg);

                        tv_ok.setVisibility(View.GONE);
                        tip_lin.setVisibility(View.GONE);
                        add_img_rl.setVisibility(View.GONE);
                        tip_lin_cg.setVisibility(View.VISIBLE);
                        tip_tv_cg.setText("上次打卡已获取" + bean.getAmount() + "元，明日再接再厉！");

                    } else if (bean.getStatus().equals("2")) {
                        status_iv.setImageResource(R.mipmap.clock_sb);

                        reject_lin.setVisibility(View.VISIBLE);
                        reject_tv.setText(""+bean.getAudit_desc());
                        tip_tv.setText("本次打卡可获取金额" + bean.getAmount() + "元");

                        tv_ok.setVisibility(View.VISIBLE);
                        tip_lin.setVisibility(View.VISIBLE);
                        add_img_rl.setVisibility(View.VISIBLE);
                        tip_lin_cg.setVisibility(View.GONE);
                    } else {
                        status_tv.setText(""+bean.getStatus_text());
                        status_iv.setImageResource(R.mipmap.clock_no);

                        reject_lin.setVisibility(View.GONE);
                        tip_tv.setText("本次打卡可获取金额" + bean.getAmount() + "元");

                        tv_ok.setVisibility(View.VISIBLE);
                        tip_lin.setVisibility(View.VISIBLE);
                        add_img_rl.setVisibility(View.VISIBLE);
                        tip_lin_cg.setVisibility(View.GONE);

                    }
                    // The container is made visible only here, after one of the four branches has
                    // set every toggled view.
                    lin.setVisibility(View.VISIBLE);
                }
                hideProgress();
            }

            @Override
            public void onFail(int code, String msg) {

                hideProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on so the picker can read images returned by the picker or camera
        // activity.
        ivSelect.onActivityResult(requestCode, resultCode, data);
        ivSelect.getSelectImageList();
    }
}
