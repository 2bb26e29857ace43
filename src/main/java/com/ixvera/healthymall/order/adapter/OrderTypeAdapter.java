/*
 * Shows the order-type tabs. The selected tab gets the theme text color and a visible indicator,
 * while the others get grey text with the indicator invisible, so it still takes up space.
 * setSelected moves the selection and remembers the previous index so it can clear the old tab.
 */
package com.ixvera.healthymall.order.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.order.R;
import com.ixvera.healthymall.order.bean.OrderTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 订单类型
 */
public class OrderTypeAdapter extends CommonQuickAdapter<OrderTypeBean> {
	/**
	 * Holds -1 until the first selection.
	 */
	private int curSelected = -1;

	public OrderTypeAdapter() {
		super(R.layout.item_order_type);
	}

	@Override
	protected void convert(BaseViewHolder helper, OrderTypeBean item) {
		helper.setText(R.id.tv_type, item.getTitle());
		if (item.isSelected) {
			helper.setTextColorRes(R.id.tv_type, R.color.theme_color)
					.setVisible(R.id.tv_type_view, true);
		} else {
			helper.setTextColorRes(R.id.tv_type, R.color.color_666666)
					.setVisible(R.id.tv_type_view, false);
		}
	}

	public void setSelected(int selectedposition) {
		// An index past the end is ignored; with 5 tabs, setSelected(5) does nothing. Selecting
		// the current tab again only redraws the list.
		if (getData().size() > selectedposition) {
			getData().get(selectedposition).isSelected = true;
			if (curSelected != -1 && selectedposition != curSelected) {
				getData().get(curSelected).isSelected = false;
			}
			curSelected = selectedposition;
			notifyDataSetChanged();
		}
	}
}
