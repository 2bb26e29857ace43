/*
 * Shows footprint rows in a list that can refresh and load more, and offers an edit mode for
 * selecting entries and deleting them. The title bar's right text toggles edit mode: it shows or
 * hides the bottom edit bar and flips the adapter's edit flag, and each selection change updates
 * the select-all icon. Paging state lives in page: onRefresh resets it to 1, onLoadMore advances
 * it, and getData's callback feeds showData and srlComplete. A successful delete reloads from page
 * 1.
 */
package com.ixvera.healthymall.mall_lib;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.mall_lib.adapter.FootprintListAdapter;
import com.ixvera.healthymall.mall_lib.bean.FootprintBean;
import com.ixvera.healthymall.mall_lib.bean.FootprintListBean;
import com.ixvera.healthymall.mall_lib.events.FootprintEditSelectEvent;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的足迹
 */
public class MyFootprintActivity extends BaseActivity implements OnRefreshLoadMoreListener {

  @BindView(R2.id.rv_content)
  RecyclerView rvContent;
  @BindView(R2.id.srl_refresh)
  SmartRefreshLayout srlRefresh;
  @BindView(R2.id.tv_selectAll)
  TextView tvSelectAll;
  @BindView(R2.id.tv_delete)
  TextView tvDelete;
  @BindView(R2.id.rl_edit)
  RelativeLayout rlEdit;

