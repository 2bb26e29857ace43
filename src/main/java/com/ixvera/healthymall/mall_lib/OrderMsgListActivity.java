/*
 * Shows order messages in a list that can refresh and load more, and opens the order detail screen
 * for a tapped message, passing its order number under the key orderSn. onRefresh resets page to
 * 1, onLoadMore increments it, and getData requests that page. Its callback feeds showData and
 * srlComplete, which also rolls page back when a load-more fails.
 */
package com.ixvera.healthymall.mall_lib;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.mall_lib.adapter.OrderMsgListAdapter;
import com.ixvera.healthymall.mall_lib.bean.OrderMsgListBean;
import com.ixvera.healthymall.order.OrderDetailedActivity;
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

/**
 * 订单信息列表
 */
public class OrderMsgListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

  @BindView(R2.id.rv_content)
  RecyclerView rvContent;
  @BindView(R2.id.srl_refresh)
  SmartRefreshLayout srlRefresh;

  /**
   * Holds the number of the page last requested, starting at 1.
   */
  private int page = 1;
  private OrderMsgListAdapter listAdapter;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.layout_recycler_refresh;
  }

  @Override
  protected void initViewsAndEvents() {
    initTitle("订单信息");
    rvContent.setLayoutManager(new LinearLayoutManager(this));
    rvContent.setBackgroundResource(R.color.background_color);
    // A one-column spacing decoration with 12dp gaps, with the edge flag set, spaces the rows
    // evenly, including at the list edges.
    rvContent.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(12), true));
    rvContent.setAdapter(listAdapter = new OrderMsgListAdapter());
    listAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped row's order number is the only extra passed to the detail screen.
        bundle.putString("orderSn", listAdapter.getData().get(position).getOrder_sn());
        openActivity(OrderDetailedActivity.class, bundle);
      }
    });
    srlRefresh.setOnRefreshLoadMoreListener(this);
    onRefresh(srlRefresh);
  }

  @Override
  protected boolean isLoadDefaultTitleBar() {
    return true;
  }

  //获取列表数据
  private void getData() {
    ProRequest.get(mActivity)
        .setUrl(MallRequestApi.getUrl("/api/v1/5cc56966e9287"))
        .addParam("page", page)
        .addParam("msgtype", 2)
        .build().postAsync(new ICallback<BaseBean<ListBean<OrderMsgListBean>>>() {
      @Override
      public void onSuccess(BaseBean<ListBean<OrderMsgListBean>> listBean) {
        // Responses that arrive once the activity is finishing are ignored.
        if (isFinishing()) return;
        if (!listBean.isSucc()) {
          srlComplete(false, false);
          return;
        }
        showData(listBean.getData());
        // The response is nested: the outer bean holds a ListBean whose own data is the row list.
        // An empty row list on a later page ends loading with no more data.
        srlComplete(true, !listBean.getData().getData().isEmpty());
      }

      @Override
      public void onFail(int statusCode, String error) {
        if (isFinishing()) return;
        srlComplete(false, false);
      }
    });
  }

  /**
   * Page 1 finishes a refresh, and later pages finish a load-more. For example, if a load-more for
   * page 2 fails, page goes back to 1 so the next attempt requests page 2 again.
   */
  private void srlComplete(boolean isSucc, boolean hasMore) {
    if (page == 1) {
      srlRefresh.finishRefresh(isSucc);
    } else {
      if (isSucc) {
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
    // The empty-data view is set after every completion, success or failure.
    listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
  }

  //显示列表数据
  private void showData(ListBean<OrderMsgListBean> listBean) {
    // Page 1 replaces the existing rows, and later pages append to them.
    if (page == 1) {
      listAdapter.addNewData(listBean.getData());
    } else {
      listAdapter.addData(listBean.getData());
    }
  }

  //加载更多
  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // page is raised before the request so getData asks for the next page.
    page++;
    getData();
  }

  //刷新
  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Starting over at page 1 makes showData replace the list.
    page = 1;
    getData();
  }
}
