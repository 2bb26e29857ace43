/*
 * Shows one health article, with its video in a SuperPlayerView, its title, click count and time,
 * and below it a paged list of recommended commodities. A refresh sets page to 1 and sends two
 * separate requests: getData for the article and getHomeBottom for the list. Load-more only raises
 * page and fetches the list. The shared page field decides whether a result replaces or extends
 * the adapter and which finish call the refresh layout gets. The player is resumed, paused and
 * reset along with the activity lifecycle and on back.
 */
package com.ixvera.healthymall.healthinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.AppRequestApi;
import com.ixvera.healthymall.R;
import com.ixvera.healthymall.R2;
import com.ixvera.healthymall.healthinfo.bean.HealthInfoDetbean;
import com.ixvera.healthymall.mall_lib.adapter.HomeCommodityListAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.greenrobot.eventbus.EventBus;

public class HealthInfoDetActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R2.id.spv_play)
    SuperPlayerView spvPlay;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * page is shared by the refresh and load-more paths; 1 means the next result replaces the
     * list, and higher values append to it.
     */
    private HomeCommodityListAdapter listAdapter;
    /**
     * Taken from the bundle and sent with both requests: as id for the article and as article_id
     * for the recommendations.
     */
    private String id;
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_health_info_det;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        id = bundle.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("详情");
        rvRecommend.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(9), false));
        rvRecommend.setAdapter(listAdapter = new HomeCommodityListAdapter());
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's current data, so it still points at the tapped
                // commodity after load-more has appended pages.
                bundle.putString("id", listAdapter.getData().get(position).getId());
                routeActivity("/mall/CommodityDetActivity", bundle);
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(this);

        spvPlay.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onClickFloatCloseBtn() {

            }

            @Override
            public void onClickSmallReturnBtn() {
                // The player's small return button goes through onBackPressed, so it resets
                // playback the same way the system back key does.
                onBackPressed();
            }

            @Override
            public void onStartFullScreenPlay() {

            }

            @Override
            public void onStopFullScreenPlay() {

            }

            @Override
            public void onStartFloatWindowPlay() {

            }
        });

        onRefresh(srlRefresh);
    }

    private void getData() {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl("/api/v1/5d64a46459991"))
                .addParam("id", id)
                .build()
                .postAsync(true, new ICallback<BaseBean<HealthInfoDetbean>>() {
                    @Override
                    public void onSuccess(BaseBean<HealthInfoDetbean> data) {
                        // The request is asynchronous, so views are not updated once the activity
                        // is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        if (null != data && data.isSucc() && null != data.getData()) {
                            // The whole detail bean is posted on the EventBus;
                            // HealthInfoListFragment subscribes to it and copies the click count
                            // into its matching list item.
                            EventBus.getDefault().post(data.getData());

                            // Reset first, because a pull-to-refresh runs getData again while the
                            // earlier video may still be playing.
                            spvPlay.resetPlayer();
                            tvTitle.setText(data.getData().getTitle());
                            tvNum.setText(StringUtils.getWanStr(data.getData().getClick_count()));
                            tvTime.setText(data.getData().getAdd_time());
                            // Playback starts only when video_url exists and its path is
                            // non-empty; otherwise a toast is shown and the player stays reset.
                            if (data.getData().getVideo_url() != null && !TextUtils.isEmpty(data.getData().getVideo_url().getPath())) {
                                spvPlay.play(data.getData().getVideo_url().getPath());
                            } else {
                                toast("视频地址错误");
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != spvPlay) {
            spvPlay.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != spvPlay) {
            spvPlay.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        if (null != spvPlay) {
            // Reset before super so playback stops before the activity finishes.
            spvPlay.resetPlayer();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != spvPlay) {
            spvPlay.resetPlayer();
        }
    }


    private void getHomeBottom() {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl("/api/v1/61c2e6fbf06f0"))
                .addParam("page", page)
                .addParam("article_id", id)
                .build()
                .postAsync(true, new ICallback<BaseBean<ListBean<CommodityListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<CommodityListBean>> data) {
                        if (isFinishing()) {
                            return;
                        }
                        if (data.isSucc() && null != data.getData()) {
                            showData(data.getData());

                            // hasMore is true whenever this page returned any item, so loading
                            // stops only after a page comes back empty.
                            srlComplete(true, !data.getData().getData().isEmpty());
                        } else {
                            srlComplete(false, false);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        srlComplete(false, false);
                    }
                });
    }


    /**
     * On page 1 only the refresh is finished, and hasMore is ignored. On later pages, a success
     * with items ends load-more normally, a success with none marks that there is no more data,
     * and a failure ends load-more as failed. For example, if page 3 fails, page drops back to 2,
     * so the next load-more asks for page 3 again.
     */
    private void srlComplete(boolean succ, boolean hasMore) {
        if (null != srlRefresh) {
            if (page == 1) {
                srlRefresh.finishRefresh(succ);
            } else {
                if (succ) {
                    if (hasMore) {
                        srlRefresh.finishLoadMore(true);
                    } else {
                        srlRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    srlRefresh.finishLoadMore(false);
                    page--;
                }
            }
        }
        if (null != listAdapter) {
            // Set after every completion so the no-data layout is ready whenever the list is left
            // empty.
            listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        }
    }

    private void showData(ListBean<CommodityListBean> listBean) {
        // Page 1 replaces the whole list, which drops earlier pages after a refresh; later pages
        // are appended.
        if (page == 1) {
            listAdapter.setList(listBean.getData());
        } else {
            listAdapter.addData(listBean.getData());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so the next page is sent; srlComplete lowers it again if that
        // request fails.
        page++;
        getHomeBottom();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page to 1 makes the recommendations reload from the first page and replace the
        // list.
        page = 1;
        getData();
        getHomeBottom();
    }

}
