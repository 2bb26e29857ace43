/*
 * Shared form for binding a payout account; each subclass supplies the account type through
 * getBindType. On start it sets the title and account hint from BindingAccBean.TYPE_NAMES and
 * shows the bank-name row only for type 3. It then prefills the form from the account already
 * bound for that type. The user requests an SMS code sent to the cached profile's mobile, and
 * submit validates the fields and posts them with the code. A successful response closes the page,
 * and WithdrawActivity then reloads the account in its onResume.
 */
package com.ixvera.healthymall.wallet.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.base.utils.ClickUtil;
import com.ixvera.healthymall.WalletRequestApi;
import com.ixvera.healthymall.wallet.R;
import com.ixvera.healthymall.wallet.bean.BindingAccBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;

/**
 * 绑定收款账户（四种绑定页共用）：姓名、账号（银行卡另填开户行）、本人手机的短信验证码；
 * 进入时带出该类型上一次绑定的账户
 */
public abstract class BaseBindingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 验证码类型：验证本人手机
     */
    private static final String CODE_TYPE = "4";

    /**
     * The bank-name field exists for every type but is shown and required only for bank cards; its
     * text is posted for every type anyway.
     */
    private EditText etName, etAccount, etBankName, etCode;

    /**
     * 1 支付宝 2 微信 3 银行卡 4 Acc账户
     */
    protected abstract int getBindType();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_acc;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // getBindType must return 0 to 4, because the result indexes TYPE_NAMES directly here.
        String typeName = BindingAccBean.TYPE_NAMES[getBindType()];
        initTitle("绑定" + typeName);
        etName = findViewById(R.id.et_name);
        etAccount = findViewById(R.id.et_account);
        etBankName = findViewById(R.id.et_bank_name);
        etCode = findViewById(R.id.et_code);
        etAccount.setHint("请输入" + typeName + "账号");
        findViewById(R.id.ll_bank).setVisibility(getBindType() == 3 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_mobile)).setText(AccountManger.getInstance().getUserInfo().mobile);
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        getBinding();
    }

    /**
     * Queries the binding for this type only. A successful response with data overwrites the three
     * fields; anything else leaves them as typed or blank.
     */
    private void getBinding() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_BINDING_ACC_DATA))
                .addParam("type", getBindType())
                .build()
                .postAsync(new ICallback<BaseBean<BindingAccBean>>() {
                    @Override
                    public void onSuccess(BaseBean<BindingAccBean> data) {
                        if (!isFinishing() && data.isSucc() && data.getData() != null) {
                            etName.setText(data.getData().getName());
                            etAccount.setText(data.getData().getAccount());
                            etBankName.setText(data.getData().getBank_name());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // ClickUtil.canClick gates both buttons before either request is built.
        if (!ClickUtil.canClick(v)) {
            return;
        }
        if (v.getId() == R.id.tv_get_code) {
            UserInfo info = AccountManger.getInstance().getUserInfo();
            // The code is requested for the mobile and id of the cached profile, with CODE_TYPE as
            // its type. The server message is shown on any response, successful or not, while
            // network failures stay silent.
            ProRequest.get(this)
                    .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_CODE))
                    .addParam("mobile", info.mobile)
                    .addParam("type", CODE_TYPE)
                    .addParam("user_id", info.id)
                    .addParam("is_test", "0")
                    .build()
                    .postAsync(new ICallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean data) {
                            if (!isFinishing()) {
                                toast(data.msg);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                        }
                    });
        } else if (v.getId() == R.id.tv_submit) {
            submit();
        }
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Name and account are always required, and the bank name only for type 3.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account) || (getBindType() == 3 && TextUtils.isEmpty(bankName))) {
            toast("请填写完整的账户信息");
            return;
        }
        // The code is checked after the account fields, so an incomplete form reports the missing
        // fields first.
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_BINDING_ACC))
                .addParam("type", getBindType())
                .addParam("name", name)
                .addParam("account", account)
                .addParam("bank_name", bankName)
                .addParam("code", code)
                .build()
                .postAsync(new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (isFinishing()) {
                            return;
                        }
                        toast(data.msg);
                        // The server message is shown either way; only success closes the page, so
                        // a rejected submission keeps the entered values for another try.
                        if (data.isSucc()) {
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (!isFinishing()) {
                            toast(msg);
                        }
                    }
                });
    }
}
