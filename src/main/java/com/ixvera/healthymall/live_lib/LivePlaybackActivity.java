/*
 * Shows anchors as selectable tags with the chosen anchor's playbacks below. initViewsAndEvents
 * sets up the tag list and fetches the anchors, and the first successful response selects index 0.
 * Every tag tap then goes through select, which marks one tag and swaps in a new
 * LivePlayBackFragment for that anchor. The selection state lives only in the adapter items'
 * isSelect flags.
 */
package com.ixvera.healthymall.live_lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvera.healthymall.live_lib.adapter.LivePlayBackTypeAdapter;
import com.ixvera.healthymall.live_lib.bean.LiveListBean;
import com.ixvera.healthymall.live_lib.fragment.LivePlayBackFragment;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;

/**
 * 直播回放：上方为主播标签，下方为所选主播的回放
 */
public class LivePlaybackActivity extends BaseActivity {

    private LivePlayBackTypeAdapter typeAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_live_playback;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("直播回放");
        RecyclerView rvType = findViewById(R.id.rv_type);
        rvType.setAdapter(typeAdapter = new LivePlayBackTypeAdapter());
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                select(position);
            }
        });
        getAnchors();
    }

    /**
     * Sets the flag true only at position and false on every other item. For example, with 3
     * anchors and position 1 the flags become false, true, false. position must lie within the
     * adapter's data, since it is also used to pick the fragment's anchor.
     */
    private void select(int position) {
        for (int i = 0; i < typeAdapter.getData().size(); i++) {
            typeAdapter.getData().get(i).setSelect(i == position);
        }
        typeAdapter.notifyDataSetChanged();
        // replace removes the previous anchor's fragment from fl_content. commitAllowingStateLoss
        // lets the swap go through even if it runs after the activity state is saved, such as from
        // the network callback.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new LivePlayBackFragment(typeAdapter.getData().get(position)))
                .commitAllowingStateLoss();
    }

    /**
     * 主播列表
     */
    private void getAnchors() {
        // Asks for page 1 with 100 rows in a single call, and no further page is fetched, so at
        // most 100 anchor tags appear.
        ProRequest.get(mActivity).setUrl(LiveRequestApi.getUrl(LiveRequestApi.URL_ANCHOR_LIST))
                .addParam("page", 1)
                .addParam("list_rows", 100)
                .build()
                .postAsync(true, new ICallback<BaseBean<ListBean<LiveListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<LiveListBean>> response) {
                        // Drops a response that arrives while the activity is finishing, so select
                        // does not commit a fragment into a closing screen.
                        if (isFinishing()) {
                            return;
                        }
                        // A failed, missing or empty result leaves the tag list empty and no
                        // fragment in fl_content. onFail leaves the screen the same way.
                        if (response.isSucc() && response.getData() != null && !response.getData().getList().isEmpty()) {
                            typeAdapter.setList(response.getData().getList());
                            select(0);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
