/*
 * Shows a two-pane category browser. On lazy init it fetches a list of CommodityTypeBean once,
 * fills the left list, marks the first entry selected and shows that entry's children on the
 * right. Tapping a left entry moves the isSelect flag kept in the beans and replaces the right
 * list with the tapped entry's children. The right adapter calls back into onItemClick with a
 * parent and child position, and that opens one of two routes depending on the parent entry's name
 * or id.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.R2;
import com.ixvera.healthymall.mall_lib.adapter.CommodityTypeLeftAdapter;
import com.ixvera.healthymall.mall_lib.adapter.CommodityTypeRightAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityTypeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * description: 商品大类型fragment
 */
public class CommodityTypeFragment extends BaseFragment implements CommodityTypeRightAdapter.OnClickListener {

    @BindView(R2.id.tv_bar)
    TextView tvBar;
    @BindView(R2.id.rv_leftType)
    RecyclerView rvLeftType;
    @BindView(R2.id.rv_rightType)
    RecyclerView rvRightType;

    private CommodityTypeLeftAdapter leftAdapter;

    private CommodityTypeRightAdapter rightAdapter;

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        getTypeData();
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        addTopMargin(tvBar);
        // With no item animator, notifyItemChanged rebinds the row without a change animation.
        rvLeftType.setItemAnimator(null);
        rvLeftType.setAdapter(leftAdapter = new CommodityTypeLeftAdapter());
        // The fragment is handed to the right adapter as its listener, so taps on child items come
        // back to onItemClick below.
        rvRightType.setAdapter(rightAdapter = new CommodityTypeRightAdapter(this));
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // A single pass clears the old selection and sets the new one. For example, with
                // entry 1 selected, tapping entry 3 deselects 1 at j=1 and selects 3 at j=3.
                // Tapping the selected entry returns at its own index before anything changes.
                for (int j = 0; j < leftAdapter.getData().size(); j++) {
                    CommodityTypeBean leftDataBean = leftAdapter.getData().get(j);
                    if (leftDataBean.isSelect()) {
                        if (i == j) {
                            return;
                        }
                        leftDataBean.setSelect(false);
                        leftAdapter.notifyItemChanged(j);
                    } else {
                        if (i == j) {
                            leftDataBean.setSelect(true);
                            leftAdapter.notifyItemChanged(j);
                            // Only a newly selected entry loads its children into the right list,
                            // which then scrolls back to its first row.
                            rightAdapter.addNewData(leftAdapter.getData().get(i).getChild());
                            rvRightType.smoothScrollToPosition(0);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_commodity_type;
    }

    private void getTypeData() {
        ProRequest.get(mActivity)
                .setUrl(MallRequestApi.getUrl("/api/v1/5da6e49d7373a"))
                .build()
                .postAsync(new ICallback<BaseBean<List<CommodityTypeBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<CommodityTypeBean>> result) {
                        // The reply can arrive after the fragment has been detached; returning
                        // early keeps it from updating the adapters.
                        if (isDetached() || !isAdded()) {
                            return;
                        }
                        // A null list is ignored. Otherwise the first entry is marked selected
                        // before the list reaches the left adapter, so it is drawn selected, and
                        // its children fill the right pane.
                        if (result.isSucc() && result.data != null) {
                            if (!result.data.isEmpty()) {
                                result.data.get(0).setSelect(true);
                                rightAdapter.addNewData(result.data.get(0).getChild());
                            }
                            leftAdapter.addNewData(result.data);
                        }
                    }

                    // A failed request leaves both lists as they are, and nothing here retries it.
                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void onItemClick(int parentPosition, int childPosition) {
        LogUtils.e("CommodityTypeFragment", "sortId:" + rightAdapter.getData().get(parentPosition).getChild().get(childPosition).getId());
        String name = rightAdapter.getData().get(parentPosition).getName();
        String id = rightAdapter.getData().get(parentPosition).getId();
        // Because && binds tighter than ||, this reads as (name non-empty and equal to the given
        // name) or (id non-empty and equal to "79"), both taken from the parent entry. A match
        // opens the activity-list route with the child's aid and name; anything else opens the
        // search route with the child's id.
        if(!TextUtils.isEmpty(name)&&name.equals("众购百货")||!TextUtils.isEmpty(id)&&id.equals("79")){
            Bundle bundle = new Bundle();
            bundle.putString("aid", rightAdapter.getData().get(parentPosition).getChild().get(childPosition).getAid());
            bundle.putString("title",rightAdapter.getData().get(parentPosition).getChild().get(childPosition).getName());
            routeActivity("/search/ActivityListActivityAkc",bundle);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("sortId", rightAdapter.getData().get(parentPosition).getChild().get(childPosition).getId());
            routeActivity("/search/SearchResultActivity",bundle);
        }
    }
}
