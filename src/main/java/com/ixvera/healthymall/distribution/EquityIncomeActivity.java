/*
 * Shows the signed-in user's avatar, level icon and name above a paged list of reward log entries
 * for one chosen year, with a rebate amount and equity value in the header. Pull-to-refresh and a
 * year confirmed in a year-only wheel both call onRefresh, which resets page to 1 and sends the
 * list request together with a second request; load-more raises page and sends only the list
 * request. The list response fills the header texts and the adapter, and srlComplete then ends
 * whichever gesture is pending, deciding by page. A failed later page steps page back so the next
 * load-more asks for the same page again.
 */
package com.ixvera.healthymall.distribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.healthymall.UserRequestApi;
import com.ixvera.healthymall.distribution.adapter.PlatformRewardsAdapter;
import com.ixvera.healthymall.distribution.bean.PlatformRewardsBean;
import com.ixvera.healthymall.distribution.bean.Rebate;
import com.ixvera.healthymall.user.R;
import com.ixvera.healthymall.user.R2;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.dialog.ProtocolInstructionDialog;
import com.ixvera.ui.base.manager.AccountManger;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 权益返利
 */
public class EquityIncomeActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_rebateTitle)
    TextView tvRebateTitle;
    @BindView(R2.id.tv_rebate)
    TextView tvRebate;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.tv_year)
    TextView tvYear;
    @BindView(R2.id.iv_level)
    ImageView ivLevel;
    @BindView(R2.id.tv_equityNum)
    TextView tvEquityNum;
    /**
     * 1-based page sent to the list request; onRefresh sets it to 1 and onLoadMore raises it
     * before the request, so getOrderList and srlComplete both read the page being fetched.
     */
    private int page = 1;
    private PlatformRewardsAdapter platformRewardsAdapter;
    /**
     * Built once in initTime; onClick only calls show on it, so initTime must run before tv_year
     * can be tapped.
     */
    private TimePickerView mPvTime;
    /**
     * Sent as the year parameter; initViewsAndEvents replaces this starting value with the current
     * year before the first request, and the picker callback replaces it on each confirmed pick.
     */
    private String year = "2022";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_equity_income;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        addTopMargin(ivBack);
        ImageLoader.loadNetImage(this, AccountManger.getInstance().getUserInfo().head_img, R.mipmap.ava_default, civAvatar);
        ImageLoader.loadNetImage(this, AccountManger.getInstance().getUserInfo().getUser_level_icon(), ivLevel);
        tvName.setText(AccountManger.getInstance().getUserInfo().getUser_name());
        initTime();
        // The adapter has to be in place before onRefresh, because srlComplete calls setEmptyView
        // on it when the first response arrives.
        rvContent.setAdapter(platformRewardsAdapter = new PlatformRewardsAdapter());
        srlRefresh.setOnRefreshLoadMoreListener(this);
        // 请求的年份与显示的年份保持一致
        year = new SimpleDateFormat("yyyy").format(Calendar.getInstance().getTime());
        tvYear.setText(year + "年");
        // Called directly rather than through a pull gesture, loading page 1 of the list for the
        // year just set.
        onRefresh(srlRefresh);
    }

    /**
     * Builds the picker with only the year column shown, bounded from 2022 to today and starting
     * on today; confirming through the finish button stores the year, updates tvYear and reloads
     * from page 1.
     */
    private void initTime() {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        // Only the year field is replaced, so the lower bound keeps today's month and day; with
        // the year-only view this just fixes the earliest selectable year.
        startDate.set(Calendar.YEAR, 2022);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                String time = new SimpleDateFormat("yyyy").format(date);
                // Only the year part of the chosen date is kept, e.g. any date in 2023 gives
                // "2023", shown as "2023年".
                year = time;
                // tvYear is set to null by the binding's unbind, so the view may be gone by the
                // time this callback runs.
                if (tvYear != null) {
                    tvYear.setText(time + "年");
                }
                onRefresh(srlRefresh);
            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setDate(Calendar.getInstance())
                .setLabel("年", "", "", "", "", "")
                .setOutSideCancelable(true)//点击外部dismiss
                .setLayoutRes(R.layout.pickerview_year_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's current value to onTimeSelect, so
                                // the year and list update before the picker closes; tv_cancel
                                // below dismisses without it, leaving year unchanged.
                                mPvTime.returnData();
                                mPvTime.dismiss();
                            }
                        });
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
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

    @OnClick({R2.id.iv_back, R2.id.tv_year,R2.id.tv_rebate,R2.id.tv_gz})
    public void onClick(View view) {
        // Returns early whenever ClickUtil.canClick() reports false, so none of the four actions
        // runs for that click.
        if (!ClickUtil.canClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if(id == R.id.tv_rebate) {
            openActivity(PlatformRewardsActivity.class);
        }else if (id == R.id.tv_year) {
            mPvTime.show();
        }else if(id == R.id.tv_gz){
            new XPopup.Builder(this)
                    .asCustom(new ProtocolInstructionDialog(this, 15))
                    .show();
        }

    }

    /**
     * Asks for 10 log rows of year at page. On success with data it writes the rebate amount and
     * equity value to the header, hands the logs to showData and ends the gesture, treating any
     * non-empty page as a sign more may follow; e.g. a page 3 with 4 rows still allows another
     * load-more, and only an empty page shows no more data.
     */
    private void getOrderList() {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(UserRequestApi.getUrl("/api/v1/61c576eca40fe"));
        builder.addParam("year", year);
        builder.addParam("page", page);
        builder.addParam("list_rows", 10);
        builder.build()
                .postAsync(new ICallback<BaseBean<PlatformRewardsBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PlatformRewardsBean> tBaseBean) {
                        // Responses can arrive after the activity has started finishing; all view
                        // work is skipped then.
                        if (isFinishing()) {
                            return;
                        }
                        if (tBaseBean.isSucc() && tBaseBean.getData() != null) {
                            if (tvRebate!=null){
                                tvRebate.setText(tBaseBean.data.getRmoney());
                            }
                            if (tvEquityNum!=null){
                                tvEquityNum.setText("合伙值："+tBaseBean.data.getUinfo().getEquity());
                            }
                            showData(tBaseBean.getData().getLogs());
                            srlComplete(true, !tBaseBean.getData().getLogs().isEmpty());
                        } else {
                            // srlComplete runs before page is stepped back, so it still sees the
                            // failed page number and ends a load-more rather than a refresh; the
                            // decrement then lets the next load-more request that page again.
                            srlComplete(false, false);
                            if (page > 1) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if (isFinishing()) {
                            return;
                        }
                        // Same order as the unsuccessful branch above: end the gesture first, then
                        // step page back.
                        srlComplete(false, false);
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Sent on every refresh alongside getOrderList, with the single parameter code=user.
     */
    private void getRebate() {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(UserRequestApi.getUrl("/api/v1/5f802beb5cb06"));
        builder.addParam("code", "user");
        builder.build()
                .postAsync(new ICallback<BaseBean<Rebate>>() {
                    @Override
                    public void onSuccess(BaseBean<Rebate> tBaseBean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (tBaseBean.isSucc() && tBaseBean.getData() != null) {
                            if (tvRebate!=null){
                            }
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if (isFinishing()) {
                            return;
                        }
                        // The list request alone ends the refresh or load-more.
                    }
                });
    }

    /**
     * Ends the pending SmartRefreshLayout gesture: page 1 always means a refresh, finished as
     * success or failure; later pages finish the load-more, switching to the no-more-data state
     * when a successful page was empty.
     */
    private void srlComplete(boolean success, boolean hasMore) {
        if (page == 1) {
            srlRefresh.finishRefresh(success);
        } else {
            if (success) {
                if (hasMore) {
                    srlRefresh.finishLoadMore(true);
                } else {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                srlRefresh.finishLoadMore(false);
            }
        }
        // Set on each response, success or failure, so an empty adapter shows the no-data layout.
        platformRewardsAdapter.setEmptyView(R.layout.layout_information_view_no_data);

    }

    /**
     * Page 1 replaces the adapter contents, so a new year or a refresh drops old rows; later pages
     * append.
     */
    private void showData(List<PlatformRewardsBean.Logs> dataList) {
        if (page == 1) {
            platformRewardsAdapter.setList(dataList);
        } else {
            platformRewardsAdapter.addData(dataList);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so getOrderList sends the next page; a failure lowers it
        // again.
        page++;
        getOrderList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging before both requests so the list response replaces rather than appends.
        page = 1;
        getOrderList();
        getRebate();
    }
}
