/*
 * Shows a paged two-column grid of activities loaded from the mall API, using SmartRefreshLayout
 * for pull-to-refresh and load-more. The shared field page drives everything. Refresh sets it to
 * 1, load-more increments it, and srlComplete rolls it back on failure. showData replaces the list
 * on page 1 and appends on later pages. Most filter setters store a value and restart from page 1.
 * Tapping an item opens the search result screen with that activity's id, name and content.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.R2;
import com.ixvera.healthymall.mall_lib.adapter.ActivityListAdapterAkc;
import com.ixvera.healthymall.mall_lib.bean.ActivityListBeanAkc;
import com.ixvera.healthymall.mall_lib.fileUtils.Md5Util;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.utils.Base64;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.demo.superplayer.model.net.HttpURLClient;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityListFragmentAKC extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private ActivityListAdapterAkc listAdapter;
    /**
     * A 1-based page number, where 1 means a refresh.
     */
    private int page;
    private CommoditySortFragment.SortType sortType = CommoditySortFragment.SortType.ZongHe;
    private CommoditySortFragment.LayoutType layoutType = CommoditySortFragment.LayoutType.GridLayout;

    private String searchKey = null;
    private String goods_type = null;
    private String cid = null;
    private String brand_id = null;
    private String activity_id = null;

    private String sku_id;
    private String is_vip;

    private String is_promotion;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // Spacing is 9dp between the two columns, with no extra space on the outer edges.
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(9), false));
        rvContent.setPadding(ConvertUtils.dp2px(16), ConvertUtils.dp2px(12), ConvertUtils.dp2px(16), 0);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvContent.setAdapter(listAdapter = new ActivityListAdapterAkc());
        rvContent.setBackgroundColor(Color.parseColor("#F8F8F8"));
        srlRefresh.setOnRefreshLoadMoreListener(this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The keyboard is hidden before leaving, and the activity id goes under the key
                // "activit_id".
                KeyboardUtils.hideSoftInput(mActivity);
                Bundle bundle = new Bundle();
                bundle.putString("activit_id", listAdapter.getData().get(position).getId());
                bundle.putString("name", listAdapter.getData().get(position).getName());
                bundle.putString("deliverContent", listAdapter.getData().get(position).getContent());
                routeActivity("/search/SearchResultActivityAkc", bundle);

            }
        });
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        // The first load runs here, through the same path as a pull-to-refresh.
        onRefresh();
        LogUtils.e("AAAAAAAAAA","lazyInit");
    }

    /**
     * The caller must set page first. The request sends pageNo, a fixed pageSize of 10, and
     * categoryId only when cid is non-empty.
     */
    private void getData(final boolean isRefresh) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/663e1b541d65e"))
                .addParam("pageNo", page);
        if (!TextUtils.isEmpty(cid)) {
            builder.addParam("categoryId", cid);
        }

        builder.addParam("pageSize", 10);

        builder.build().getAsync(new ICallback<BaseBean<ListBean<ActivityListBeanAkc>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<ActivityListBeanAkc>> data) {
                // Responses that arrive after the fragment has left its activity are dropped, so
                // detached views are not touched.
                if (!isDetached() && isAdded()) {
                    if (data.isSucc()) {
                        showData(data.getData());
                        // More data is assumed while a page comes back non-empty. For example, if
                        // page 3 returns no items, load-more is closed with no more data.
                        srlComplete(true, !data.getData().getData().isEmpty());
                    } else {
                        srlComplete(false, false);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                if (!isDetached() && isAdded()) {
                    srlComplete(false, false);
                }
            }
        });
    }

    /**
     * Page 1 ends the refresh, and any later page ends the load-more. A failed load-more rolls
     * page back: if page 2 fails, page returns to 1, so the next load-more asks for page 2 again.
     */
    private void srlComplete(boolean isSucc, boolean hasNext) {
        if (page == 1) {
            srlRefresh.finishRefresh(isSucc);
        } else {
            if (isSucc) {
                if (hasNext) {
                    srlRefresh.finishLoadMore(true);
                } else {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                srlRefresh.finishLoadMore(false);
                page--;
            }
        }
        // The empty view is set after every response and only appears while the adapter holds no
        // items.
        listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    private void showData(ListBean<ActivityListBeanAkc> data) {
        // Page 1 replaces the whole list, and later pages append to it.
        if (page == 1) {
            listAdapter.setList(data.getData());
        } else {
            listAdapter.addData(data.getData());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, and srlComplete undoes this if the request
        // fails.
        page++;
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData(true);
    }

    public void onRefresh() {
        onRefresh(srlRefresh);
    }

    /**
     * Each filter setter below stores its value and reloads from page 1.
     */
    public void setSortType(CommoditySortFragment.SortType sortType) {
        this.sortType = sortType;
        onRefresh();
    }

    public void setLayoutType(CommoditySortFragment.LayoutType layoutType) {
        this.layoutType = layoutType;
        // Item type 1 is used for the grid and item type 2 for the linear list.
        if (layoutType == CommoditySortFragment.LayoutType.GridLayout) {
            rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(5), true));
            listAdapter.setItemType(1);
        } else {
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.removeItemDecorationAt(0);
            listAdapter.setItemType(2);
        }
    }

    public void setSearchKey(String key) {
        this.searchKey = key;
        onRefresh();
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
        onRefresh();
    }


    public void setCid(String cid) {
        this.cid = cid;
        onRefresh();
    }

    public void setActivityId(String activity_id) {
        this.activity_id = activity_id;
        onRefresh();
    }

    public void setBrandId(String brand_id) {
        this.brand_id = brand_id;
        onRefresh();
    }


    public void setSearchKeyAndCid(String key, String id) {
        this.searchKey = key;
        this.cid = id;
        onRefresh();
    }

    /**
     * These values are only stored and do not trigger a reload.
     */
    public void setVipAndSku(String is_vip, String sku_id) {
        this.is_vip = is_vip;
        this.sku_id = sku_id;
    }

    public void setIs_promotion(String is_promotion) {
        this.is_promotion = is_promotion;
    }

    /**
     * Builds a signed request body from the common header plus pageNo and pageSize, copies it into
     * a JSONObject, and posts it. The result is only logged.
     */
    private void test() {
        SortedMap<String, Object> header = getCommonHeader();
        header.put("pageNo", "1");
        header.put("pageSize", "20");
        // The sign is computed before the "sign" key is added, so the signature does not cover
        // itself.
        header.put("sign", createSign(header));
        String json = "";
        try {
            JSONObject object = new JSONObject();
            Iterator<Map.Entry<String, Object>> iterator = header.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                object.put(entry.getKey(), entry.getValue());
            }
            json = object.toString();
            LogUtils.e("====body:" + json);
            TXCLog.d("ActivityListFragmentAKC", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpURLClient.getInstance().postJson("https://open.aikucun.com/open/api/activity/v2/list/filter",
                json,
                new HttpURLClient.OnHttpCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.e("====result:" + result);
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * The TreeMap keeps keys sorted, so the serialized JSON has a stable key order. That JSON plus
     * a fixed suffix is Base64-encoded, then MD5-hashed and uppercased.
     */
    private String createSign(SortedMap<String, Object> header) {
        StringBuilder sb = new StringBuilder();
        sb.append(JSON.toJSONString(header));
        sb.append("appSecret");
        // base64转换
        String result64 = new String(Base64.encode(sb.toString().getBytes()));
        //md5
        result64 = Md5Util.encrypt(result64).toUpperCase();
        return result64;
    }

    /**
     * Returns a new sorted map holding fixed version, appKey and timestamp values, which callers
     * extend.
     */
    private SortedMap<String, Object> getCommonHeader() {
        SortedMap<String, Object> header = new TreeMap<>();
        header.put("version", "1.0");
        header.put("appKey", "appKey");
        header.put("timestamp", "1715911192000");
        return header;
    }
}
