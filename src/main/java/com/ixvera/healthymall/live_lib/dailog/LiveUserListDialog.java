/*
 * Bottom sheet with a paged, searchable list of a room's viewers. Showing it, editing the search
 * box and pull-to-refresh all reset page to 1 and reload; load-more raises page and appends.
 * getUsers sends room_id, the current search text and page. Its callback both fills the adapter
 * and ends the refresh or load-more state. A tapped viewer goes to OnUserClickListener.
 */
package com.ixvera.healthymall.live_lib.dailog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvera.healthymall.live_lib.LiveRequestApi;
import com.ixvera.healthymall.live_lib.R;
import com.ixvera.healthymall.live_lib.R2;
import com.ixvera.healthymall.live_lib.adapter.LiveUserListAdapter;
import com.ixvera.healthymall.live_lib.socket.bean.LiveUserBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 直播间观众列表（可按昵称搜索）
 */
public class LiveUserListDialog extends BottomPopupView implements OnRefreshLoadMoreListener {

    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private final String roomId;
    private final OnUserClickListener listener;
    private LiveUserListAdapter listAdapter;
    /**
     * Holds the page last requested. onRefresh sets it to 1 and onLoadMore adds one before
     * fetching. A failed load-more takes it back, so the next attempt asks for the same page
     * again.
     */
    private int page = 1;

    public interface OnUserClickListener {
        void onUserClick(LiveUserBean user);
    }

    public LiveUserListDialog(@NonNull Context context, String roomId, OnUserClickListener listener) {
        super(context);
        this.roomId = roomId;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_live_user_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before the fields below are used. It fills ivClose, etSearch, rvContent and
        // srlRefresh and wires the iv_close click to onClick.
        ButterKnife.bind(this);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        rvContent.setAdapter(listAdapter = new LiveUserListAdapter());
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener may be null; a tap then does nothing.
                if (listener != null) {
                    listener.onUserClick(listAdapter.getData().get(position));
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads from page 1 with the box's current text, with no delay
                // between keystrokes.
                onRefresh(srlRefresh);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Each show reloads page 1, so reopening the sheet refreshes the list.
        onRefresh(srlRefresh);
    }

    @OnClick(R2.id.iv_close)
    void onClick() {
        dismiss();
    }

    private void getUsers() {
        // The keyword is read when the request is built, so each request carries the search text
        // as it stood at that moment.
        ProRequest.get(getContext())
                .setUrl(LiveRequestApi.getUrl(LiveRequestApi.URL_ROOM_USERS))
                .addParam("room_id", roomId)
                .addParam("keyword", etSearch.getText().toString())
                .addParam("page", page)
                .build()
                .postAsync(true, new ICallback<BaseBean<ListBean<LiveUserBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<LiveUserBean>> data) {
                        // Skips the response when the bound views are not set.
                        if (srlRefresh == null) {
                            return;
                        }
                        // succ needs both the success flag and a body, so a successful reply
                        // without data counts as a failure.
                        boolean succ = data.isSucc() && data.getData() != null;
                        if (succ) {
                            // Page 1 replaces the list, as after a refresh or a new search. Later
                            // pages append to it.
                            if (page == 1) {
                                listAdapter.setList(data.getData().getList());
                            } else {
                                listAdapter.addData(data.getData().getList());
                            }
                        }
                        // Page 1 always ends the refresh with the result. On a later page, an
                        // empty successful list ends load-more with no more data; otherwise
                        // load-more ends with the result, and a failure steps page back. For
                        // example, if a load-more for page 3 fails, page returns to 2, and the
                        // next pull asks for page 3 again.
                        if (page == 1) {
                            srlRefresh.finishRefresh(succ);
                        } else if (succ && data.getData().getList().isEmpty()) {
                            srlRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            if (!succ) {
                                page--;
                            }
                            srlRefresh.finishLoadMore(succ);
                        }
                        // Set after every reply, so an empty list shows the no-data layout.
                        listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A transport failure on page 1 leaves page at 1; on a later page it steps
                        // back, as a failed reply does. Both finish calls are made because either
                        // state may be the active one.
                        if (page > 1) {
                            page--;
                        }
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh(false);
                            srlRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments before fetching, so getUsers sends the next page.
        page++;
        getUsers();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getUsers();
    }
}
