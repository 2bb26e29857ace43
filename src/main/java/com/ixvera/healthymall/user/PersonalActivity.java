/*
 * Edits the signed-in user's profile. On start it fetches the current profile into the form,
 * builds a year-month-day picker for the birthday, and keeps a character counter under the profile
 * text. Choosing an avatar stores its local file path in headImg. Submitting, from the title's
 * right button or the submit button, first uploads that file whenever headImg is not an http URL
 * and swaps in the returned path, and then sends every field through goEditUserInfo. A successful
 * save caches the returned user info in AccountManger and closes the screen. headImg and sex are
 * shared between the load, pick and submit paths.
 */
package com.ixvera.healthymall.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.healthymall.UserRequestApi;
import com.ixvera.healthymall.login.bean.LoginResponse;
import com.ixvera.healthymall.user.bean.UserInfoBean;
import com.ixvera.healthymall.user.dialog.SexDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.ossutils.bean.ImageBean;
import com.ixvera.ui.base.widget.selectorimage.GlideEngine;
import com.ixvera.ui.base.widget.selectorimage.ImageCropEngine;
import com.ixvera.ui.base.widget.selectorimage.PictureSelectorImageView;
import com.ixvera.ui.base.widget.selectorimage.UpdatePhotoInfo;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalActivity extends BaseActivity {


    @BindView(R2.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R2.id.edt_nickName)
    EditText edtNickName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R2.id.edt_profile)
    EditText edtProfile;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    /**
     * Built once in initTime, and shown when the birthday text is tapped.
     */
    private TimePickerView mPvTime;
    @BindView(R2.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R2.id.tv_sex)
    TextView tvSex;
    @BindView(R2.id.ll_info_header)
    LinearLayout llInfoHeader;
    @BindView(R2.id.ll_info_sex)
    LinearLayout llInfoSex;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.tv_id)
    TextView tv_id;

    /**
     * Holds either the server URL set by getUserInfo or a local path set by onActivityResult.
     * upUser tells them apart by checking for "http".
     */
    private String headImg;
    private boolean isState = false;
    /**
     * Starts empty and is set by upUser from the sex label. Labels other than 男 and 女 leave it at
     * its previous value, which is empty on the first submit.
     */
    private String sex = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal;
    }

    /**
     * The screen reads no extras from its starting intent.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的资料");
        // The fetch is asynchronous, so the form shows layout defaults until the reply fills it.
        getUserInfo();
        // This must run before any birthday tap, because that click handler calls mPvTime.show()
        // on the picker built here.
        initTime();
        // Shows the untrimmed length whenever the keyboard action fires, while the watcher below
        // counts trimmed text. The "/20" is display text only, and this code puts no limit on
        // input.
        edtProfile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                tvNum.setText(textView.getText().toString().length() + "/20");
                return false;
            }
        });
        edtProfile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The null check covers a text change that arrives after the views have been
                // unbound.
                if (tvNum != null) {
                    if (editable.toString().trim().isEmpty()) {
                        tvNum.setText("0/20");
                    } else {
                        // Surrounding spaces are not counted, so "  ab " shows 2/20.
                        tvNum.setText(editable.toString().trim().length() + "/20");
                    }
                }
            }
        });
    }

    @OnClick({R2.id.iv_header, R2.id.right_title, R2.id.tv_birthday, R2.id.tv_submit,R2.id.tv_sex})
    public void onViewClicked(View view) {
        // Both edit fields lose the keyboard before any click is handled, including the one that
        // opens the picker or a dialog.
        stInputMethodManager();
        int id = view.getId();
        if (id == R.id.iv_header) {
            // When both permissions are already held, the selector opens at once. Otherwise a
            // confirm dialog explains why they are needed, and confirming opens the same selector.
            if (XXPermissions.isGranted(this, PermissionConfig.CAMERA, Permission.Group.STORAGE)) {
                showImgSelect();
            } else {
                new XPopup.Builder(PersonalActivity.this)
                        .asConfirm("提示", "请授予存储、相机权限，用于拍摄、获取相册图片设置头像", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                showImgSelect();
                            }
                        })
                        .show();
            }
        } else if (id == R.id.tv_birthday) {
            mPvTime.show();
        } else if (id == R.id.right_title) {
            // The title's right button and the submit button both save through the same path.
            upUser();
        } else if (id == R.id.tv_submit) {
            upUser();
        }else if (id == R.id.tv_sex) {
            // The dialog only changes the label, and upUser later turns that text into the sex
            // code.
            new SexDialog(mActivity, new SexDialog.setClick() {
                @Override
                public void onClickListener(String sex) {
                    tvSex.setText(sex);
                }
            }).show();
        }
    }

    private void stInputMethodManager() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtNickName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(edtProfile.getWindowToken(), 0);
    }

    /**
     * Reads the form, turns the sex label into a code, and requires a nickname. It then either
     * uploads a new avatar first or saves directly, and hideProgress is called in each reply
     * handler.
     */
    private void upUser() {
        String mEdtNickName = edtNickName.getText().toString().trim();
        String autograph = edtProfile.getText().toString().trim();
        String birthday = tvBirthday.getText().toString().trim();
        // 男 maps to "1" and 女 to "2", which are the codes getUserInfo reads back as info.sex.
        if (tvSex.getText().toString().equals("男")) {
            sex = "1";
        } else if (tvSex.getText().toString().equals("女")) {
            sex = "2";
        }
        // An empty nickname shows the field's hint as the toast and stops before showProgress, so
        // no spinner is left open.
        if (TextUtils.isEmpty(mEdtNickName)) {
            ToastUtils.show(mActivity, edtNickName.getHint().toString());
            return;
        }
        showProgress();
        // A head image that is not an http URL is a local file path set in onActivityResult, so it
        // is uploaded before saving. An empty one (no avatar yet) has nothing to upload.
        if (!TextUtils.isEmpty(headImg) && !headImg.contains("http")) {
            try {
                List<String> mRealPath = new ArrayList<>();
                mRealPath.add(headImg);
                Map<String, List<String>> mPicMap = new HashMap<>();
                // The single local path is sent under the "file[]" key as a one-element list.
                mPicMap.put("file[]", mRealPath);
                ProRequest.get(mActivity).setUrl(UserRequestApi.getUrl("/api/v1/5d5fa8984f0c2")).upLoadImages(mPicMap)
                        .addParam("module", "user")
                        .build()
                        .uploadFiles(new ICallback<MyBaseResponse<List<ImageBean>>>() {
                            @Override
                            public void onSuccess(MyBaseResponse<List<ImageBean>> data) {
                                // A finishing screen returns at once, without saving or hiding the
                                // progress.
                                if (isFinishing()) {
                                    return;
                                }
                                // Any failed or empty upload reply stops here, hides the progress,
                                // and skips the save.
                                if (data == null || !data.isSucc() || data.data == null) {
                                    hideProgress();
                                    return;
                                }
                                if (data.data.size() > 0) {
                                    // Only the first returned image's path is kept, and it
                                    // replaces the local path in the shared field.
                                    headImg = data.data.get(0).getPath();
                                }
                                // Age, user name, address and email are sent as empty strings,
                                // because this form does not edit them.
                                goEditUserInfo(headImg, sex, mEdtNickName, "", "", birthday, "", "", "", "", autograph);
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                hideProgress();
                            }
                        });
            } catch (Exception e) {
                // An exception while building the upload request ends the save and hides the
                // progress that was just shown.
                hideProgress();
                e.printStackTrace();
            }
        } else {
            // An http URL or an empty headImg is sent unchanged, with no upload.
            goEditUserInfo(headImg, sex, mEdtNickName, "", "", birthday, "", "", "", "", autograph);
        }
    }

    /**
     * Opens a gallery for one image with a camera tile, compression and cropping. The request code
     * 110 is the one that onActivityResult handles.
     */
    private void showImgSelect() {
        PictureSelector.create(PersonalActivity.this).
                openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .isPreviewZoomEffect(true)
                .setCompressEngine(new PictureSelectorImageView.ImageCompressEngine())
                .setCropEngine(new ImageCropEngine())
                .isGif(false)
                .forResult(110);
    }

    /**
     * The picker range runs from 1950 to the current moment, and it opens on the current date.
     */
    private void initTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 1, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is written as a four-digit year, two-digit month and two-digit
                // day, separated by hyphens.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String format1 = format.format(date);
                if (tvBirthday != null) {
                    tvBirthday.setText(format1);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLabel("年", "月", "日", "", "", "")
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        final TextView tvFinish = view.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel selection to onTimeSelect above, and
                                // then the picker closes. Cancel below closes it without writing a
                                // date.
                                mPvTime.returnData();
                                mPvTime.dismiss();
                            }
                        });
                        TextView tvCancel = view.findViewById(R.id.tv_cancel);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvTime.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(getResources().getColor(R.color.color_FFFFFF))
                .build();
    }

    /**
     * Fetches the profile for the cached user ID and fills the form. Each view is null-checked,
     * because the reply may come after unbinding.
     */
    private void getUserInfo() {
        ProRequest.get(this)
                .setUrl(UserRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserInfo().id)
                .build()
                .postAsync(true, new ICallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        // A null reply or null data leaves the form as laid out.
                        if (bean != null && bean.data != null) {
                            UserInfo info = bean.data;
                            ImageLoader.loadNetImage(PersonalActivity.this, info.head_img, R.mipmap.ic_logo, ivHeader);
                            // The server URL is stored, so a later submit without a new avatar
                            // skips the upload because the value contains "http".
                            headImg = info.head_img;
                            if (edtNickName != null) {
                                edtNickName.setText(info.user_nickname);
                            }
                            if (tvPhone != null) {
                                tvPhone.setText(info.mobile);
                            }
                            if (tv_id != null) {
                                tv_id.setText(info.getId());
                            }
                            if(tvSex != null){
                                // Code 1 shows 男, code 2 shows 女, and any other value shows 未知.
                                switch (info.sex){
                                    case 1:
                                        tvSex.setText("男");
                                        break;
                                    case 2:
                                        tvSex.setText("女");
                                        break;
                                    default:
                                        tvSex.setText("未知");
                                }
                            }
                            if (tvBirthday != null) {
                                tvBirthday.setText(info.getBirthday());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Posts every profile field together with the cached user ID. It uses the top activity as the
     * request context and hides the progress started in upUser on each outcome.
     */
    public void goEditUserInfo(String headImg, String sex, String nickName, String age, String userName, String birthday, String address, String addressCode, String addressCitycode, String userEmail, String autograph) {
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(UserRequestApi.getUrl("/api/v1/5cb54af125f1c"))
                .addParam("head_img", headImg)
                .addParam("sex", sex)
                .addParam("user_nickname", nickName)
                .addParam("age", age)
                .addParam("user_name", userName)
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .addParam("birthday", birthday)
                .addParam("address", address)
                .addParam("address_code", addressCode)
                .addParam("address_citycode", addressCitycode)
                .addParam("user_email", userEmail)
                .addParam("autograph", autograph)
                .build()
                .postAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        hideProgress();
                        if (data != null && data.isSucc()) {
                            // Replaces the cached account info, so screens that read AccountManger
                            // afterwards get the edited values.
                            AccountManger.getInstance().setUserInfo(data.data.userinfo);
                            ToastUtils.show(mActivity, "修改成功");
                            finish();
                        } else {
                            hideProgress();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideProgress();
                    }
                });

    }

    /**
     * Only a successful result for request code 110 is handled, and other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /* ********设置头像****************/
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 110:
                    List<LocalMedia> mImages = PictureSelector.obtainSelectorList(data);
                    // No selection leaves headImg and the shown avatar as they were.
                    if (mImages == null || mImages.size() == 0) {
                        return;
                    }
                    // Each selected item overwrites headImg, so the last one wins. With single
                    // selection there is only one item.
                    for (int i = 0; i < mImages.size(); i++) {
                        LocalMedia localMedia = mImages.get(i);
                        UpdatePhotoInfo imageInfo = new UpdatePhotoInfo();
                        imageInfo.localPath = localMedia.getAvailablePath();
                        headImg = imageInfo.localPath;
                        // Shows the local file as a round preview right away, while the upload
                        // waits for submit.
                        ImageLoader.displayCircle(this, ivHeader, imageInfo.localPath);
                    }
                    break;
            }
        }
    }


}
