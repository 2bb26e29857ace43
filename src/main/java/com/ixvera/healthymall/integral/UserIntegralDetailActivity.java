/*
 * Shows a points history screen with three tabs. One ViewPager holds three
 * ClassIntegralListFragment pages, created with indexes 0, 1 and 2. Tapping a tab header and
 * swiping both lead to the same two steps: tabLayout styles the headers, and getStartEnd pushes
 * the current date range to the visible page. The date range lives in start_data and end_data,
 * which only the calendar dialog opened from the title bar's right icon sets, and all three tabs
 * share it. A page receives the range only when it becomes current or when the dialog returns, and
 * initView must run before any of those callbacks can fire.
 */
package com.ixvera.healthymall.integral;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.healthymall.wallet.R;
import com.ixvera.healthymall.wallet.R2;
import com.ixvera.healthymall.wallet.dialog.CalendarScreenDialog;
import com.ixvera.ui.base.BaseActivity;

/**
 * 积分明细
 */
public class UserIntegralDetailActivity extends BaseActivity {

    @BindView(R2.id.v_synopsis_view)
    View vSynopsisView;
    @BindView(R2.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R2.id.v_lesson_view)
    View vLessonView;
    @BindView(R2.id.tv_lesson)
    TextView tvLesson;
    @BindView(R2.id.v_assess_view)
    View vAssessView;
    @BindView(R2.id.tv_assess)
    TextView tvAssess;
    @BindView(R2.id.vp_content)
    ViewPager vpContent;
    /**
     * Holds the pages in the order they are added, so adapter position 0, 1 and 2 matches the
     * index passed to getInstance.
     */
    private BaseFragmentAdapter mFragmentAdapter;

    /**
     * Kept as fields so getStartEnd can reach each page directly; they stay null until initView
     * assigns them.
     */
    private ClassIntegralListFragment fragment,fragment2,fragment3;

    /**
     * 起始时间和结束时间
     */
    private String start_data = "",end_data ="";
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("积分明细");
        // Each tap on the right icon builds a new CalendarScreenDialog; its callback stores the
        // chosen range and refreshes only the page currently shown.
        actionBar.setRightRes(R.mipmap.ic_date_icon).setRightImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CalendarScreenDialog dialog = new CalendarScreenDialog(mActivity);
                dialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {

                    @Override
                    public void OnCalendarListener(String start, String tempEndTime) {
                        start_data=start;
                        end_data=tempEndTime;
                        // The other tabs keep their earlier range until they are next selected,
                        // when onPageSelected or setClick calls getStartEnd with the stored
                        // values.
                        getStartEnd();
                    }
                });
                dialog.show();
            }
        });
        initView();
    }

    private void initView() {
        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        vpContent.setAdapter(mFragmentAdapter);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping moves the highlight and hands the stored range to the new page; for
                // example, reaching position 1 calls fragment2.setStartEnd(start_data, end_data).
                tabLayout(position);
                getStartEnd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        fragment=ClassIntegralListFragment.getInstance(0);
        fragment2=ClassIntegralListFragment.getInstance(1);
        fragment3=ClassIntegralListFragment.getInstance(2);
        mFragmentAdapter.add(fragment);
        mFragmentAdapter.add(fragment2);
        mFragmentAdapter.add(fragment3);
        mFragmentAdapter.notifyDataSetChanged();
        // Three pages kept on each side is more than any page of three can have, so every fragment
        // stays created while the user switches tabs.
        vpContent.setOffscreenPageLimit(3);
    }

    @OnClick({R2.id.ll_synopsis, R2.id.ll_lesson, R2.id.ll_assess})
    public void setClick(View view) {
        // Each header maps to a fixed index: ll_synopsis to 0, ll_lesson to 1 and ll_assess to 2.
        // getStartEnd is called here directly, so every tap refreshes the page, including a tap on
        // the tab that is already current.
        int i = view.getId();
        if (i == R.id.ll_synopsis) {
            tabLayout(0);
            vpContent.setCurrentItem(0);
            getStartEnd();
        } else if (i == R.id.ll_lesson) {
            tabLayout(1);
            vpContent.setCurrentItem(1);
            getStartEnd();
        } else if (i == R.id.ll_assess) {
            tabLayout(2);
            vpContent.setCurrentItem(2);
            getStartEnd();
        }

    }

    /**
     * 用于刷新数据
     */
    private void getStartEnd(){
        // Reads the ViewPager's current index rather than a stored tab, so the range always goes
        // to the visible page; an index outside 0 to 2 refreshes nothing.
        if(vpContent.getCurrentItem()==0){
            fragment.setStartEnd(start_data,end_data);
        }else if(vpContent.getCurrentItem()==1){
            fragment2.setStartEnd(start_data,end_data);
        }else if(vpContent.getCurrentItem()==2){
            fragment3.setStartEnd(start_data,end_data);
        }

    }

    /**
     * Exactly one header is highlighted: its text takes theme_color and its underline view is
     * VISIBLE. The other two get #666666 text and INVISIBLE underlines, which still take up layout
     * space. Any other position leaves all headers unchanged.
     */
    private void tabLayout(int position) {
        if (position == 0) {
            tvSynopsis.setTextColor(getResources().getColor(R.color.theme_color));
            vSynopsisView.setVisibility(View.VISIBLE);
            tvLesson.setTextColor(Color.parseColor("#666666"));
            vLessonView.setVisibility(View.INVISIBLE);
            tvAssess.setTextColor(Color.parseColor("#666666"));
            vAssessView.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            tvSynopsis.setTextColor(Color.parseColor("#666666"));
            vSynopsisView.setVisibility(View.INVISIBLE);
            tvLesson.setTextColor(getResources().getColor(R.color.theme_color));
            vLessonView.setVisibility(View.VISIBLE);
            tvAssess.setTextColor(Color.parseColor("#666666"));
            vAssessView.setVisibility(View.INVISIBLE);
        } else if (position == 2) {
            tvSynopsis.setTextColor(Color.parseColor("#666666"));
            vSynopsisView.setVisibility(View.INVISIBLE);
            tvLesson.setTextColor(Color.parseColor("#666666"));
            vLessonView.setVisibility(View.INVISIBLE);
            tvAssess.setTextColor(getResources().getColor(R.color.theme_color));
            vAssessView.setVisibility(View.VISIBLE);
        }
    }
}
