/*
 * A bottom navigation bar that inflates one layout_tab_bottom view per tab entity into a
 * horizontal LinearLayout, giving each tab an equal share of the width. The selected index lives
 * in currentTab. setTabData, setCurrentTab and accepted taps all end in updateTabSelection, which
 * recolours every title and swaps every icon. Badges are the tv_tab_msg view inside each tab,
 * reached by child index, so they show only after setTabData has built the tabs.
 */
package com.ixvera.base.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.R;
import com.ixvera.base.widget.tablayout.listener.CustomTabEntity;
import com.ixvera.base.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 底部导航：每个标签有选中/未选中两个图标和标题，右上角可显示消息数（showMsg / hideMsg）。
 * 点另一个标签时先问 OnTabSelectListener.onTabSelect，返回 true 才切换。
 */
public class CommonTabLayout extends FrameLayout {
    /**
     * The tab views are held in the same order as tabEntities, so child i always matches entity i.
     */
    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    private final int textSelectColor;
    private final int textUnselectColor;
    private final float textSize;
    private final int iconWidth;
    private final int iconHeight;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout);
        textSelectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textSelectColor,
                context.getResources().getColor(R.color.theme_color));
        textUnselectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textUnselectColor, Color.parseColor("#666666"));
        textSize = ta.getDimension(R.styleable.CommonTabLayout_tl_textsize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        // Icons default to 24dp on each side when a size attribute is missing.
        int defIcon = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        iconWidth = ta.getDimensionPixelSize(R.styleable.CommonTabLayout_tl_iconWidth, defIcon);
        iconHeight = ta.getDimensionPixelSize(R.styleable.CommonTabLayout_tl_iconHeight, defIcon);
        ta.recycle();
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        tabEntities.clear();
        tabEntities.addAll(tabs);
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            // Inflating against the container with attachToRoot false resolves the layout without
            // adding it. The tab can then be added below with its own weight params.
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_bottom, tabsContainer, false);
            TextView title = tab.findViewById(R.id.tv_tab_title);
            title.setText(tabEntities.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            ImageView icon = tab.findViewById(R.id.iv_tab_icon);
            // The icon's layout params are edited before the tab is laid out, so the size takes
            // effect on the first layout.
            icon.getLayoutParams().width = iconWidth;
            icon.getLayoutParams().height = iconHeight;
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Zero width with weight 1 splits the bar evenly; for example, four tabs each get a
            // quarter.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // This keeps the selection valid when the new list is shorter. With five tabs and tab 4
        // selected, setting three tabs selects tab 0.
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * There is no range check here. An index outside the tabs leaves every tab unselected until a
     * valid one is set.
     */
    public void setCurrentTab(int index) {
        currentTab = index;
        updateTabSelection();
    }

    /**
     * 在 position 标签上显示消息数，超过 99 显示 "99+"。
     */
    public void showMsg(int position, int num) {
        TextView msg = msgView(position);
        if (msg != null) {
            // For example, 120 shows "99+", while zero and negative counts are shown as plain
            // numbers.
            msg.setText(num > 99 ? "99+" : String.valueOf(num));
            msg.setVisibility(VISIBLE);
        }
    }

    public void hideMsg(int position) {
        TextView msg = msgView(position);
        if (msg != null) {
            msg.setVisibility(GONE);
        }
    }

    private void onTabClick(int position) {
        // Tapping the already selected tab only notifies onTabReselect and never changes the
        // selection.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
        } else if (listener == null || listener.onTabSelect(position)) {
            setCurrentTab(position);
        }
    }

    private TextView msgView(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return tabsContainer.getChildAt(position).findViewById(R.id.tv_tab_msg);
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == currentTab;
            View tab = tabsContainer.getChildAt(i);
            // Setting the selected state lets state-list drawables inside the tab layout react.
            tab.setSelected(selected);
            ((TextView) tab.findViewById(R.id.tv_tab_title)).setTextColor(selected ? textSelectColor : textUnselectColor);
            CustomTabEntity entity = tabEntities.get(i);
            ((ImageView) tab.findViewById(R.id.iv_tab_icon)).setImageResource(
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
        }
    }
}
