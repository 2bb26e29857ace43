/*
 * Lets the user pick commodities from a paged list that can be searched by keyword, and returns
 * the picks to the caller in a "selectData" extra. Each refresh or load-more sets page and calls
 * getCommodityList. Its response goes through showData to fill the adapter and through srlComplete
 * to close the refresh or load-more indicator. Rows whose id matches one of the caller's earlier
 * picks are pre-marked as they load. The confirm button merges the marked rows with earlier picks
 * that no loaded row shows.
 */
package com.ixvera.healthymall.live_lib;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.base.widget.GridSpacingNotEqualItemDecoration;
import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.live_lib.adapter.SelectProductAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * <p>
 * 选择商品
 */
public class SelectProductActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R2.id.et_input)
    EditText etInput;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Items the caller had already chosen, read from the "selectData" extra. They pre-mark rows
     * with a matching id as each page loads, and those no loaded row shows go back as chosen. If
     * the extra is absent this stays null and no row is pre-marked.
     */
    private List<CommodityListBean> selectData;
    /**
     * Page number of the latest request: 1 means a refresh that replaces the list, and higher
     * means a load-more that appends. srlComplete rolls it back when a load-more fails.
     */
    private int page = 1;
    /**
     * Counts the requests sent; each response compares its own number with this and is dropped if
     * a newer request has started since. Example: typing two characters sends requests 1 and 2,
     * and if request 1 answers last it is ignored, so older results never replace newer ones.
     */
    private int requestSeq;
    private String keyword;
    private SelectProductAdapter productAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_product;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        selectData = bundle.getParcelableArrayList("selectData");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("选择商品");
        // Confirm builds the result from the rows currently marked, plus earlier picks whose id
        // matches no loaded row, then returns it with RESULT_OK. An earlier pick that is loaded
        // but unmarked is dropped, so unticking a row removes it. Example: earlier picks A and B,
        // loaded rows A (unmarked) and C (marked), gives the result C then B.
        actionBar.setRightText("确认添加").setRightTextColorRes(R.color.theme_color).setRightTxtOnClickListener(v -> {
            //back
            List<CommodityListBean> selectData = new ArrayList<>();
            for (CommodityListBean datum : productAdapter.getData()) {
                if (datum.isSelect()) {
                    selectData.add(datum);
                }
            }
            // Items the caller had chosen that no loaded row shows stay chosen.
            if (this.selectData != null) {
                for (CommodityListBean selectBean : this.selectData) {
                    boolean isLoaded = false;
                    for (CommodityListBean datum : productAdapter.getData()) {
                        // Checks every loaded row even after a match; once any id matches,
                        // isLoaded stays true.
                        isLoaded |= TextUtils.equals(datum.getId(), selectBean.getId());
                    }
                    if (!isLoaded) {
                        selectData.add(selectBean);
                    }
                }
            }
            Bundle bundle = new Bundle();
            // The cast holds because the list was built as an ArrayList just above.
            bundle.putParcelableArrayList("selectData", (ArrayList<? extends Parcelable>) selectData);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            finish();
        });
        srlRefresh.setOnRefreshLoadMoreListener(this);

        rvContent.setAdapter(productAdapter = new SelectProductAdapter(true));
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Tapping the row body opens the detail screen by route with that row's id; only
                // the iv_select child toggles the mark.
                bundle.putString("id", productAdapter.getData().get(position).getId());
                routeActivity("/mall/CommodityDetActivity", bundle);
            }
        });
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_select) {
                    // Flips the flag on the adapter's own item, which the confirm button reads
                    // later, then redraws just that row.
                    productAdapter.getData().get(position).setSelect(!productAdapter.getData().get(position).isSelect());
                    productAdapter.notifyItemChanged(position);
                }
            }
        });
        rvContent.addItemDecoration(new GridSpacingNotEqualItemDecoration(2, ConvertUtils.dp2px(12), ConvertUtils.dp2px(9), false));
        // With no item animator, notifyItemChanged redraws the toggled row in place instead of
        // running the default change animation.
        rvContent.setItemAnimator(null);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, stores the text and restarts from page
                // 1, so each keystroke sends a request; requestSeq keeps only the newest answer.
                keyword = s.toString();
                onRefresh(srlRefresh);
            }
        });

        // First load, before any keyword has been typed.
        onRefresh(srlRefresh);
    }

    /**
     * 商品展示
     */
    private void getCommodityList() {
        // Takes this request's number before sending, so both callbacks can compare against it.
        final int seq = ++requestSeq;
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/5db113922d297"))
                .addParam("goods_type", 0)
                .addParam("keyword", keyword)
                .addParam("page", page)
                .build()
                .getAsync(true, new ICallback<BaseBean<ListBean<CommodityListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<CommodityListBean>> data) {
                        // Skips the response if the screen is closing or a newer request was sent,
                        // so a stale page neither changes the list nor closes the indicator.
                        if (isFinishing() || seq != requestSeq) {
                            return;
                        }
                        if (data.isSucc() && data.getData() != null && data.getData().getList() != null) {
                            showData(data.getData());
                            // An empty page means there is no more data; a page with items leaves
                            // load-more open.
                            srlComplete(true, !data.getData().getList().isEmpty());
                        } else {
                            srlComplete(false, false);
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing() || seq != requestSeq) {
                            return;
                        }
                        srlComplete(false, false);
                    }
                });
    }


    /**
     * Closes whichever indicator the current page started. Page 1 ends the pull refresh and
     * ignores hasMore; later pages end load-more. A failed load-more decrements page so the next
     * load-more asks for the same page again: a failure on page 3 leaves page at 2, and the retry
     * requests 3. The empty view is set after every response.
     */
    private void srlComplete(boolean succ, boolean hasMore) {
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
        productAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    /**
     * Marks loaded rows whose id matches an earlier pick, then replaces the list on page 1 or
     * appends on later pages. For each pick the inner loop stops at the first matching row, so a
     * duplicate id further down the same page stays unmarked.
     */
    private void showData(ListBean<CommodityListBean> data) {
        if (data != null && data.getList() != null && selectData != null) {
            for (CommodityListBean selectBean : selectData) {
                for (CommodityListBean commodityListBean : data.getList()) {
                    if (TextUtils.equals(commodityListBean.getId(), selectBean.getId())) {
                        commodityListBean.setSelect(true);
                        break;
                    }
                }
            }
        }

        if (page == 1) {
            productAdapter.setList(data.getList());
        } else {
            productAdapter.addData(data.getList());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before requesting; srlComplete undoes this if the request fails.
        page++;
        getCommodityList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getCommodityList();
    }
}
