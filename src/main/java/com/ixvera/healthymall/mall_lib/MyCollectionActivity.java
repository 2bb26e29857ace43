/*
 * Shows the user's collections in a ViewPager with a commodity header and an article header, plus
 * an edit mode. The title bar's right text switches edit mode by showing or hiding the edit bar
 * and telling the commodity fragment. The delete and select-all buttons in that bar forward to the
 * same fragment. Header taps and page swipes both go through onClick, which moves the pager and
 * recolors the headers.
 */
package com.ixvera.healthymall.mall_lib;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.adapter.TabFragmentPagerAdapter;
import com.ixvera.healthymall.mall_lib.fragment.CollectionCommodityFragment;
import com.ixvera.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {

    @BindView(R2.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R2.id.tv_commodityLine)
    View tvCommodityLine;
    @BindView(R2.id.rl_commodity)
    RelativeLayout rlCommodity;
    @BindView(R2.id.tv_article)
    TextView tvArticle;
    @BindView(R2.id.tv_articleLine)
    View tvArticleLine;
    @BindView(R2.id.rl_article)
    RelativeLayout rlArticle;
    @BindView(R2.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R2.id.vp_content)
    ViewPager vpContent;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.tv_selectAll)
    TextView tvSelectAll;
    /**
     * The only fragment added to fragmentList, and the one that edit mode, delete and select-all
     * act on.
     */
    private CollectionCommodityFragment collectionCommodityFragment;

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的收藏");
        actionBar.setRightText("编辑")
                .setRightTextColorRes(R.color.theme_color)
                .setRightTxtOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The edit bar's visibility is the edit-mode state: visible means editing,
                        // so this press ends it and the right text goes back to "编辑"; otherwise
                        // editing starts and the text becomes "完成".
                        if (rlEdit.getVisibility() == View.VISIBLE) {//完成
                            actionBar.setRightText("编辑");
                            rlEdit.setVisibility(View.GONE);
                            collectionCommodityFragment.setEdit(false);
                        } else {
                            actionBar.setRightText("完成");
                            rlEdit.setVisibility(View.VISIBLE);
                            collectionCommodityFragment.setEdit(true);
                            // Entering edit mode resets the select-all button's left drawable to
                            // the unchecked icon, whatever state it was left in.
                            tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_checkbox_normal, 0, 0, 0);
                        }
                    }
                });
        fragmentList.add(collectionCommodityFragment = new CollectionCommodityFragment());
        // The fragment gets the select-all TextView before the adapter is set, so it already holds
        // the view when the pager creates its page.
        collectionCommodityFragment.setSelectAll(tvSelectAll);
        vpContent.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Swipes are routed through onClick with the matching header view so the header colors
        // follow the page: position 0 selects the commodity header, and any other position selects
        // the article header.
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    onClick(rlCommodity);
                } else {
                    onClick(rlArticle);
                }
            }
        });
    }

    /**
     * Calls the fragment's onResume directly each time this activity resumes; the null check
     * covers a resume before the field has been assigned.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (collectionCommodityFragment != null) {
            collectionCommodityFragment.onResume();
        }
    }

    /**
     * Also called from the page listener with the header views. A header branch sets the pager
     * item, then gives the chosen header the theme color with a visible underline, and the other
     * header gray with an INVISIBLE underline that still keeps its space.
     */
    @OnClick({R2.id.rl_commodity, R2.id.rl_article, R2.id.tv_delete, R2.id.tv_selectAll})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_commodity) {
            vpContent.setCurrentItem(0);
            tvCommodity.setTextColor(getResources().getColor(R.color.theme_color));
            tvCommodityLine.setVisibility(View.VISIBLE);

            tvArticle.setTextColor(getResources().getColor(R.color.color_666666));
            tvArticleLine.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.rl_article) {
            vpContent.setCurrentItem(1);
            tvCommodity.setTextColor(getResources().getColor(R.color.color_666666));
            tvCommodityLine.setVisibility(View.INVISIBLE);

            tvArticle.setTextColor(getResources().getColor(R.color.theme_color));
            tvArticleLine.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.tv_delete) {//删除
            if (collectionCommodityFragment != null) {
                collectionCommodityFragment.delete();
            }
        } else if (view.getId() == R.id.tv_selectAll) {//全选
            if (collectionCommodityFragment != null) {
                collectionCommodityFragment.upSelectAll();
            }
        }
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }
}
