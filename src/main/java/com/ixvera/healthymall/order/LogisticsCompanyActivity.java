/*
 * Shows the logistics companies fetched from the express-company endpoint and returns the one the
 * user taps to the calling screen. initViewsAndEvents connects a RecyclerView to the adapter,
 * installs the tap handler and then starts the request, and the request's success callback fills
 * the adapter. A tap clears every row's selected flag, marks the tapped row and finishes with
 * RESULT_OK. The result carries the company id under "addressID" and its name under
 * "LogisticsName".
 */
package com.ixvera.healthymall.order;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.healthymall.order.adapter.LogisticsCompanyAdapter;
import com.ixvera.healthymall.order.bean.LogisticsCompanyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;

import java.util.List;

/**
 * 选择物流公司：点选一家后返回 addressID（公司 id）与 LogisticsName
 */
public class LogisticsCompanyActivity extends BaseActivity {
    /**
     * Created in initViewsAndEvents and used by both the tap handler and the network callback, so
     * it must be assigned before getCompanies runs.
     */
    private LogisticsCompanyAdapter companyAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_logistics_company;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("选择物流公司");
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(companyAdapter = new LogisticsCompanyAdapter());
        companyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every flag first so that at most one company is marked selected.
            for (LogisticsCompanyBean bean : companyAdapter.getData()) {
                bean.setSelected(false);
            }
            LogisticsCompanyBean company = companyAdapter.getData().get(position);
            company.setSelected(true);
            companyAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.putExtra("addressID", company.getId());
            intent.putExtra("LogisticsName", company.getName());
            // The caller gets these extras only on a tap; leaving with back gives Android's
            // default cancelled result with no extras.
            setResult(RESULT_OK, intent);
            finish();
        });
        getCompanies();
    }

    private void getCompanies() {
        ProRequest.get(mActivity).setUrl(OrderRequestApi.getUrl(OrderRequestApi.URL_EXPRESS_COMPANY))
                .build().postAsync(new ICallback<BaseBean<List<LogisticsCompanyBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<LogisticsCompanyBean>> data) {
                // Skips the adapter update when the response arrives after the screen has started
                // finishing.
                if (isFinishing()) return;
                // A failed response or a null list leaves the list as it was, and onFail does
                // nothing either.
                if (data.isSucc(true) && data.getData() != null) {
                    companyAdapter.addNewData(data.getData());
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
