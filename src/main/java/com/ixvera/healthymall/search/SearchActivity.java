/*
 * Search screen that keeps a per-user history of search terms, shows server-supplied discover
 * keywords and a recommended commodity grid, and lists suggestions while typing. History is a
 * string set stored under the current user id plus "_searchHistory". Each search and each row
 * delete reads that set, changes it, writes it back and updates historyAdapter. Every path that
 * runs a search (the search icon, the keyboard search action, taps on history, discover or
 * suggestion rows) fills tvContent and goes through onClick(ivSearch), which saves the term and
 * opens SearchResultActivity. getBottom serves both the suggestion list and the recommendation
 * grid, and lenovoSeq lets onClick make late suggestion responses be discarded.
 */
package com.ixvera.healthymall.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.healthymall.SearchRequestApi;
import com.ixvera.healthymall.mall_lib.CommodityDetActivity;
import com.ixvera.healthymall.mall_lib.adapter.HomeCommodityListAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.ixvera.healthymall.mall_lib.dialog.SpecificationPopup;
import com.ixvera.healthymall.search.adapter.SearchHistoryAdapter;
import com.ixvera.healthymall.search.adapter.SearchLenovoAdapter;
import com.ixvera.healthymall.search.bean.SearchHistoryBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.CommodityDetBean;
import com.ixvera.ui.base.bean.ListBean;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description: 搜索
 */
public class SearchActivity extends BaseActivity {