  /**
   * Holds the number of the page last requested. It starts at 1 and is set back to 1 on every
   * refresh.
   */
  private int page = 1;
  private FootprintListAdapter listAdapter;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_my_footprint;
  }

  @Override
  protected void initViewsAndEvents() {
    initTitle("我的足迹");
    // The right text doubles as the edit-mode switch. rlEdit's visibility is the state it reads,
    // so the label, the bar and the adapter flag must always change together.
    actionBar.setRightText("管理")
        .setRightTextColorRes(R.color.color_333333)
        .setRightTxtOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (rlEdit.getVisibility() == View.VISIBLE) {
          actionBar.setRightText("管理");
          rlEdit.setVisibility(View.GONE);
          listAdapter.setEdit(false);
        } else {
          // Entering edit mode resets the select-all icon to unchecked without asking the adapter
          // for its state.
          tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_checkbox_normal, 0, 0, 0);
          actionBar.setRightText("完成");
          rlEdit.setVisibility(View.VISIBLE);
          listAdapter.setEdit(true);
        }
      }
    });
    rvContent.setAdapter(listAdapter = new FootprintListAdapter());
    // With item animations off, notifyItemChanged on a toggled row redraws without a change
    // animation.
    rvContent.setItemAnimator(null);
    listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      // Tapping a row's time view toggles that whole row's select-all flag, but only in edit mode;
      // outside edit mode the tap does nothing.
      if (view.getId() == R.id.tv_time && listAdapter.isEdit()) {
        listAdapter.getData().get(position).setSelectAll(!listAdapter.getData().get(position).isSelectAll());
        listAdapter.notifyItemChanged(position);
        //改变全选按钮的状态
        EventBus.getDefault().post(new FootprintEditSelectEvent());
      }
    });
    srlRefresh.setOnRefreshLoadMoreListener(this);
    // Starts the first load through onRefresh, so page is 1 and the refresh indicator is finished
    // by srlComplete.
    onRefresh(srlRefresh);
  }

  /**
   * Recomputes the select-all icon from the adapter after a row's selection changes, so the bottom
   * checkbox matches the rows.
   */
  @Subscribe
  public void footprintEditSelectEvent(FootprintEditSelectEvent event){
    if (listAdapter.isSelectAll()) {
      tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_checkbox_checked, 0, 0, 0);
    } else {
      tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_checkbox_normal, 0, 0, 0);
    }
  }

  @OnClick({R2.id.tv_selectAll, R2.id.tv_delete})
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_selectAll) {
      if (listAdapter.isSelectAll()) {
        tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_checkbox_normal, 0, 0, 0);
        listAdapter.setSelectAll(false);
      } else {
        tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_checkbox_checked, 0, 0, 0);
        listAdapter.setSelectAll(true);
      }
    } else if (id == R.id.tv_delete) {
      deleteFootprint();
    }
  }


  @Override
  protected boolean isLoadDefaultTitleBar() {
    return true;
  }

  //获取列表数据
  private void getData() {
    ProRequest.get(mActivity)
        .setUrl(MallRequestApi.getUrl("/api/v1/5ff4289075e49"))
        .addParam("page", page)
        .addParam("type", 1)
        .build().postAsync(true, new ICallback<BaseBean<List<FootprintListBean>>>() {
      @Override
      public void onSuccess(BaseBean<List<FootprintListBean>> listBean) {
        // Callbacks that arrive once the activity is finishing are dropped, so no views are
        // touched while it is going away.
        if (isFinishing()) return;
        if (!listBean.isSucc()) {
          srlComplete(false, false);
          return;
        }
        // A null list is replaced with an empty one so showData and the hasMore check both get a
        // list. An empty page gives hasMore false, which on page 2 or later ends loading with no
        // more data.
        if (listBean.getData() == null) {
          listBean.setData(new ArrayList<>());
        }
        showData(listBean.getData());
        srlComplete(true, !listBean.getData().isEmpty());
      }

      @Override
      public void onFail(int statusCode, String error) {
        if (isFinishing()) return;
        srlComplete(false, false);
      }
    });
  }

  /**
   * Completes whichever gesture started the request: page 1 means a refresh, and any later page
   * means a load-more. For example, if a load-more for page 3 fails, finishLoadMore(false) runs
   * and page drops back to 2, so the next load-more asks for page 3 again. A failed refresh leaves
   * page at 1.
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
    // The empty-data view is set after each completion, whether it succeeded or failed.
    listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
  }

  //显示列表数据
  private void showData(List<FootprintListBean> listBean) {
    // Page 1 replaces the adapter's data with the new list, and later pages append to it.
    if (page == 1) {
      listAdapter.addNewData(listBean);
    } else {
      listAdapter.addData(listBean);
    }
    // While editing, a list left empty exits edit mode entirely. Otherwise the select-all icon is
    // recomputed, since new rows may change whether everything is selected.
    if (listAdapter.isEdit()) {
      if (listAdapter.getData().isEmpty()) {
        actionBar.setRightText("管理");
        rlEdit.setVisibility(View.GONE);
        listAdapter.setEdit(false);
        return;
      }
      if (listAdapter.isSelectAll()) {
        tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_checkbox_checked, 0, 0, 0);
      } else {
        tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_checkbox_normal, 0, 0, 0);
      }
    }
  }

  //加载更多
  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // page is advanced before the request so getData sends the next page number. srlComplete
    // undoes the step if the load fails.
    page++;
    getData();
  }

  //刷新
  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Resets paging so the response replaces the list rather than appending to it.
    page = 1;
    getData();
  }

  //删除足迹
  private void deleteFootprint(){
    //拼接被选中足迹的id
    String aids = "";
    // Joins the aid of every selected footprint, across all rows, with commas. For example,
    // selected aids a1 and a2 give "a1,a2". With none selected, a toast is shown and no request is
    // sent.
    for (FootprintListBean listBean : listAdapter.getData()) {
      for (FootprintBean bean : listBean.getItem()) {
        if (bean.isSelect()) {
          if (TextUtils.isEmpty(aids)) {
            aids = bean.getAid();
          } else {
            aids += ("," + bean.getAid());
          }
        }
      }
    }
    if (TextUtils.isEmpty(aids)) {
      toast("请选择要删除的足迹");return;
    }
    ProRequest.get(mActivity)
        .setUrl(MallRequestApi.getUrl("/api/v1/5d8a1c18cf048"))
        .addParam("aid", aids)
        .addParam("type", 3)
        .build().postAsync(true, new ICallback<BaseBean>() {
      @Override
      public void onSuccess(BaseBean listBean) {
        if (isFinishing()) return;
        if (listBean.isSucc()) {
          toast(listBean.getMsg());
          // On success the list reloads from page 1 so deleted entries disappear. On a server-side
          // failure only the message is shown and the list stays as it is.
          onRefresh(srlRefresh);
        } else {
          toast(listBean.getMsg());
        }
      }

      @Override
      public void onFail(int statusCode, String error) {
        if (isFinishing()) return;
        toast(error);
      }
    });
  }
}
