/*
 * Lists health-info categories as a row of tabs above a ViewPager that has one
 * HealthInfoListFragment per category. A single request made in initViewsAndEvents returns the
 * categories. Its result fills the tab adapter, builds the fragments in the same order, and picks
 * the starting page by matching the optional name from the bundle. Tab clicks and page swipes both
 * clear every isSelect, set the one at the position and redraw the row, so the tabs and pages stay
 * in step by index.
 */
package com.ixvera.healthymall.healthinfo;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.base.adapter.TabFragmentPagerAdapter;
import com.ixvera.healthymall.AppRequestApi;
import com.ixvera.healthymall.R;
import com.ixvera.healthymall.R2;
import com.ixvera.healthymall.healthinfo.adapter.HealthInfoTypeAdapter;
import com.ixvera.healthymall.healthinfo.bean.HealthInfoTypeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HealthInfoListActivity extends BaseActivity {

    @BindView(R2.id.rv_type)
    RecyclerView rvType;
    @BindView(R2.id.vp_content)
    ViewPager vpContent;

    private HealthInfoTypeAdapter typeAdapter;
    /**
     * name is optional; when it is empty or matches no category, the pager opens on the first
     * page.
     */
    private String name;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_health_info_list;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        name = bundle.getString("name");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("健康资讯");

        rvType.setAdapter(typeAdapter = new HealthInfoTypeAdapter());
        // With no item animator, the full notifyDataSetChanged on each selection redraws the row
        // without change animations.
        rvType.setItemAnimator(null);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Moving to a different page also fires onPageSelected, which repeats this marking and
            // scrolls the tab row.
            vpContent.setCurrentItem(position);

            for (HealthInfoTypeBean datum : typeAdapter.getData()) {
                datum.isSelect = false;
            }
            typeAdapter.getData().get(position).isSelect = true;
            typeAdapter.notifyDataSetChanged();
        });
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                for (HealthInfoTypeBean datum : typeAdapter.getData()) {
                    datum.isSelect = false;
                }
                typeAdapter.getData().get(position).isSelect = true;
                typeAdapter.notifyDataSetChanged();
                // Keeps the selected tab in view when the page changes by swiping.
                rvType.smoothScrollToPosition(position);
            }
        });

        getHealthType();

    }

    private void getHealthType() {
        ProRequest.get(mActivity)
                .setUrl(AppRequestApi.getUrl("/api/v1/5f4a1ca007cd7"))
                .build()
                .postAsync(new ICallback<BaseBean<List<HealthInfoTypeBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<HealthInfoTypeBean>> data) {
                        if (isFinishing()) {
                            return;
                        }
                        if (null != data && data.isSucc() && null != data.data) {
                            typeAdapter.addNewData(data.data);
                            int index = 0;
                            List<Fragment> fragments = new ArrayList<>();
                            // Tabs and fragments come from the same list in the same order, so tab
                            // i and page i show the same category.
                            for (int i = 0; i < data.data.size(); i++) {
                                HealthInfoTypeBean datum = data.data.get(i);
                                // If several categories share the name, index ends at the last
                                // one; for example, matches at 1 and 3 give index 3.
                                if(!TextUtils.isEmpty(name) && name.equals(datum.name)){
                                    index=i;
                                    datum.isSelect = true;
                                }
                                fragments.add(new HealthInfoListFragment(datum.id));
                            }
                            // The tab the pager opens on is marked: the match for a given name, else
                            // the first.
                            if (!data.data.isEmpty()) {
                                data.data.get(index).isSelect = true;
                                typeAdapter.notifyDataSetChanged();
                            }
                            // The pager adapter is set only after every fragment exists; with an
                            // empty list it has no pages and index stays 0.
                            vpContent.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
                            vpContent.setCurrentItem(index);

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

}