    @BindView(R2.id.tv_content)
    EditText tvContent;
    @BindView(R2.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R2.id.tv_noData)
    TextView tvNoData;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.iv_delete)
    ImageView ivDelete;
    @BindView(R2.id.rv_discover)
    RecyclerView rvDiscover;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.rv_lenovo)
    RecyclerView rvLenovo;
    /**
     * Rows in rvContent built from the saved history set; long press toggles each row's delete
     * button.
     */
    private SearchHistoryAdapter historyAdapter;
    /**
     * Commodity grid in rvRecommend, filled once by getBottom(null, false).
     */
    private HomeCommodityListAdapter listAdapter;
    /**
     * Same adapter type as the history list, but holds the keywords from keywordRecommend; its
     * first entry is the fallback term when the box is empty.
     */
    private SearchHistoryAdapter discoverAdapter;
    /**
     * Suggestion rows in rvLenovo, filled by getBottom(..., true) as the text changes.
     */
    private SearchLenovoAdapter lenovoAdapter;
    // Bumped when the suggestion list is dismissed; older suggestion responses are then ignored.
    private int lenovoSeq;

    /**
     * The layout supplies its own title row, rlTitle, so the base title bar is not loaded.
     */
    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViewsAndEvents() {
        addTopMargin(rlTitle);
        rvLenovo.setAdapter(lenovoAdapter=new SearchLenovoAdapter());
        lenovoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // setText also fires the text watcher, which sends a suggestion request with the
                // current sequence number; onClick then bumps lenovoSeq if the click passes the
                // throttle, so that response is dropped.
                tvContent.setText(lenovoAdapter.getData().get(position).getName());
                onClick(ivSearch);
            }
        });
        rvRecommend.setAdapter(listAdapter = new HomeCommodityListAdapter());
        rvRecommend.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(5), false));
        rvContent.setAdapter(historyAdapter = new SearchHistoryAdapter());
        // With no item animator, the notifyItemChanged and removeAt calls below redraw rows
        // without the default change animations.
        rvContent.setItemAnimator(null);
        rvDiscover.setAdapter(discoverAdapter = new SearchHistoryAdapter());
        // The stored value is read as a HashSet, so duplicate terms collapse and rows follow the
        // set's iteration order rather than the order of searches.
        Set<String> set = (Set<String>) SPObjectUtils.getInstance().getDataSet(
                AccountManger.getInstance().getUserId() + "_searchHistory",
                new TypeToken<HashSet<String>>() {
                }.getType());
        List<SearchHistoryBean> list = new ArrayList<>();
        for (String s : set) {
            list.add(new SearchHistoryBean(s));
        }
        historyAdapter.addNewData(list);
        // INVISIBLE hides the clear-all icon but keeps its layout space, unlike the GONE used for
        // the no-data text.
        if (set.isEmpty()) {
            tvNoData.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.INVISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);
        }
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                tvContent.setText(historyAdapter.getData().get(position).getContent());
                onClick(ivSearch);
            }
        });
        historyAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Flips only this row's showDel flag and rebinds that one row; returning true
                // consumes the press so no normal click follows.
                historyAdapter.getData().get(position).setShowDel(!historyAdapter.getData().get(position).isShowDel());
                historyAdapter.notifyItemChanged(position);
                return true;
            }
        });

        historyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    // Reads the set from storage again rather than using the adapter list, removes
                    // this row's text and saves it before removing the row; the empty state is set
                    // only once the set is empty.
                    Set<String> set = (Set<String>) SPObjectUtils.getInstance().getDataSet(
                            AccountManger.getInstance().getUserId() + "_searchHistory",
                            new TypeToken<HashSet<String>>() {
                            }.getType());
                    set.remove(historyAdapter.getData().get(position).getContent());
                    SPObjectUtils.getInstance().saveObject(AccountManger.getInstance().getUserId() + "_searchHistory", set);
                    historyAdapter.removeAt(position);
                    if (set.isEmpty()) {
                        tvNoData.setVisibility(View.VISIBLE);
                        ivDelete.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        tvContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onClick(ivSearch);
                    return true;
                }
                return false;
            }
        });

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the commodity detail screen with the tapped item's id under the key "id".
                bundle.putString("id", listAdapter.getData().get(position).getId());
                openActivity(CommodityDetActivity.class, bundle);
            }
        });
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_addCar) {
                    showAddCar();
                }
            }
        });
        discoverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                tvContent.setText(discoverAdapter.getData().get(position).getContent());
                onClick(ivSearch);
            }
        });
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, programmatic setText included, so each change sends a
                // suggestion request with the full current text, even when it is empty.
                String content = s.toString();
                getBottom(content,true);
            }
        });
        // Startup requests run once: discover keywords, then the recommendation grid with no
        // keyword.
        keywordRecommend();
        getBottom(null,false);
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Height 0 means the keyboard closed: suggestions are hidden only if the box is
                // empty. When it opens while suggestions are hidden, a request with a null keyword
                // refills them.
                if(height==0){
                    if(TextUtils.isEmpty(tvContent.getText().toString())){
                        rvLenovo.setVisibility(View.GONE);
                    }
                }else {
                    if(rvLenovo.getVisibility()==View.GONE){
                        getBottom(null,true);
                    }
                }
            }
        });

    }

    /**
     * Shows the specification popup through XPopup; the confirm callback only defers to the
     * listener's inherited onConfirm.
     */
    private void showAddCar() {
        new XPopup.Builder(SearchActivity.this)
                .asCustom(new SpecificationPopup(SearchActivity.this, null, false, new SpecificationPopup.SpecificationListener() {
                    @Override
                    public void onConfirm(CommodityDetBean.SkuBean skuData, int buyNnm) {
                        super.onConfirm(skuData, buyNnm);

                    }
                }))

                .show();
    }

    /**
     * Shared handler for the back, search and clear-history icons, also called directly by the
     * row, editor and suggestion listeners. ClickUtil.canClick drops throttled calls, and the
     * keyboard is hidden before any branch runs.
     */
    @OnClick({R2.id.iv_back, R2.id.iv_search, R2.id.iv_delete})
    public void onClick(View view) {
        if (!ClickUtil.canClick()) {
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_search) {
            String searchKey = tvContent.getText().toString().trim();
            // Empty or blank box falls back to the first discover keyword and shows it, e.g.
            // discover ["a","b"] searches "a". With no discover keywords either, the hint is
            // toasted and nothing is saved.
            if (TextUtils.isEmpty(searchKey)) {
                if (discoverAdapter != null && discoverAdapter.getData() != null && !discoverAdapter.getData().isEmpty()) {
                    searchKey = discoverAdapter.getData().get(0).getContent();
                    tvContent.setText(searchKey);
                }
            }
            if (TextUtils.isEmpty(searchKey)) {
                toast(tvContent.getHint().toString());
                return;
            }
            Set<String> set = (Set<String>) SPObjectUtils.getInstance().getDataSet(
                    AccountManger.getInstance().getUserId() + "_searchHistory",
                    new TypeToken<HashSet<String>>() {
                    }.getType());
            // Adding a term already in the set leaves it unchanged, so a repeated search is stored
            // once.
            set.add(searchKey);
            SPObjectUtils.getInstance().saveObject(AccountManger.getInstance().getUserId() + "_searchHistory", set);
            List<SearchHistoryBean> list = new ArrayList<>();
            for (String s : set) {
                list.add(new SearchHistoryBean(s));
            }
            // The history list is rebuilt from the whole saved set and the empty state cleared
            // before the result screen opens.
            historyAdapter.addNewData(list);
            tvNoData.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            bundle.putString("searchKey", searchKey);
            openActivity(SearchResultActivity.class, bundle);
            // Hides and empties the suggestions and bumps lenovoSeq, so suggestion responses still
            // in flight, such as the one fired by setText above, are ignored on arrival.
            rvLenovo.setVisibility(View.GONE);
            lenovoAdapter.clearData();
            lenovoSeq++;
        } else if (id == R.id.iv_delete) {
            showTwoBtnDialog("确定删除历史记录？", "取消", "确定", R.color.color_0B0B0B, new QuickActivity.IDialogListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    // Only the right button clears: it removes the history key through SPUtils,
                    // empties the adapter's list in place, redraws it and shows the empty state.
                    SPUtils.getInstance().remove(AccountManger.getInstance().getUserId() + "_searchHistory");
                    historyAdapter.getData().clear();
                    historyAdapter.notifyDataSetChanged();
                    tvNoData.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.INVISIBLE);
                    toast("删除成功");
                }
            });
        }
    }

    /**
     * 搜索发现
     */
    public void keywordRecommend() {
        // Each returned string becomes a SearchHistoryBean so the history adapter type can show
        // it; a null body or data, a finishing activity or a failure leaves the discover list as
        // it is.
        ProRequest.get(mActivity)
                .setUrl(SearchRequestApi.getUrl("/api/v1/5fceea0c36333"))
                .build()
                .postAsync(new ICallback<BaseBean<List<String>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<String>> data) {
                        if (isFinishing()) return;
                        if (data != null&&data.data!=null) {
                            List<SearchHistoryBean> list = new ArrayList<>();
                            for (String s : data.getData()) {
                                list.add(new SearchHistoryBean(s));
                            }
                            discoverAdapter.addNewData(list);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    /**
     * One request serves suggestions (isLenove true, goods_type 0) and the recommendation grid
     * (isLenove false, goods_type 2); keyword is sent as given, null included.
     */
    private void getBottom(String keyword,boolean isLenove) {
        // Captures the sequence at send time: sent at 3, a search moves lenovoSeq to 4, and the
        // suggestion response is dropped.
        final int seq = lenovoSeq;


        ProRequest.get(mActivity)
                .setUrl(SearchRequestApi.getUrl("/api/v1/5db113922d297"))
                .addParam("keyword",keyword)
                .addParam("goods_type",isLenove?0:2)
                .build()
                .getAsync(true,new ICallback<BaseBean<ListBean<CommodityListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<CommodityListBean>> data) {
                        if (isFinishing()) return;
                        // Only suggestion responses check the sequence; recommendation responses
                        // skip it.
                        if (isLenove && seq != lenovoSeq) return;
                        if (data.isSucc(false)) {
                            if(data.getData()!=null){
                                if(isLenove) {
                                    // A null or empty suggestion list hides rvLenovo; otherwise
                                    // the list is shown and the items handed to lenovoAdapter.
                                    if (data.getData() == null || data.getData().getData()==null|| data.getData().getData().isEmpty()) {
                                        rvLenovo.setVisibility(View.GONE);
                                    } else {
                                        rvLenovo.setVisibility(View.VISIBLE);
                                        lenovoAdapter.addNewData(data.getData().getData());
                                    }
                                }
                                else {

                                    listAdapter.addNewData(data.getData().getData());
                                }

                            }

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
