/*
 * Shows the user's shopping cart, with a paged two-column grid of recommended goods below it. The
 * cart list is fetched only for a logged-in user, and its rows live in cartAdapter. Taps change a
 * row's select flag, quantity or SKU in place, send the change to the server, and call upSelect to
 * recompute the selected count and total. The isManage flag switches the bottom bar between
 * checkout and delete/move-to-favorites actions. The recommendation grid shares the page counter
 * with the refresh layout: onRefresh resets it to 1 and onLoadMore advances it before each
 * request.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.MoneyUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.R2;
import com.ixvera.healthymall.mall_lib.ShoppingCartClearingActivity;
import com.ixvera.healthymall.mall_lib.adapter.HomeCommodityListAdapter;
import com.ixvera.healthymall.mall_lib.adapter.ShoppingCartAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.ixvera.healthymall.mall_lib.bean.ShoppingCartListBean;
import com.ixvera.healthymall.mall_lib.dialog.SpecificationPopup;
import com.ixvera.healthymall.mall_lib.event.RefrelsShoppingCartEvent;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseFragment;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.CommodityDetBean;
import com.ixvera.ui.base.bean.ListBean;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own refresh/load-more listener, so pull-to-refresh reloads both the cart and the
 * recommendation grid.
 */
public class ShoppingCartFragment extends BaseFragment implements OnRefreshLoadMoreListener
{

	@BindView(R2.id.rl_bar)
	RelativeLayout rlBar;
	@BindView(R2.id.tv_manage)
	TextView tvManage;
	@BindView(R2.id.rv_content)
	RecyclerView rvContent;
	@BindView(R2.id.tv_selectAll)
	TextView tvSelectAll;
	@BindView(R2.id.rv_recommend)
	RecyclerView rvRecommend;
	@BindView(R2.id.ll_buy)
	LinearLayout llBuy;
	@BindView(R2.id.tv_collect)
	TextView tvCollect;
	@BindView(R2.id.tv_buy)
	TextView tvBuy;
	@BindView(R2.id.tv_delete)
	TextView tvDelete;
	@BindView(R2.id.srl_refresh)
	SmartRefreshLayout srlRefresh;

