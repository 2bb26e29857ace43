/*
 * Shows a bottom sheet where a shopper picks a product's specification values and a quantity, then
 * passes the matched SKU and count to a SpecificationListener. The constructors only store the
 * product, mode flags, button text and starting count, and onCreate binds the views and fills
 * them. Each selection refresh joins the selected value ids into a key, and getSku matches that
 * key to a SkuBean and overwrites the price and stock. onClick caps the quantity by stock and
 * forwards skuBean and the shown number to the listener.
 */
package com.ixvera.healthymall.mall_lib.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ImageShowUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.adapter.SpecificationAdapter;
import com.ixvera.ui.base.bean.CommodityDetBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Suppressed because the popup is built only in code through these constructors and has no
 * constructor that takes layout attributes.
 */
@SuppressLint("ViewConstructor")
public class SpecificationPopup extends BottomPopupView implements SpecificationAdapter.SpecificationListener {

    @BindView(R.id.riv_img)
    RadiusImageView rivImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_numberTitle)
    TextView tvNumberTitle;
    @BindView(R.id.iv_jia)
    ImageView ivJia;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_jian)
    ImageView ivJian;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    /**
     * True shows the add-to-cart and buy buttons; false shows only the confirm button.
     */
    private final boolean isAddCar;

    private SpecificationAdapter specificationAdapter;

    private CommodityDetBean commodityDetBean;

    /**
     * Starting quantity; after onCreate the live value is read back from tvNumber, not from this
     * field.
     */
    private int number;
    /**
     * Optional text that, when non-empty, replaces the labels of both the confirm and buy buttons.
     */
    private String confirmStr;

    private boolean isIntegral;
    /**
     * SKU matched by the latest selection; it stays null until a key matches and is passed as it
     * is to the listener callbacks.
     */
    private CommodityDetBean.SkuBean skuBean;

    private SpecificationListener listener;

    public SpecificationPopup(@NonNull Context context, CommodityDetBean commodityDetBean, boolean isAddCar, SpecificationListener listener) {
        this(context, commodityDetBean, isAddCar, null, listener);
    }

    /**
     * isIntegral is assigned after delegation, which works because it is first read in onCreate.
     */
    public SpecificationPopup(@NonNull Context context, CommodityDetBean commodityDetBean, boolean isIntegral, boolean isAddCar, SpecificationListener listener) {
        this(context, commodityDetBean, isAddCar, null, listener);
        this.isIntegral = isIntegral;
    }

    public SpecificationPopup(@NonNull Context context, CommodityDetBean commodityDetBean, boolean isAddCar, String confirmStr, SpecificationListener listener) {
        this(context, commodityDetBean, isAddCar, confirmStr, 1, listener);
    }

    public SpecificationPopup(@NonNull Context context, CommodityDetBean commodityDetBean, boolean isAddCar, String confirmStr, int number, SpecificationListener listener) {
        super(context);
        this.isAddCar = isAddCar;
        this.listener = listener;

        this.confirmStr = confirmStr;

        this.commodityDetBean = commodityDetBean;
        this.number = number;
    }

    /**
     * Every callback has an empty default body, so callers override only the buttons they show.
     * Inside this class the simple name SpecificationListener refers to this nested type, not to
     * the adapter's interface.
     */
    public static class SpecificationListener {
        public void onAddCar(CommodityDetBean.SkuBean skuBean, int number) {

        }

        public void onBuy(CommodityDetBean.SkuBean skuBean, int number) {

        }

        public void onConfirm(CommodityDetBean.SkuBean skuBean, int number) {

        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_cart;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // Exactly one button layout is visible: join and buy together, or confirm alone.
        if (isAddCar) {
            tvJoin.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
        } else {
            tvJoin.setVisibility(View.GONE);
            tvBuy.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
        }

        if (isIntegral) {
            tvIntegral.setVisibility(View.VISIBLE);
        } else {
            tvIntegral.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(confirmStr)) {
            tvConfirm.setText(confirmStr);
            tvBuy.setText(confirmStr);
        }

        if (commodityDetBean != null) {
            ImageLoader.loadNetImage(getContext(), commodityDetBean.getThumb(), rivImg);
            tvPrice.setText(commodityDetBean.getShop_price());

            // Only a product whose is_spec is 1 shows the spec list; the adapter receives this
            // popup as its SpecificationListener.
            if (commodityDetBean.getIs_spec() == 1) {
                rvContent.setVisibility(View.VISIBLE);

                specificationAdapter = new SpecificationAdapter(this);
                rvContent.setAdapter(specificationAdapter);

                specificationAdapter.addNewData(commodityDetBean.getSpec_list());
            } else {
                rvContent.setVisibility(View.GONE);
            }

            // Product-level price and stock are set first so that onRefreshChoose can overwrite
            // them with a matching SKU's values; in the reverse order the SKU price would be
            // hidden.
            tvStock.setText("库存 " + StringUtils.getWanStr(commodityDetBean.getStock()));
            onRefreshChoose();
        }

        if (tvNumber != null) {
            tvNumber.setText(String.valueOf(number));
        }
    }

    @OnClick({R.id.iv_close, R.id.riv_img, R.id.iv_jia, R.id.iv_jian, R.id.tv_join, R.id.tv_buy, R.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        // Builds the gallery from every non-empty spec value thumbnail in spec-list order, and
        // falls back to the product thumbnail when there are none.
        if (id == R.id.riv_img) {
            List<String> images = new ArrayList<>();
            List<CommodityDetBean.SpecList> specLists = commodityDetBean.getSpec_list();
            for (CommodityDetBean.SpecList specList : specLists != null ? specLists : new ArrayList<CommodityDetBean.SpecList>()) {
                for (CommodityDetBean.SpecList.SpecValue specValue : specList.getSpec_value()) {
                    if (!TextUtils.isEmpty(specValue.getThumb())) {
                        images.add(specValue.getThumb());
                    }
                }
            }
            if (images.isEmpty()) {
                images.add(commodityDetBean.getThumb());
            }

            // Opens at the image whose URL equals the tag stored on rivImg under imageview_glide;
            // if nothing matches, including a missing tag, which becomes "null", it opens at index
            // 0.
            int index = 0;
            for (int i = 0; i < images.size(); i++) {
                if (TextUtils.equals(images.get(i), String.valueOf(rivImg.getTag(R.id.imageview_glide)))) {
                    index = i;
                    break;
                }
            }

            ImageShowUtils.showImage(images, index);
        } else if (id == R.id.iv_jia) {
            int number = Integer.parseInt(tvNumber.getText().toString());
            // The stock cap comes from the matched SKU, else the product, else 99. For example,
            // with quantity 5 and SKU stock 5 the plus button does nothing.
            int stock = 99;
            if (commodityDetBean != null) {
                stock = commodityDetBean.getStock();
            }
            if (skuBean != null) {
                stock = skuBean.getStock();
            }

            if (number < stock) {
                tvNumber.setText(String.valueOf(number + 1));
            }
        } else if (id == R.id.iv_jian) {
            int number = Integer.parseInt(tvNumber.getText().toString());
            if (number > 1) {
                tvNumber.setText(String.valueOf(number - 1));
            }
        } else if (id == R.id.tv_join) {
            if (listener != null) {
                listener.onAddCar(skuBean, Integer.parseInt(tvNumber.getText().toString()));
            }
            dismiss();
        } else if (id == R.id.tv_buy) {
            if (listener != null) {
                listener.onBuy(skuBean, Integer.parseInt(tvNumber.getText().toString()));
            }
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (listener != null) {
                listener.onConfirm(skuBean, Integer.parseInt(tvNumber.getText().toString()));
            }
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Rebuilds the summary, the SKU and the image from the isSelect flags in spec_list, and
     * returns early when there is no spec list or the views are not bound.
     */
    @Override
    public void onRefreshChoose() {
        if (commodityDetBean == null || commodityDetBean.getSpec_list() == null) {
            return;
        }

        if (tvChoose == null) {
            return;
        }

        // img takes the first non-empty thumbnail among the selected values. Example: selected
        // items "Red" and "XL" with ids 12 and 34 give content "Red,XL" and key "12_34".
        String img = null, content = "", key = "";
        for (CommodityDetBean.SpecList specList : commodityDetBean.getSpec_list()) {
            for (CommodityDetBean.SpecList.SpecValue specValue : specList.getSpec_value()) {
                if (specValue.isSelect()) {

                    if (TextUtils.isEmpty(img) && !TextUtils.isEmpty(specValue.getThumb())){
                        img = specValue.getThumb();
                    }

                    if (TextUtils.isEmpty(content)) {
                        content = specValue.getItem();
                    } else {
                        content += "," + specValue.getItem();
                    }

                    if (TextUtils.isEmpty(key)) {
                        key = String.valueOf(specValue.getId());
                    } else {
                        key += "_" + specValue.getId();
                    }
                }
            }
        }

        // With nothing selected, the summary is an empty string rather than the prefix alone.
        String chosen = content;
        if (!TextUtils.isEmpty(content)) {
            chosen = "已选：" + content;
        }

        tvChoose.setText(chosen);

        // A key that matches no SKU leaves skuBean, the price and the stock as they were.
        getSku(key);
        String imgUrl = img;
        // An empty thumbnail or the string "0" counts as no image, so the product thumbnail is
        // shown, with banner_default as the placeholder.
        if (TextUtils.isEmpty(imgUrl) || TextUtils.equals("0", imgUrl)) {
            imgUrl = commodityDetBean.getThumb();
        }
        ImageLoader.loadNetImage(getContext(), imgUrl, R.mipmap.banner_default, rivImg);
    }

    /**
     * Finds the SkuBean whose key equals the joined ids, and the first match wins. An empty key or
     * a null sku_list changes nothing.
     */
    private void getSku(String key) {
        if (!TextUtils.isEmpty(key)) {
            if (commodityDetBean.getSku_list() == null) {
                return;
            }
            for (CommodityDetBean.SkuBean sku : commodityDetBean.getSku_list()) {
                if (TextUtils.equals(sku.getKey(), key)) {
                    skuBean = sku;
                    tvPrice.setText(sku.getShop_price());
                    tvStock.setText("库存 " + StringUtils.getWanStr(sku.getStock()));
                    break;
                }
            }
        }
    }
}