	/**
	 * Holds the cart rows; select, num, sku and price fields are changed directly on these beans
	 * and later read by upSelect, delCart, addCollect and checkGoodsNum.
	 */
	protected ShoppingCartAdapter cartAdapter;
	private HomeCommodityListAdapter listAdapter;
	/**
	 * True while manage mode is on. Quantity buttons and the SKU picker ignore taps then, but row
	 * checkboxes still toggle.
	 */
	private boolean isManage = false;
	@BindView(R2.id.tv_price)
	TextView tvPrice;
	@BindView(R2.id.tv_price_sy)
	TextView tvPriceSy;
	@BindView(R2.id.tv_price_title)
	TextView tvPriceTitle;
	/**
	 * The SKU popup now in use; each showSkuDialog call replaces it, after dismissing it if it is
	 * still showing.
	 */
	private BasePopupView specificationPopup;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_shopping_cart;
	}

	/**
	 * Runs the same path as a pull-to-refresh: page goes back to 1, the cart reloads and the first
	 * recommendation page is fetched.
	 */
	@Override
	public void lazyInit(View view, Bundle savedInstanceState) {
		onRefresh(srlRefresh);
	}

	@Override
	protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
		addTopMargin(rlBar);

		// The decoration's span count of 2 must match the GridLayoutManager span count on the next
		// line, or the 5dp gaps land on the wrong columns.
		rvRecommend.addItemDecoration(
				new GridSpacingItemDecoration(2, ConvertUtils.dp2px(5), false));
		rvRecommend.setLayoutManager(new GridLayoutManager(getContext(), 2));
		rvRecommend.setAdapter(listAdapter = new HomeCommodityListAdapter());
		listAdapter.setOnItemClickListener((adapter, itemView, position) -> {
			Bundle bundle = new Bundle();
			bundle.putString("id", listAdapter.getData().get(position).getId());
			routeActivity("/mall/CommodityDetActivity", bundle);
		});


		// No item animator, so the payload updates below ("number", "check") redraw a row without
		// a change animation.
		rvContent.setItemAnimator(null);
		rvContent.setAdapter(cartAdapter = new ShoppingCartAdapter());
		cartAdapter.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
									@NonNull View view, int position) {
				Bundle bundle = new Bundle();
				// goods_id is turned into a String under the same "id" key the recommendation grid
				// uses for the detail route.
				bundle.putString("id", String.valueOf(
						cartAdapter.getData().get(position).getGoods_id()));
				routeActivity("/mall/CommodityDetActivity", bundle);
			}
		});
		cartAdapter.setOnItemChildClickListener(new OnItemChildClickListener()
		{
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
										 @NonNull View view, int position) {
				ShoppingCartListBean bean = cartAdapter.getData().get(position);
				int id = view.getId();
				if (id == R.id.tv_specificationMore)
				{
					if (!ClickUtil.canClick())
					{
						return;
					}
					if (isManage)
					{
						return;
					}
					// Goods detail is loaded lazily: the first tap fetches it through getDet,
					// which caches it on the row and then opens the picker; later taps open the
					// picker at once.
					if (bean.getCommodityDetBean() == null)
					{
						getDet(position);
					}
					else
					{
						showSkuDialog(position);
					}
				}
				else if (id == R.id.iv_jian)
				{
					if (isManage)
					{
						return;
					}
					// The quantity never drops below 1. At num 1 nothing changes locally, but
					// setCartNum still sends the current num of 1.
					if (bean.getNum() > 1)
					{
						bean.setNum(bean.getNum() - 1);
						cartAdapter.notifyItemChanged(position, "number");

						upSelect();
					}
					setCartNum(cartAdapter.getData().get(position));
				}
				else if (id == R.id.iv_jia)
				{
					if (isManage)
					{
						return;
					}
					// The quantity is capped at the row's stock; with num 3 and stock 3 the count
					// stays 3 and the same value is re-sent.
					if (bean.getNum() < cartAdapter.getData().get(position).getStock())
					{
						bean.setNum(bean.getNum() + 1);
						cartAdapter.notifyItemChanged(position, "number");

						upSelect();
					}
					setCartNum(cartAdapter.getData().get(position));
				}
				else if (id == R.id.iv_check)
				{
					// After the toggle, the select-all icon is recomputed from the whole list, so
					// unchecking one row clears it.
					bean.setSelect(!bean.isSelect());
					cartAdapter.notifyItemChanged(position, "check");

					tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
							cartAdapter.isSelectAll() ? R.mipmap.icon_checkbox_checked
									: R.mipmap.icon_checkbox_normal, 0, 0, 0);

					upSelect();
				}
			}
		});
		srlRefresh.setOnRefreshLoadMoreListener(this);
	}

	/**
	 * Opens the SKU picker with the cached detail and the row's current num. A non-null SKU on
	 * confirm is written into the row (id, name, price, num) and sent with editCart. A null SKU
	 * only refreshes the total and the row.
	 */
	private void showSkuDialog(int position) {
		// 避免多次重复弹出对话框
		if (specificationPopup != null && specificationPopup.isShow())
		{
			specificationPopup.dismiss();
		}
		specificationPopup = new XPopup.Builder(getContext()).asCustom(
				new SpecificationPopup(getContext(),
						cartAdapter.getData().get(position).getCommodityDetBean(), false,
						"确认选择", cartAdapter.getData().get(position).getNum(),
						new SpecificationPopup.SpecificationListener()
						{
							@Override
							public void onConfirm(CommodityDetBean.SkuBean sku, int num) {
								if (sku != null)
								{
									cartAdapter.getData().get(position).setSku_id(sku.getSku_id());
									cartAdapter.getData().get(position).setSku_name(sku.getKey_name());
									cartAdapter.getData().get(position).setShop_price(sku.getShop_price());
									cartAdapter.getData().get(position).setNum(num);
									editCart(sku, position);
								}

								// The total is recomputed after the new price and num are stored,
								// so the bottom bar shows the chosen SKU's cost.
								upSelect();
								cartAdapter.notifyItemChanged(position);
								specificationPopup.dismiss();
							}
						}));
		specificationPopup.show();
	}

	@OnClick({R2.id.tv_collect, R2.id.tv_selectAll, R2.id.tv_manage, R2.id.tv_buy, R2.id.tv_delete})
	public void onClick(View view) {
		int id = view.getId();
		// Toggles manage mode by swapping which bottom-bar views are visible. Leaving it calls
		// upSelect so the count and total match any checkbox changes made meanwhile.
		if (id == R.id.tv_manage)
		{
			if (isManage)
			{
				isManage = false;
				tvManage.setText("管理");

				tvCollect.setVisibility(View.GONE);
				tvDelete.setVisibility(View.GONE);

				tvPriceTitle.setVisibility(View.VISIBLE);
				tvPriceSy.setVisibility(View.VISIBLE);
				tvPrice.setVisibility(View.VISIBLE);
				tvBuy.setVisibility(View.VISIBLE);

				upSelect();
			}
			else
			{
				isManage = true;
				tvManage.setText("完成");

				tvCollect.setVisibility(View.VISIBLE);
				tvDelete.setVisibility(View.VISIBLE);

				tvPriceTitle.setVisibility(View.GONE);
				tvPriceSy.setVisibility(View.GONE);
				tvPrice.setVisibility(View.GONE);
				tvBuy.setVisibility(View.GONE);
			}
		}
		else if (id == R.id.tv_selectAll)
		{
			if (cartAdapter != null)
			{
				// The icon is set from the state before the toggle, then selectAll receives its
				// negation. When every row is selected, the icon turns normal and all rows are
				// deselected; otherwise all are selected.
				if (cartAdapter.isSelectAll())
				{
					tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
							R.mipmap.icon_checkbox_normal, 0, 0, 0);
				}
				else
				{
					tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
							R.mipmap.icon_checkbox_checked, 0, 0, 0);
				}
				cartAdapter.selectAll(!cartAdapter.isSelectAll());
			}

			upSelect();
		}
		else if (id == R.id.tv_buy)
		{
			// Checkout needs at least one selected row. The server check in checkGoodsNum decides
			// whether the checkout screen opens.
			boolean isSelect = false;
			for (ShoppingCartListBean bean : cartAdapter.getData())
			{
				if (bean.isSelect())
				{
					isSelect = true;
					break;
				}
			}
			if (!isSelect)
			{
				toast("请选择需要结算的商品");
				return;
			}

			checkGoodsNum();
		}
		else if (id == R.id.tv_delete)
		{
			boolean isSelect = false;
			for (ShoppingCartListBean bean : cartAdapter.getData())
			{
				if (bean.isSelect())
				{
					isSelect = true;
					break;
				}
			}
			if (!isSelect)
			{
				toast("请选择需要删除的商品");
				return;
			}

			// Deleting happens only through the dialog's right-hand button; the left button does
			// nothing.
			showTwoBtnDialog("确定删除所选商品吗?", "取消", "确定", new QuickActivity.IDialogListener()
			{
				@Override
				public void rightClick() {
					delCart();
				}

				@Override
				public void leftClick() {
				}
			});
		}
		else if (id == R.id.tv_collect)
		{
			boolean isSelect = false;
			for (ShoppingCartListBean bean : cartAdapter.getData())
			{
				if (bean.isSelect())
				{
					isSelect = true;
					break;
				}
			}
			if (!isSelect)
			{
				toast("请选择需要移入收藏夹的商品");
				return;
			}

			showTwoBtnDialog("确定将所选商品移入收藏夹吗?", "取消", "确定", new QuickActivity.IDialogListener()
			{
				@Override
				public void rightClick() {
					addCollect();
				}

				@Override
				public void leftClick() {
				}
			});
		}
	}

	/**
	 * Sets the buy label to the selected count, then sums price times num over the selected rows
	 * with MoneyUtils. For example, "12.50" × 2 plus "3.00" × 1 gives 28.0. Each selected row's
	 * shop_price must parse as a double, or Double.parseDouble throws.
	 */
	private void upSelect() {
		tvBuy.setText("去结算（" + cartAdapter.selectCount() + "）");
		double price = 0;
		for (ShoppingCartListBean bean : cartAdapter.getData())
		{
			if (bean.isSelect())
			{
				price = MoneyUtils.add(price, MoneyUtils.mul(
						Double.parseDouble(bean.getShop_price()), bean.getNum()).doubleValue()).doubleValue();
			}
		}

		tvPrice.setText(StringUtils.changTVsize(
				MoneyUtils.formatAmountAsString(new BigDecimal(price)), 0.6f));
	}

	/**
	 * Does nothing when not logged in. It is called from onResume, on becoming visible, on
	 * refresh, and after a successful delete, move or SKU edit, so the list always comes back from
	 * the server.
	 */
	private void getCartList() {
		if (!AccountManger.getInstance().isLogin())
		{
			return;
		}

		ProRequest.get(mActivity).setUrl(MallRequestApi.getUrl("/api/v1/5dd4fc3b61d33")).build()
				.postAsync(true, new ICallback<BaseBean<List<ShoppingCartListBean>>>()
				{
					@Override
					public void onSuccess(BaseBean<List<ShoppingCartListBean>> data) {
						// The reply can arrive after the fragment has left its activity; returning
						// early keeps the views from being touched then.
						if (isDetached() || !isAdded())
						{
							return;
						}
						if (data != null && data.isSucc())
						{
							if (data.data == null || data.data.isEmpty())
							{
								llBuy.setVisibility(View.GONE);
								cartAdapter.addNewData(new ArrayList<>());
							}
							else
							{
								llBuy.setVisibility(View.VISIBLE);
								cartAdapter.addNewData(data.data);

								// Rows may arrive already selected, so the select-all icon and
								// total are set from the loaded data.
								tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(
										cartAdapter.isSelectAll() ? R.mipmap.icon_checkbox_checked
												: R.mipmap.icon_checkbox_normal, 0, 0, 0);

								upSelect();
							}
						}

						// Runs for every reply that passes the guard, including non-success
						// responses, so the empty view is ready whenever the list is empty.
						setEmpty();
					}

					@Override
					public void onFail(int errCode, String errMsg) {
						if (isDetached() || !isAdded())
						{
							return;
						}
						setEmpty();
					}
				});
	}

	/**
	 * Installs the empty layout only once, when none exists or it has no child. Its button posts a
	 * HomeChangPagerEvent with 0 on the default EventBus.
	 */
	private void setEmpty() {
		if (cartAdapter.getEmptyLayout() == null
				|| cartAdapter.getEmptyLayout().getChildCount() == 0)
		{
			cartAdapter.setEmptyView(R.layout.layout_shopping_cart_no_data);
			cartAdapter.getEmptyLayout().getChildAt(0).findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					EventBus.getDefault().post(new HomeChangPagerEvent(0));
				}
			});
		}
	}

	/**
	 * Sends the row's current num, cart id and SKU id. The local row has already been updated by
	 * the caller before this request.
	 */
	private void setCartNum(ShoppingCartListBean bean) {
		ProRequest.get(mActivity).setUrl(MallRequestApi.getUrl("/api/v1/5ddb9be016ddc"))
				.addParam("num", bean.getNum()).addParam("cart_id", bean.getId())
				.addParam("sku_id", bean.getSku_id()).build().postAsync(true, new ICallback<BaseBean>()
		{
			@Override
			public void onSuccess(BaseBean data) {
				if (isDetached())
				{
					return;
				}
				if (isAdded())
				{
				}
			}

			@Override
			public void onFail(int errCode, String errMsg) {
			}
		});
	}

	/**
	 * Reloads the cart each time the fragment resumes, so changes made on other screens appear.
	 */
	@Override
	public void onResume() {
		super.onResume();
		getCartList();
	}

	/**
	 * Also reloads when a pager makes this fragment visible, since onResume alone may not run
	 * then.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser)
		{
			getCartList();
		}
	}

	/**
	 * Fetches goods detail by the tapped row's goods_id, caches it on that row and opens the
	 * picker. A failure shows the server message as a toast.
	 */
	private void getDet(int position) {
		ProRequest.get(mActivity).setUrl(MallRequestApi.getUrl("/api/v1/5da6e7013ccbf"))
				.addParam("goods_id", cartAdapter.getData().get(position).getGoods_id()).build()
				.getAsync(true, new ICallback<BaseBean<CommodityDetBean>>()
				{
					@Override
					public void onSuccess(BaseBean<CommodityDetBean> data) {
						if (isDetached() || !isAdded())
						{
							return;
						}
						if (data != null && data.isSucc() && data.data != null)
						{
							cartAdapter.getData().get(position).setCommodityDetBean(data.data);
							showSkuDialog(position);
						}
					}

					@Override
					public void onFail(int errCode, String errMsg) {
						if (isDetached() || !isAdded())
						{
							return;
						}
						toast(errMsg);
					}
				});
	}

	/**
	 * Joins the ids of the selected rows with commas; ids "7" and "9" give "7,9". On success it
	 * reloads the cart and posts RefrelsShoppingCartEvent for other subscribers.
	 */
	private void delCart() {
		String cartIds = "";
		for (ShoppingCartListBean bean : cartAdapter.getData())
		{
			if (bean.isSelect())
			{
				if (TextUtils.isEmpty(cartIds))
				{
					cartIds = bean.getId();
				}
				else
				{
					cartIds = cartIds + "," + bean.getId();
				}
			}
		}
		ProRequest.get(mActivity).setUrl(MallRequestApi.getUrl("/api/v1/5dd4e9d8e946a"))
				.addParam("cart_ids", cartIds).build().postAsync(true, new ICallback<BaseBean>()
		{
			@Override
			public void onSuccess(BaseBean data) {
				if (isDetached() || !isAdded())
				{
					return;
				}
				if (data != null && data.isSucc())
				{
					getCartList();
					EventBus.getDefault().post(new RefrelsShoppingCartEvent());
				}
			}

			@Override
			public void onFail(int errCode, String errMsg) {
			}
		});
	}

	/**
	 * Sends the same comma-joined ids of the selected rows to the move-to-favorites request
	 * confirmed in onClick, then reloads the cart and posts RefrelsShoppingCartEvent on success.
	 */
	private void addCollect() {
		String cartIds = "";
		for (ShoppingCartListBean bean : cartAdapter.getData())
		{
			if (bean.isSelect())
			{
				if (TextUtils.isEmpty(cartIds))
				{
					cartIds = bean.getId();
				}
				else
				{
					cartIds = cartIds + "," + bean.getId();
				}
			}
		}
		ProRequest.get(mActivity).setUrl(MallRequestApi.getUrl("/api/v1/5fd039ba784f9"))
				.addParam("cart_ids", cartIds).build().postAsync(true, new ICallback<BaseBean>()
		{
			@Override
			public void onSuccess(BaseBean data) {
				if (isDetached() || !isAdded())
				{
					return;
				}
				if (data != null && data.isSucc())
				{
					getCartList();
					EventBus.getDefault().post(new RefrelsShoppingCartEvent());
				}
			}

			@Override
			public void onFail(int errCode, String errMsg) {
			}
		});
	}

	/**
	 * The server checks the selected cart ids first. Only on success are the selected rows
	 * gathered and passed to ShoppingCartClearingActivity under "commodityList".
	 */
	private void checkGoodsNum() {
		String cartIds = "";
		for (ShoppingCartListBean bean : cartAdapter.getData())
		{
			if (bean.isSelect())
			{
				if (TextUtils.isEmpty(cartIds))
				{
					cartIds = bean.getId();
				}
				else
				{
					cartIds = cartIds + "," + bean.getId();
				}
			}
		}
		ProRequest.get(mActivity).setUrl(MallRequestApi.getUrl("/api/v1/5fa666e539208"))
				.addParam("cart_ids", cartIds).build().postAsync(true, new ICallback<BaseBean>()
		{
			@Override
			public void onSuccess(BaseBean data) {
				if (isDetached() || !isAdded())
				{
					return;
				}
				if (data != null && data.isSucc())
				{
					List<ShoppingCartListBean> selList = new ArrayList<>();
					for (ShoppingCartListBean bean : cartAdapter.getData())
					{
						if (bean.isSelect())
						{
							selList.add(bean);
						}
					}

					Bundle bundle = new Bundle();
					// The cast holds at runtime because selList was created as an ArrayList. The
					// rows must be Parcelable to fit in the Bundle.
					bundle.putParcelableArrayList("commodityList", (ArrayList<? extends Parcelable>) selList);
					openActivity(ShoppingCartClearingActivity.class, bundle);
				}
			}

			@Override
			public void onFail(int errCode, String errMsg) {
			}
		});
	}

	/**
	 * Posts the new SKU id, price, name and num for the row. On success the whole cart is
	 * reloaded, so the server's list replaces the locally edited row.
	 */
	private void editCart(CommodityDetBean.SkuBean sku, int position) {
		ProRequest.get(mActivity).setUrl(MallRequestApi.getUrl("/api/v1/5fd09b784d8cc"))
				.addParam("cart_id", cartAdapter.getData().get(position).getId())
				.addParam("sku_id", sku.getSku_id()).addParam("shop_price", sku.getShop_price())
				.addParam("sku_name", sku.getKey_name())
				.addParam("num", cartAdapter.getData().get(position).getNum()).build()
				.postAsync(true, new ICallback<BaseBean>()
				{
					@Override
					public void onSuccess(BaseBean data) {
						if (isDetached() || !isAdded())
						{
							return;
						}
						if (data != null && data.isSucc())
						{
							getCartList();
						}
					}

					@Override
					public void onFail(int errCode, String errMsg) {
					}
				});
	}

	/**
	 * Current recommendation page, starting at 1. onLoadMore raises it before the request, and a
	 * failed load lowers it again.
	 */
	private int page = 1;

	/**
	 * Fetches recommendation page `page`; showData and srlComplete both branch on whether it is 1.
	 */
	private void getBottom() {
		ProRequest.get(mActivity).setUrl(MallRequestApi.getUrl("/api/v1/5db113922d297"))
				.addParam("goods_type", 2).addParam("page", page).build()
				.getAsync(true, new ICallback<BaseBean<ListBean<CommodityListBean>>>()
				{
					@Override
					public void onSuccess(BaseBean<ListBean<CommodityListBean>> data) {
						if (isDetached() || !isAdded())
						{
							return;
						}
						if (data.isSucc() && data.getData() != null)
						{
							showData(data.getData());
							srlComplete(true, !data.getData().getData().isEmpty());
						}
						else
						{
							srlComplete(false, false);
							// Rolls back a failed load-more: if page 3 fails, page returns to 2,
							// so the next load-more asks for 3 again.
							if (page > 1)
							{
								page--;
							}
						}
					}

					@Override
					public void onFail(int errCode, String errMsg) {
						if (isDetached() || !isAdded())
						{
							return;
						}
						srlComplete(false, false);
						if (page > 1)
						{
							page--;
						}
					}
				});
	}

	/**
	 * On page 1 this ends the refresh; on later pages it ends the load-more. A successful but
	 * empty page marks no more data, which stops further load-more calls. The empty view is set on
	 * every call.
	 */
	private void srlComplete(boolean isSuccess, boolean isHasData) {
		if (page == 1)
		{
			srlRefresh.finishRefresh(isSuccess);
		}
		else
		{
			if (isSuccess)
			{
				if (isHasData)
				{
					srlRefresh.finishLoadMore(true);
				}
				else
				{
					srlRefresh.finishLoadMoreWithNoMoreData();
				}
			}
			else
			{
				srlRefresh.finishLoadMore(false);
			}
		}
		listAdapter.setEmptyView(R.layout.layout_information_view_no_data);
	}

	/**
	 * Page 1 replaces the grid contents; later pages append to them.
	 */
	private void showData(ListBean<CommodityListBean> data) {
		if (page == 1)
		{
			listAdapter.setList(data.getData());
		}
		else
		{
			listAdapter.addData(data.getData());
		}
	}

	/**
	 * Increments first, so getBottom requests the next page.
	 */
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		page++;
		getBottom();
	}

	/**
	 * Resets paging before both requests, so the recommendation reply replaces the grid instead of
	 * appending.
	 */
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		page = 1;
		getCartList();
		getBottom();
	}
}
