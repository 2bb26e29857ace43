/*
 * Shows a bottom popup where the shopper picks one SKU of a product by choosing a value in each of
 * up to three attribute columns, sets a quantity, and hands both to a SpecificationListener as add
 * to cart, buy or confirm. onCreate groups the product's flat attribute list into columns by
 * distinct name and wires click handlers that narrow later columns to values found in SKUs
 * matching earlier choices. Each of those handlers, and onCreate itself, ends in onRefreshChoose,
 * which joins the selected values, finds the matching SKU and stores it in skuBean. skuBean then
 * drives price, stock, the quantity limit and the listener calls.
 */
package com.ixvera.healthymall.mall_lib.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixvera.healthymall.mall_lib.R2;
import com.ixvera.healthymall.mall_lib.adapter.SpecificationAdapter;
import com.ixvera.healthymall.mall_lib.adapter.SpecificationTypeAdapterAkc;
import com.ixvera.ui.base.bean.CommodityDetBeanAkc;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SpecificationPopupAkc extends BottomPopupView {

    /**
     * Shows the product image loaded from getBrandUrl; clicking it is routed to onClick but does
     * nothing.
     */
    @BindView(R2.id.riv_img)
    RadiusImageView rivImg;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_stock)
    TextView tvStock;
    @BindView(R2.id.tv_choose)
    TextView tvChoose;
    /**
     * Opens the size chart from getBrandSizeUrl. It is made visible only when a column is named 尺码
     * and that URL is non-empty, and it is hidden outright in the one-column case.
     */
    @BindView(R2.id.tvSizePicRight)
    TextView tvSizePicRight;
    /**
     * The three column lists pair with tvName, tvName02 and tvName03 as the label above each list.
     */
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.rv_content02)
    RecyclerView rvContent02;
    @BindView(R2.id.tvName02)
    TextView tvName02;
    @BindView(R2.id.rv_content03)
    RecyclerView rvContent03;
    @BindView(R2.id.tvName03)
    TextView tvName03;
    /**
     * Holds the quantity as plain digits; onClick parses it back with Integer.parseInt, so it must
     * only ever be set from an int.
     */
    @BindView(R2.id.tv_number)
    TextView tvNumber;
    @BindView(R2.id.iv_jia)
    ImageView ivJia;
    @BindView(R2.id.iv_jian)
    ImageView ivJian;
    /**
     * tvJoin and tvBuy are shown together in add-to-cart mode, and tvConfirm alone otherwise; see
     * the isAddCar branch in onCreate.
     */
    @BindView(R2.id.tv_join)
    TextView tvJoin;
    @BindView(R2.id.tv_buy)
    TextView tvBuy;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Shown only when isIntegral is set; this class sets no text on it.
     */
    @BindView(R2.id.tv_integral)
    TextView tvIntegral;
    /**
     * Containers for the second and third columns. Both are hidden with one column and only the
     * third with two, so the number of visible columns matches mSize.
     */
    @BindView(R2.id.ll_content2)
    LinearLayout linContent02;
    @BindView(R2.id.ll_content3)
    LinearLayout linContent03;
    /**
     * Distinct attribute names in column order: index 0 labels and feeds column 1, index 1 column
     * 2, index 2 column 3. onRefreshChoose also reads it in the three-column case to look up SKU
     * values by name.
     */
    private List<String> nameList = new ArrayList<>();
    /**
     * Count of distinct attribute names, which picks the one-, two- or three-column mode both in
     * onCreate and in onRefreshChoose. It stays 0 when the product has no attributes.
     */
    private int mSize;
    /**
     * True shows the add-to-cart and buy buttons; false shows the single confirm button.
     */
    private boolean isAddCar;
    /**
     * May be null; every listener call in onClick is guarded.
     */
    private SpecificationListener listener;
    private CommodityDetBeanAkc commodityDetBeanAkc;
    private int number;
    /**
     * When non-empty, replaces the label of both tvConfirm and tvBuy.
     */
    private String confirmStr;
    private boolean isIntegral;
    /**
     * The SKU matched by the current selection, or null until one has matched. It is not cleared
     * when a later selection matches nothing, so it then keeps the previous match.
     */
    private CommodityDetBeanAkc.Sku skuBean;
    private SpecificationAdapter specificationAdapter;
    /**
     * Adapters for columns 1, 2 and 3. The click handlers and onRefreshChoose read the selection
     * back through their getData lists, whose Attribute objects carry the select flags.
     */
    private SpecificationTypeAdapterAkc typeAdapterAkc;
    private SpecificationTypeAdapterAkc typeAdapterAkc02;
    private SpecificationTypeAdapterAkc typeAdapterAkc03;

    @BindView(R2.id.tv_nameTit)
    TextView tvNumberTitle;

    /**
     * The null fourth argument can only bind to the String overload, not the boolean one, so this
     * means confirmStr null and a starting quantity of 1.
     */
    public SpecificationPopupAkc(@NonNull Context context, CommodityDetBeanAkc commodityDetBeanAkc, boolean isAddCar, SpecificationListener listener) {
        this(context, commodityDetBeanAkc, isAddCar, null, listener);
    }

    /**
     * Same defaults as the constructor above. Like every field here, isIntegral is set after
     * super(context), so the code relies on onCreate running only after construction.
     */
    public SpecificationPopupAkc(@NonNull Context context, CommodityDetBeanAkc commodityDetBeanAkc, boolean isIntegral, boolean isAddCar, SpecificationListener listener) {
        this(context, commodityDetBeanAkc, isAddCar, null, listener);
        this.isIntegral = isIntegral;
    }

    public SpecificationPopupAkc(@NonNull Context context, CommodityDetBeanAkc commodityDetBeanAkc, boolean isAddCar, String confirmStr, SpecificationListener listener) {
        this(context, commodityDetBeanAkc, isAddCar, confirmStr, 1, listener);
    }

    /**
     * Only stores arguments, since the views don't exist yet. number becomes the initial text of
     * tvNumber and is not checked against stock here.
     */
    public SpecificationPopupAkc(@NonNull Context context, CommodityDetBeanAkc commodityDetBeanAkc, boolean isAddCar, String confirmStr, int number, SpecificationListener listener) {
        super(context);
        this.isAddCar = isAddCar;
        this.listener = listener;
        this.confirmStr = confirmStr;
        this.commodityDetBeanAkc = commodityDetBeanAkc;
        this.number = number;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_cart_akc;
    }

    /**
     * Builds the selector once: binds views, sets the button mode, then fills the columns
     * according to how many distinct attribute names the product has. Only the 1, 2 and 3 cases
     * fill anything; with no attributes or more than three, the columns stay empty and no SKU is
     * ever matched. It finishes with onRefreshChoose, so price, stock and the chosen text reflect
     * any select flags already present on the data.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        // Must come before any view access below; the @BindView fields are null until here.
        ButterKnife.bind(this);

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
        // An empty or null confirmStr leaves the layout's own labels in place.
        if (!TextUtils.isEmpty(confirmStr)) {
            tvConfirm.setText(confirmStr);
            tvBuy.setText(confirmStr);
        }
        // All column setup is inside this check. When the bean is null the adapters are never
        // created, and onRefreshChoose returns early on the same null, so it never reaches them.
        if (commodityDetBeanAkc != null) {
            //图片加载
            ImageLoader.loadNetImage(getContext(), commodityDetBeanAkc.getBrandUrl(), rivImg);
            tvPrice.setText(commodityDetBeanAkc.getPrice());

            // Each adapter is created, attached and kept in its field in one step, because the
            // click handlers and onRefreshChoose reach the columns only through these fields.
            rvContent.setAdapter(typeAdapterAkc = new SpecificationTypeAdapterAkc());
            rvContent02.setAdapter(typeAdapterAkc02 = new SpecificationTypeAdapterAkc());
            rvContent03.setAdapter(typeAdapterAkc03 = new SpecificationTypeAdapterAkc());
            LogUtils.e("skusAttributeList:" + commodityDetBeanAkc.getSkusAttributeList());
            Log.e("AAA", "skusAttributeList:" + commodityDetBeanAkc.getSkusAttributeList());
            if (commodityDetBeanAkc.getSkusAttributeList() != null) {
                LogUtils.e("skusAttributeList.size():" + commodityDetBeanAkc.getSkusAttributeList().size());
            }
            // A null or empty attribute list leaves nameList empty and mSize 0, so none of the
            // column modes below runs.
            if (commodityDetBeanAkc.getSkusAttributeList() != null && commodityDetBeanAkc.getSkusAttributeList().size() > 0) {
                List<CommodityDetBeanAkc.Attribute> skusAttributeList = commodityDetBeanAkc.getSkusAttributeList();

                List<CommodityDetBeanAkc.Attribute> attributeList = new ArrayList<>();
                List<CommodityDetBeanAkc.Attribute> attributeList2 = new ArrayList<>();
                List<CommodityDetBeanAkc.Attribute> attributeList3 = new ArrayList<>();
                // Collects names in first-seen order without duplicates; e.g. [A:x, A:y, B:m, B:n]
                // gives nameList [A, B] and mSize 2.
                for (CommodityDetBeanAkc.Attribute attribute : skusAttributeList) {
                    if (!nameList.contains(attribute.getAttributeName())) {
                        nameList.add(attribute.getAttributeName());
                    }
                }
                for (String str : nameList) {
                    LogUtils.e("str:" + str);
                    Log.e("AAA", "str:" + str);
                }
                mSize = nameList.size();
                // One column: every attribute goes into column 1, and the other two containers and
                // the size link are hidden.
                if (mSize == 1) {
                    for (CommodityDetBeanAkc.Attribute attribute : skusAttributeList) {
                        attributeList.add(attribute);
                    }
                    tvSizePicRight.setVisibility(View.GONE);
                    linContent02.setVisibility(View.GONE);
                    linContent03.setVisibility(View.GONE);
                    typeAdapterAkc.addNewData(attributeList);
                    tvName.setText("选择" + nameList.get(0));
                    // Single-select rule for column 1: clear every flag in the column, flag the
                    // clicked entry, redraw and recompute the chosen SKU.
                    typeAdapterAkc.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // Clicking the entry that is already selected returns early, skipping
                            // the redraw and onRefreshChoose.
                            if (typeAdapterAkc.getData().get(position).isSelect()) {
                                Log.e("AAA", "typeAdapterAkc \u5df2\u7ecf\u662f\u9009\u4e2d\u72b6\u600111111111111111");
                                return;
                            }
                            for (CommodityDetBeanAkc.Attribute attribute : typeAdapterAkc.getData()) {
                                attribute.setSelect(false);
                            }
                            typeAdapterAkc.getData().get(position).setSelect(true);
                            typeAdapterAkc.notifyDataSetChanged();

                            onRefreshChoose();
                        }
                    });
                } else if (mSize == 2) {//存在两种属性
                    // Two columns: column 1 lists every value of the first name, while column 2
                    // starts with every value of the second name and is narrowed when column 1 is
                    // clicked.
                    linContent03.setVisibility(View.GONE);
                    //第一列的名称
                    String strNameTop = null;
                    // Reads the first SKU's first attribute name to decide which column comes
                    // first. Any exception here, such as from an empty SKU list, is rethrown
                    // unchecked and ends onCreate.
                    try {
                        strNameTop = commodityDetBeanAkc.getSkuList().get(0).getAttributeList().get(0).getAttributeName();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    Log.e("AAA", "strNameTop:" + strNameTop);
                    // Puts the first SKU's leading name first, then moves 尺码 to the end if it
                    // landed first. E.g. nameList [A, 尺码] with the first SKU starting with 尺码
                    // becomes [尺码, A] and then [A, 尺码], so with two names 尺码 always ends up in
                    // column 2.
                    if (!TextUtils.isEmpty(strNameTop)) {
                        nameList.remove(strNameTop);
                        nameList.add(0, strNameTop);
                    }
                    //判断第一列的名称是否为尺码
                    if (nameList.get(0).equals("尺码")) {
                        //尺码作为第二列
                        nameList.remove(0);
                        nameList.add("尺码");
                    }

                    // Column 1 is labelled with 选择 and the later columns with 请选择, each followed
                    // by its attribute name.
                    tvName.setText("选择" + nameList.get(0));
                    tvName02.setText("请选择" + nameList.get(1));
                    // The size link appears only when column 2 is 尺码 and the product has a size
                    // chart URL.
                    if (nameList.get(1).equals("尺码") && !TextUtils.isEmpty(commodityDetBeanAkc.getBrandSizeUrl())) {
                        tvSizePicRight.setVisibility(View.VISIBLE);
                    }


                    // Splits the flat list into the two columns by name. The same Attribute
                    // objects are shared with getSkusAttributeList, so flags set through the
                    // adapters are set on those objects.
                    for (CommodityDetBeanAkc.Attribute attribute : skusAttributeList) {
                        if (attribute.getAttributeName().equals(nameList.get(0))) {
                            attributeList.add(attribute);
                        } else if (attribute.getAttributeName().equals(nameList.get(1))) {
                            attributeList2.add(attribute);
                        }
                    }

                    for (CommodityDetBeanAkc.Attribute attribute : attributeList) {
                        Log.e("skusAttributeList01", "name:" + attribute.getAttributeName() + " Value:" + attribute.getAttributeValue() + " isSelect:" + attribute.isSelect());
                    }
                    for (CommodityDetBeanAkc.Attribute attribute : attributeList2) {
                        Log.e("skusAttributeList02", "name:" + attribute.getAttributeName() + " Value:" + attribute.getAttributeValue() + " isSelect:" + attribute.isSelect());
                    }

                    // Column 1 shows every value of its name. The handler below narrows column 2
                    // whenever a new column-1 value is picked.
                    typeAdapterAkc.addNewData(attributeList);
                    // Two-column, column-1 click: select the clicked value, collect every SKU
                    // containing it, take the other attribute of each as the new column 2,
                    // preselect its first entry, then recompute the chosen SKU.
                    typeAdapterAkc.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            if (typeAdapterAkc.getData().get(position).isSelect()) {
                                Log.e("AAA", "typeAdapterAkc \u5df2\u7ecf\u662f\u9009\u4e2d\u72b6\u60012222222222");
                                return;
                            }
                            for (CommodityDetBeanAkc.Attribute attribute : typeAdapterAkc.getData()) {
                                attribute.setSelect(false);
                            }
                            typeAdapterAkc.getData().get(position).setSelect(true);
                            typeAdapterAkc.notifyDataSetChanged();

                            Log.e("AAA", "重新查找刷新列表2数据，并且第2列第1个默认选中:");

                            //获取当前选中的属性名称和属性值
                            String attributeName = typeAdapterAkc.getData().get(position).getAttributeName();
                            // The SKU scan below keeps each SKU that has an attribute equal in
                            // both name and value to the clicked one. SKUs whose attribute list is
                            // null or empty are skipped.
                            String attributeValue = typeAdapterAkc.getData().get(position).getAttributeValue();
                            //获取全部sku
                            List<CommodityDetBeanAkc.Sku> skuList = commodityDetBeanAkc.getSkuList();
                            //临时存放sku的集合
                            List<CommodityDetBeanAkc.Sku> skuListTemp = new ArrayList<>();

                            //循环遍历全部sku，找到与当前选中的属性名称和属性值相等的sku，并添加到临时集合中
                            for (CommodityDetBeanAkc.Sku sku : skuList) {
                                //获取sku的属性列表
                                List<CommodityDetBeanAkc.Attribute> skuAttributeList = sku.getAttributeList();
                                if (skuAttributeList != null) {
                                    //获取sku的属性列表的大小
                                    int skuAttributeListSize = skuAttributeList.size();
                                    if (skuAttributeListSize > 0) {
                                        //循环遍历sku的属性列表
                                        for (int i = 0; i < skuAttributeListSize; i++) {
                                            //获取sku的属性列表中的属性
                                            CommodityDetBeanAkc.Attribute attribute = skuAttributeList.get(i);
                                            //判断sku的属性列表中的属性名称和属性值是否与当前选中的属性名称和属性值相等
                                            if (attribute.getAttributeName().equals(attributeName) && attribute.getAttributeValue().equals(attributeValue)) {
                                                //添加到临时集合中
                                                skuListTemp.add(sku);
                                            }
                                        }
                                    }
                                }
                            }

                            //遍历临时集合，拼装当前点击的Item在第2列显示的数据
                            if (skuListTemp.size() > 0) {
                                // Runs only when some SKU matched; otherwise column 2 keeps its
                                // current entries and selection.
                                List<CommodityDetBeanAkc.Attribute> attributeListTemp = new ArrayList<>();
                                //判断点击的属性是否不在Sku属性列表的第一位
                                boolean isIndxOfTwo = !skuListTemp.get(0).getAttributeList().get(0).getAttributeName().equals(attributeName);
                                // 遍历skuListTemp，取每个SKU中另一位置的属性
                                for (CommodityDetBeanAkc.Sku sku : skuListTemp) {
                                    // Each matching SKU is taken to hold two attributes, ordered
                                    // like the first match. E.g. if that SKU is [A:x, B:y] and the
                                    // click was on A:x, index 1 is taken from every match, giving
                                    // the B values that combine with x.
                                    if (!isIndxOfTwo) {
                                        attributeListTemp.add(sku.getAttributeList().get(1));
                                    } else {
                                        attributeListTemp.add(sku.getAttributeList().get(0));
                                    }
                                }
                                // The collected values are swapped for the first object in
                                // getSkusAttributeList with the same name and value, with its flag
                                // cleared. That way column 2 holds the same shared instances that
                                // onRefreshChoose and the column-2 handler read.
                                List<CommodityDetBeanAkc.Attribute> attributeList5 = new ArrayList<>();
                                //循环遍历attributeListTemp，在全部属性中找到对应属性，取消选中后加入attributeList5
                                for (CommodityDetBeanAkc.Attribute attribute : attributeListTemp) {
                                    Log.e("attributeListTemp", "name:" + attribute.getAttributeName() + " Value:" + attribute.getAttributeValue());

                                    //商品的全部属性
                                    List<CommodityDetBeanAkc.Attribute> thirdColumnAttList = commodityDetBeanAkc.getSkusAttributeList();
                                    for (CommodityDetBeanAkc.Attribute attribute1 : thirdColumnAttList) {
                                        if (TextUtils.equals(attribute.getAttributeName(), attribute1.getAttributeName()) && TextUtils.equals(attribute.getAttributeValue(), attribute1.getAttributeValue())) {
                                            attribute1.setSelect(false);
                                            attributeList5.add(attribute1);
                                            break;
                                        }
                                    }
                                }
                                // The first narrowed value becomes the default column-2 choice, so
                                // a full pair is selected at once and onRefreshChoose can match an
                                // SKU. get(0) needs at least one object found in the flat list.
                                attributeList5.get(0).setSelect(true);

                                typeAdapterAkc02.addNewData(attributeList5);
                            }

                            // Runs even when no SKU matched. In that case column 2 keeps whatever
                            // was flagged before, and the lookup uses that value.
                            onRefreshChoose();
                        }
                    });

                    // Before any column-1 click, column 2 offers every value of the second name,
                    // not yet narrowed.
                    typeAdapterAkc02.addNewData(attributeList2);

                    // Two-column, column-2 click: single-select within column 2 only, then
                    // recompute the SKU; column 1 is left as it is.
                    typeAdapterAkc02.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            Log.e("AAA", "typeAdapterAkc02.setOnItemClickListener:" + typeAdapterAkc02.getData().get(position).getAttributeName());
                            if (typeAdapterAkc02.getData().get(position).isSelect()) {
                                Log.e("AAA", "typeAdapterAkc02 已经是选中状态");
                                return;
                            }
                            for (CommodityDetBeanAkc.Attribute attribute : typeAdapterAkc02.getData()) {
                                attribute.setSelect(false);
                            }
                            typeAdapterAkc02.getData().get(position).setSelect(true);
                            typeAdapterAkc02.notifyDataSetChanged();


                            onRefreshChoose();
                        }
                    });
                } else if (mSize == 3) {
                    //第一列的名称
                    String strNameTop = null;
                    // Three columns: the same ordering rule as two columns applies, with the first
                    // SKU's leading name first and 尺码 last. Reading the first SKU fails the same
                    // way when there is none.
                    try {
                        strNameTop = commodityDetBeanAkc.getSkuList().get(0).getAttributeList().get(0).getAttributeName();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    Log.e("AAA", "strNameTop:" + strNameTop);
                    // E.g. nameList [尺码, A, B] with the first SKU starting with 尺码 stays [尺码, A,
                    // B] after the first step, then becomes [A, B, 尺码].
                    if (!TextUtils.isEmpty(strNameTop)) {
                        nameList.remove(strNameTop);
                        nameList.add(0, strNameTop);
                    }
                    //判断第一列的名称是否为尺码
                    if (nameList.get(0).equals("尺码")) {
                        //尺码移到最后一列
                        nameList.remove(0);
                        nameList.add("尺码");
                    }

                    // Columns are labelled in nameList order, so nameList indexes, column order
                    // and label text stay aligned.
                    tvName.setText("选择" + nameList.get(0));
                    tvName02.setText("请选择" + nameList.get(1));
                    tvName03.setText("请选择" + nameList.get(2));
                    // Unlike two columns, the size link appears when 尺码 is in any column, as long
                    // as a size chart URL exists.
                    if (nameList.contains("尺码") && !TextUtils.isEmpty(commodityDetBeanAkc.getBrandSizeUrl())) {
                        tvSizePicRight.setVisibility(View.VISIBLE);
                    }


                    // Attributes go to the column whose name they carry. Every name is one of the
                    // three, so no attribute is dropped.
                    for (CommodityDetBeanAkc.Attribute attribute : skusAttributeList) {
                        if (attribute.getAttributeName().equals(nameList.get(0))) {
                            attributeList.add(attribute);
                        } else if (attribute.getAttributeName().equals(nameList.get(1))) {
                            attributeList2.add(attribute);
                        } else if (attribute.getAttributeName().equals(nameList.get(2))) {
                            attributeList3.add(attribute);
                        }
                    }

                    for (CommodityDetBeanAkc.Attribute attribute : attributeList) {
                        Log.e("skusAttributeList01", "name:" + attribute.getAttributeName() + " Value:" + attribute.getAttributeValue() + " isSelect:" + attribute.isSelect());
                    }
                    for (CommodityDetBeanAkc.Attribute attribute : attributeList2) {
                        Log.e("skusAttributeList02", "name:" + attribute.getAttributeName() + " Value:" + attribute.getAttributeValue() + " isSelect:" + attribute.isSelect());
                    }

                    // Column 1 lists every value of its name. Its handler rebuilds both later
                    // columns, and the column-2 handler rebuilds column 3.
                    typeAdapterAkc.addNewData(attributeList);
                    // Three-column, column-1 click, in two stages. First, column 2 is rebuilt from
                    // the SKUs containing the clicked value, with its first entry selected. Then
                    // column 3 is rebuilt from the SKUs that carry both the clicked value and the
                    // selected column-2 value, again with its first entry selected. Last, the
                    // chosen SKU is recomputed.
                    typeAdapterAkc.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // The same object is flagged here and read again below for its name
                            // and value.
                            CommodityDetBeanAkc.Attribute attribute = typeAdapterAkc.getData().get(position);
                            if (attribute.isSelect()) {
                                Log.e("AAA", "typeAdapterAkc \u5df2\u7ecf\u662f\u9009\u4e2d\u72b6\u60012222222222");
                                return;
                            }
                            for (CommodityDetBeanAkc.Attribute attribute1 : typeAdapterAkc.getData()) {
                                attribute1.setSelect(false);
                            }
                            attribute.setSelect(true);
                            typeAdapterAkc.notifyDataSetChanged();

                            Log.e("AAA", "重新查找刷新列表2数据，并且第2列第1个默认选中:");

                            //获取当前选中的属性名称和属性值
                            String attributeName = typeAdapterAkc.getData().get(position).getAttributeName();
                            // Column 2's name is read from its first entry, so column 2 must be
                            // non-empty here. The name is used to find where that attribute sits
                            // in each SKU's list.
                            String attributeValue = typeAdapterAkc.getData().get(position).getAttributeValue();
                            //第二列的属性名称
                            String currentListTwoAttributeName = typeAdapterAkc02.getData().get(0).getAttributeName();
                            //获取全部sku
                            List<CommodityDetBeanAkc.Sku> skuList = commodityDetBeanAkc.getSkuList();
                            //临时存放sku的集合
                            List<CommodityDetBeanAkc.Sku> skuListTemp = new ArrayList<>();

                            //循环遍历全部sku，找到与当前选中的属性名称和属性值相等的sku，并添加到临时集合中
                            for (CommodityDetBeanAkc.Sku sku : skuList) {
                                //获取sku的属性列表
                                List<CommodityDetBeanAkc.Attribute> skuAttributeList = sku.getAttributeList();
                                if (skuAttributeList != null) {
                                    //获取sku的属性列表的大小
                                    int skuAttributeListSize = skuAttributeList.size();
                                    if (skuAttributeListSize > 0) {
                                        //循环遍历sku的属性列表
                                        for (int i = 0; i < skuAttributeListSize; i++) {
                                            //获取sku的属性列表中的属性
                                            CommodityDetBeanAkc.Attribute attribute1 = skuAttributeList.get(i);
                                            //判断sku的属性列表中的属性名称和属性值是否与当前选中的属性名称和属性值相等
                                            if (attribute1.getAttributeName().equals(attributeName) && attribute1.getAttributeValue().equals(attributeValue)) {
                                                //添加到临时集合中
                                                skuListTemp.add(sku);
                                            }
                                        }
                                    }
                                }
                            }

                            //遍历临时集合，拼装当前点击的Item在第2列显示的数据
                            if (skuListTemp.size() > 0) {
                                // Runs only when some SKU carries the clicked value; otherwise
                                // column 2 is left unchanged and stage two uses its existing
                                // entries.
                                List<CommodityDetBeanAkc.Attribute> attributeListTemp = new ArrayList<>();
                                //第二列属性在Sku属性列表中的位置
                                int indxOfTwo;
                                // The position comes from the first matching SKU and is applied to
                                // all of them. E.g. with SKU [C:z, A:x, B:y] and column 2 named B,
                                // neither index 0 nor 1 matches, so index 2 is used; any name not
                                // found at 0 or 1 also falls through to 2.
                                if (skuListTemp.get(0).getAttributeList().get(0).getAttributeName().equals(currentListTwoAttributeName)) {
                                    indxOfTwo = 0;
                                } else if (skuListTemp.get(0).getAttributeList().get(1).getAttributeName().equals(currentListTwoAttributeName)) {
                                    indxOfTwo = 1;
                                } else {
                                    indxOfTwo = 2;
                                }
                                // 遍历skuListTemp，取每个SKU中对应位置的属性
                                for (CommodityDetBeanAkc.Sku sku : skuListTemp) {
                                    // One value is taken per matching SKU, so a value appears as
                                    // often as SKUs carrying it.
                                    attributeListTemp.add(sku.getAttributeList().get(indxOfTwo));
                                }
                                // Each value is swapped for the shared object from
                                // getSkusAttributeList with its flag cleared, as in the two-column
                                // case.
                                List<CommodityDetBeanAkc.Attribute> attributeList5 = new ArrayList<>();
                                //循环遍历attributeListTemp，在全部属性中找到对应属性，取消选中后加入attributeList5
                                for (CommodityDetBeanAkc.Attribute attribute1 : attributeListTemp) {
                                    Log.e("attributeListTemp", "name:" + attribute1.getAttributeName() + " Value:" + attribute1.getAttributeValue());

                                    //商品的全部属性
                                    List<CommodityDetBeanAkc.Attribute> thirdColumnAttList = commodityDetBeanAkc.getSkusAttributeList();
                                    for (CommodityDetBeanAkc.Attribute attribute2 : thirdColumnAttList) {
                                        if (TextUtils.equals(attribute1.getAttributeName(), attribute2.getAttributeName()) && TextUtils.equals(attribute1.getAttributeValue(), attribute2.getAttributeValue())) {
                                            attribute2.setSelect(false);
                                            attributeList5.add(attribute2);
                                            break;
                                        }
                                    }
                                }
                                // Preselects the first column-2 entry, which stage two then picks
                                // up as the selected value.
                                attributeList5.get(0).setSelect(true);

                                typeAdapterAkc02.addNewData(attributeList5);
                            }


                            // Stage two rereads the clicked column-1 attribute, then takes the
                            // flagged column-2 entry, which after the rebuild above is normally
                            // the first.
                            String attributeName2 = typeAdapterAkc.getData().get(position).getAttributeName();
                            String attributeValue2 = typeAdapterAkc.getData().get(position).getAttributeValue();

                            //第二列中选中的位置，没有选中时取第一个
                            int selectIndex = 0;
                            // Falls back to index 0 when nothing in column 2 is flagged; column 2
                            // must be non-empty.
                            for (int i = 0; i < typeAdapterAkc02.getData().size(); i++) {
                                if (typeAdapterAkc02.getData().get(i).isSelect()) {
                                    selectIndex = i;
                                    break;
                                }
                            }
                            String attributeName3 = typeAdapterAkc02.getData().get(selectIndex).getAttributeName();
                            // Column 3's name is read from its first entry, so column 3 must also
                            // be non-empty. The filter below compares the column-1 value through
                            // getSkuValue by name, so it does not depend on attribute order.
                            String attributeValue3 = typeAdapterAkc02.getData().get(selectIndex).getAttributeValue();

                            //第三列的属性名称
                            String currentListThreeAttributeName = typeAdapterAkc03.getData().get(0).getAttributeName();
                            //获取全部sku
                            List<CommodityDetBeanAkc.Sku> skuList2 = commodityDetBeanAkc.getSkuList();
                            //临时存放sku的集合
                            List<CommodityDetBeanAkc.Sku> skuListTemp2 = new ArrayList<>();

                            //循环遍历全部sku，找到含有第二列选中属性的sku，并添加到临时集合中
                            for (CommodityDetBeanAkc.Sku sku : skuList2) {
                                //获取sku的属性列表
                                List<CommodityDetBeanAkc.Attribute> skuAttributeList = sku.getAttributeList();
                                if (skuAttributeList != null) {
                                    //获取sku的属性列表的大小
                                    int skuAttributeListSize = skuAttributeList.size();
                                    if (skuAttributeListSize > 0) {
                                        //循环遍历sku的属性列表
                                        for (int i = 0; i < skuAttributeListSize; i++) {
                                            //获取sku的属性列表中的属性
                                            CommodityDetBeanAkc.Attribute attribute1 = skuAttributeList.get(i);
                                            // A SKU is kept when it carries the clicked column-1
                                            // value and the selected column-2 name and value.
                                            if (TextUtils.equals(getSkuValue(sku, attributeName2), attributeValue2) && attribute1.getAttributeName().equals(attributeName3) && attribute1.getAttributeValue().equals(attributeValue3)) {
                                                //添加到临时集合中
                                                skuListTemp2.add(sku);
                                            }
                                        }
                                    }
                                }
                            }

                            //遍历临时集合，拼装第3列显示的数据
                            if (skuListTemp2.size() > 0) {
                                // Runs only when some SKU has both values; otherwise column 3
                                // keeps its entries and flags.
                                List<CommodityDetBeanAkc.Attribute> attributeListTemp = new ArrayList<>();
                                //第三列属性在Sku属性列表中的位置
                                int indxOfThree = 0;
                                // Same position search as for column 2, based on the first
                                // matching SKU, with index 2 as the fallback.
                                if (skuListTemp2.get(0).getAttributeList().get(0).getAttributeName().equals(currentListThreeAttributeName)) {
                                    indxOfThree = 0;
                                } else if (skuListTemp2.get(0).getAttributeList().get(1).getAttributeName().equals(currentListThreeAttributeName)) {
                                    indxOfThree = 1;
                                } else {
                                    indxOfThree = 2;
                                }
                                // 遍历skuListTemp2，取每个SKU中对应位置的属性
                                for (CommodityDetBeanAkc.Sku sku : skuListTemp2) {
                                    // One column-3 value is taken per SKU that matched both
                                    // earlier choices.
                                    attributeListTemp.add(sku.getAttributeList().get(indxOfThree));
                                }
                                // Swapped for the shared objects with cleared flags, so column 3
                                // and onRefreshChoose see the same instances.
                                List<CommodityDetBeanAkc.Attribute> attributeList5 = new ArrayList<>();
                                //循环遍历attributeListTemp，在全部属性中找到对应属性，取消选中后加入attributeList5
                                for (CommodityDetBeanAkc.Attribute attribute1 : attributeListTemp) {
                                    Log.e("attributeListTemp", "name:" + attribute1.getAttributeName() + " Value:" + attribute1.getAttributeValue());

                                    //商品的全部属性
                                    List<CommodityDetBeanAkc.Attribute> thirdColumnAttList = commodityDetBeanAkc.getSkusAttributeList();
                                    for (CommodityDetBeanAkc.Attribute attribute2 : thirdColumnAttList) {
                                        if (TextUtils.equals(attribute1.getAttributeName(), attribute2.getAttributeName()) && TextUtils.equals(attribute1.getAttributeValue(), attribute2.getAttributeValue())) {
                                            attribute2.setSelect(false);
                                            attributeList5.add(attribute2);
                                            break;
                                        }
                                    }
                                }
                                // Preselects the first column-3 value, so all three columns carry
                                // a selection before onRefreshChoose runs.
                                attributeList5.get(0).setSelect(true);

                                typeAdapterAkc03.addNewData(attributeList5);
                            }

                            // Now recomputes price, stock and the chosen text from the three
                            // flagged values.
                            onRefreshChoose();
                        }
                    });

                    // Until a column-1 click, column 2 offers every value of the second name.
                    typeAdapterAkc02.addNewData(attributeList2);
                    // Three-column, column-2 click: select the clicked value, then rebuild column
                    // 3 from the SKUs that carry both the selected column-1 value and the clicked
                    // column-2 value, preselect its first entry, and recompute.
                    typeAdapterAkc02.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            Log.e("AAA", "typeAdapterAkc02.setOnItemClickListener:" + typeAdapterAkc02.getData().get(position).getAttributeName());
                            //如果当前的item已经是选中状态，则不做任何处理
                            if (typeAdapterAkc02.getData().get(position).isSelect()) {
                                Log.e("AAA", "typeAdapterAkc02 已经是选中状态");
                                return;
                            }
                            //将第2列的list中的所有选中状态置为false
                            for (CommodityDetBeanAkc.Attribute attribute : typeAdapterAkc02.getData()) {
                                attribute.setSelect(false);
                            }
                            //将当前点击的item选中状态置为true
                            typeAdapterAkc02.getData().get(position).setSelect(true);
                            //刷新第二列
                            typeAdapterAkc02.notifyDataSetChanged();

                            Log.e("AAA", "重新查找刷新列表3数据，并且第3列第1个默认选中:");


                            //遍历获取第一列中已经选择的数据，没有选中时取第一个
                            int selectIndex = 0;
                            // Finds the flagged column-1 entry, or index 0 if none is flagged.
                            for (int i = 0; i < typeAdapterAkc.getData().size(); i++) {
                                if (typeAdapterAkc.getData().get(i).isSelect()) {
                                    selectIndex = i;
                                    break;
                                }
                            }
                            // With nothing flagged in column 1, column 3 is narrowed against its
                            // first value, but onRefreshChoose starts from column 1's flagged
                            // value and will show nothing.
                            String attributeName = typeAdapterAkc.getData().get(selectIndex).getAttributeName();
                            String attributeValue = typeAdapterAkc.getData().get(selectIndex).getAttributeValue();

                            //获取当前显示在第二列中点击的数据
                            String currentListTwoAttributeName = typeAdapterAkc02.getData().get(position).getAttributeName();
                            // The clicked column-2 entry, used as-is for both name and value in
                            // the SKU filter below.
                            String currentListTwoAttributeValue = typeAdapterAkc02.getData().get(position).getAttributeValue();

                            //第三列的属性名称
                            String currentListThreeAttributeName = typeAdapterAkc03.getData().get(0).getAttributeName();
                            //获取全部sku
                            List<CommodityDetBeanAkc.Sku> skuList2 = commodityDetBeanAkc.getSkuList();
                            //临时存放sku的集合
                            List<CommodityDetBeanAkc.Sku> skuListTemp2 = new ArrayList<>();

                            //循环遍历全部sku，找到含有第二列点击属性的sku，并添加到临时集合中
                            for (CommodityDetBeanAkc.Sku sku : skuList2) {
                                //获取sku的属性列表
                                List<CommodityDetBeanAkc.Attribute> skuAttributeList = sku.getAttributeList();
                                if (skuAttributeList != null) {
                                    //获取sku的属性列表的大小
                                    int skuAttributeListSize = skuAttributeList.size();
                                    if (skuAttributeListSize > 0) {
                                        //循环遍历sku的属性列表
                                        for (int i = 0; i < skuAttributeListSize; i++) {
                                            //获取sku的属性列表中的属性
                                            CommodityDetBeanAkc.Attribute attribute1 = skuAttributeList.get(i);
                                            // A SKU is kept when it carries the selected column-1
                                            // value and the clicked column-2 name and value.
                                            if (TextUtils.equals(getSkuValue(sku, attributeName), attributeValue) && attribute1.getAttributeName().equals(currentListTwoAttributeName) && attribute1.getAttributeValue().equals(currentListTwoAttributeValue)) {
                                                //添加到临时集合中
                                                skuListTemp2.add(sku);
                                            }
                                        }
                                    }
                                }
                            }

                            //遍历临时集合，拼装第3列显示的数据
                            if (skuListTemp2.size() > 0) {
                                // Runs only when some SKU has both values; otherwise column 3 is
                                // left unchanged.
                                List<CommodityDetBeanAkc.Attribute> attributeListTemp = new ArrayList<>();
                                //第三列属性在Sku属性列表中的位置
                                int indxOfThree = 0;
                                // Locates column 3's name in the first matching SKU; any position
                                // other than 0 or 1 is treated as 2.
                                if (skuListTemp2.get(0).getAttributeList().get(0).getAttributeName().equals(currentListThreeAttributeName)) {
                                    indxOfThree = 0;
                                } else if (skuListTemp2.get(0).getAttributeList().get(1).getAttributeName().equals(currentListThreeAttributeName)) {
                                    indxOfThree = 1;
                                } else {
                                    indxOfThree = 2;
                                }
                                // 遍历skuListTemp2，取每个SKU中对应位置的属性
                                for (CommodityDetBeanAkc.Sku sku : skuListTemp2) {
                                    attributeListTemp.add(sku.getAttributeList().get(indxOfThree));
                                }
                                List<CommodityDetBeanAkc.Attribute> attributeList5 = new ArrayList<>();
                                //循环遍历attributeListTemp，在全部属性中找到对应属性，取消选中后加入attributeList5
                                for (CommodityDetBeanAkc.Attribute attribute1 : attributeListTemp) {
                                    Log.e("attributeListTemp", "name:" + attribute1.getAttributeName() + " Value:" + attribute1.getAttributeValue());

                                    //商品的全部属性
                                    List<CommodityDetBeanAkc.Attribute> thirdColumnAttList = commodityDetBeanAkc.getSkusAttributeList();
                                    for (CommodityDetBeanAkc.Attribute attribute2 : thirdColumnAttList) {
                                        if (TextUtils.equals(attribute1.getAttributeName(), attribute2.getAttributeName()) && TextUtils.equals(attribute1.getAttributeValue(), attribute2.getAttributeValue())) {
                                            attribute2.setSelect(false);
                                            attributeList5.add(attribute2);
                                            break;
                                        }
                                    }
                                }
                                // The first column-3 value becomes selected, so the three-part
                                // lookup in onRefreshChoose can succeed.
                                attributeList5.get(0).setSelect(true);

                                // Column 3 is now limited to values combinable with the current
                                // column-1 and column-2 choices.
                                typeAdapterAkc03.addNewData(attributeList5);
                            }

                            // Recomputes the SKU from the new column-2 value and the preselected
                            // column-3 value.
                            onRefreshChoose();
                        }
                    });

                    // Column 3 starts with every value of the third name, and is narrowed only by
                    // clicks in columns 1 and 2.
                    typeAdapterAkc03.addNewData(attributeList3);
                    // Three-column, column-3 click: single-select within column 3 and recompute;
                    // the earlier columns are left alone.
                    typeAdapterAkc03.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            Log.e("AAA", "typeAdapterAkc03.setOnItemClickListener:" + typeAdapterAkc03.getData().get(position).getAttributeName());
                            if (typeAdapterAkc03.getData().get(position).isSelect()) {
                                Log.e("AAA", "typeAdapterAkc03 已经是选中状态");
                                return;
                            }
                            for (CommodityDetBeanAkc.Attribute attribute : typeAdapterAkc03.getData()) {
                                attribute.setSelect(false);
                            }
                            typeAdapterAkc03.getData().get(position).setSelect(true);
                            typeAdapterAkc03.notifyDataSetChanged();

                            onRefreshChoose();
                        }
                    });
                }
            }
        }

        // Shows the starting quantity, 1 unless the six-argument constructor passed another.
        if (tvNumber != null) {
            tvNumber.setText(String.valueOf(number));
        }
        // Computes the chosen text, price and stock from any flags already set on the data; with
        // none set, tvChoose is cleared and skuBean stays null.
        onRefreshChoose();

    }

    /**
     * One handler for all the listed views, dispatched on view id. The annotation uses R2 ids, as
     * ButterKnife needs in a library module, while the comparisons use R ids.
     */
    @OnClick({R2.id.iv_close, R2.id.riv_img, R2.id.iv_jia, R2.id.iv_jian, R2.id.tv_join, R2.id.tv_buy, R2.id.tv_confirm, R2.id.tvSizePicRight})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.riv_img) {

        } else if (id == R.id.iv_jia) {
            // The upper limit is the matched SKU's stock, or 99 while no SKU has matched; e.g.
            // with 5 in stock, clicks stop once the count reaches 5.
            int num = Integer.parseInt(tvNumber.getText().toString());
            if (num < (skuBean != null ? skuBean.getLeftStoreNum() : 99)) {
                tvNumber.setText(String.valueOf(num + 1));
            }
        } else if (id == R.id.iv_jian) {
            int num = Integer.parseInt(tvNumber.getText().toString());
            // The count never goes below 1.
            if (num > 1) tvNumber.setText(String.valueOf(num - 1));
        } else if (id == R.id.tv_join) {
            // The listener runs before dismiss, and may receive a null SKU when no complete
            // selection has matched one.
            if (listener != null) {
                listener.onAddCar(skuBean, Integer.parseInt(tvNumber.getText().toString()));
            }
            dismiss();
        } else if (id == R.id.tv_buy) {
            // Same order as add to cart: report, then close.
            if (listener != null) {
                listener.onBuy(skuBean, Integer.parseInt(tvNumber.getText().toString()));
            }
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Unlike join and buy, this does not dismiss, so the popup stays open after the
            // listener returns.
            if (listener != null) {
                listener.onConfirm(skuBean, Integer.parseInt(tvNumber.getText().toString()));
            }
        } else if (id == R.id.tvSizePicRight) {
            //查看尺码大图
            try {
                // The size chart is shown as a one-image list opened at index 0; any exception is
                // rethrown unchecked.
                List<String> listStr = new ArrayList<>();
                listStr.add(commodityDetBeanAkc.getBrandSizeUrl());
                ImageShowUtils.showImage(listStr, 0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else if (id == R.id.iv_close) {
            // Closes without calling the listener.
            dismiss();
        }
    }

    /**
     * 刷新已选
     */
    private void onRefreshChoose() {
        // Nothing can be matched without the bean or its SKU list; a null tvChoose means the views
        // are not yet bound.
        if (commodityDetBeanAkc == null ||
                commodityDetBeanAkc.getSkuList() == null ||
                tvChoose == null) return;
        // Collects the selected values, joined by commas in column order. The string both drives
        // the SKU lookup and becomes the displayed text.
        String str = "";
        // One column: the flagged value alone identifies the SKU.
        if (mSize == 1) {
            for (CommodityDetBeanAkc.Attribute attribute : typeAdapterAkc.getData()) {
                if (attribute.isSelect()) {
                    str = attribute.getAttributeValue();
                    break;
                }
            }

            if (!TextUtils.isEmpty(str)) {
                // Matches any SKU attribute with an equal value, ignoring the name.
                for (CommodityDetBeanAkc.Sku sku : commodityDetBeanAkc.getSkuList()) {
                    for (CommodityDetBeanAkc.Attribute attribute : sku.getAttributeList()) {
                        if (TextUtils.equals(str, attribute.getAttributeValue())) {
                            skuBean = sku;
                            tvPrice.setText(skuBean.getPrice());
                            tvStock.setText("库存 " + StringUtils.getWanStr(skuBean.getLeftStoreNum()));
                            Log.e("AAA", "1111111111===getSkuId:" + skuBean.getSkuId() + " getPrice:" + skuBean.getPrice());
                            // This break leaves only the inner loop, so the scan goes on; if
                            // several SKUs carry the value, the last one is kept.
                            break;
                        }
                    }
                }
            }

        } else if (mSize == 2) {
            // Two columns: builds "v1,v2" from the flagged entries, where column 2 is appended
            // only if column 1 has a selection.
            List<CommodityDetBeanAkc.Attribute> attributeList1 = typeAdapterAkc.getData();
            List<CommodityDetBeanAkc.Attribute> attributeList2 = typeAdapterAkc02.getData();
            for (CommodityDetBeanAkc.Attribute attribute : attributeList1) {
                if (attribute.isSelect()) {
                    str = attribute.getAttributeValue();
                    break;
                }
            }

            if (!TextUtils.isEmpty(str)) {
                for (CommodityDetBeanAkc.Attribute attribute : attributeList2) {
                    if (attribute.isSelect()) {
                        str = str + "," + attribute.getAttributeValue();
                        break;
                    }
                }

                // Without a comma, column 2 had no selection, so no lookup is done, though
                // tvChoose still shows the column-1 value.
                if (!TextUtils.isEmpty(str) && str.contains(",")) {
                    //判断第一列是否为第一个值在Sku中
                    String listNameTop = typeAdapterAkc.getData().get(0).getAttributeName();
                    // True when column 1's name is not the first attribute of the first SKU, i.e.
                    // the columns run opposite to SKU order. E.g. SKUs [B:m, A:x] with columns [A,
                    // B] give true, so each SKU is joined as "x,m" to compare with the selection.
                    boolean isTopBoolean = !commodityDetBeanAkc.getSkuList().get(0).getAttributeList().get(0).getAttributeName().equals(listNameTop);
                    for (CommodityDetBeanAkc.Sku sku : commodityDetBeanAkc.getSkuList()) {
                        boolean isEqual = false;
                        // The comparison below does not use the loop variable; it repeats once per
                        // attribute, so an SKU with an empty attribute list never matches.
                        for (CommodityDetBeanAkc.Attribute attribute : sku.getAttributeList()) {
                            //如果列表没有换位置
                            if (!isTopBoolean) {

                                // Each SKU is taken to hold exactly two attributes; index 1 must
                                // exist.
                                String uString = sku.getAttributeList().get(0).getAttributeValue() + "," + sku.getAttributeList().get(1).getAttributeValue();

                                if (TextUtils.equals(str, uString)) {
                                    isEqual = true;
                                }

                            } else if (isTopBoolean) {

                                String uString = sku.getAttributeList().get(1).getAttributeValue() + "," + sku.getAttributeList().get(0).getAttributeValue();

                                if (TextUtils.equals(str, uString)) {
                                    isEqual = true;
                                }
                            }
                        }

                        // This break is in the outer loop, so the first matching SKU wins.
                        if (isEqual) {
                            skuBean = sku;
                            tvPrice.setText(skuBean.getPrice());
                            tvStock.setText("库存 " + StringUtils.getWanStr(skuBean.getLeftStoreNum()));
                            Log.e("AAA", "222222222===getSkuId:" + skuBean.getSkuId() + " getPrice:" + skuBean.getPrice());
                            break;
                        }
                    }
                }
            }

        } else if (mSize == 3) {
            // Three columns: appends each later column's flagged value as long as column 1 has
            // one.
            List<CommodityDetBeanAkc.Attribute> attributeList1 = typeAdapterAkc.getData();
            List<CommodityDetBeanAkc.Attribute> attributeList2 = typeAdapterAkc02.getData();
            List<CommodityDetBeanAkc.Attribute> attributeList3 = typeAdapterAkc03.getData();
            for (CommodityDetBeanAkc.Attribute attribute : attributeList1) {
                if (attribute.isSelect()) {
                    str = attribute.getAttributeValue();
                    break;
                }
            }


            if (!TextUtils.isEmpty(str)) {
                for (CommodityDetBeanAkc.Attribute attribute : attributeList2) {
                    if (attribute.isSelect()) {
                        str = str + "," + attribute.getAttributeValue();
                        break;
                    }
                }
            }

            // Column 3 is appended even when column 2 had no selection. A two-part string like
            // "v1,v3" then never equals a three-part SKU string, so no SKU is matched.
            if (!TextUtils.isEmpty(str)) {
                for (CommodityDetBeanAkc.Attribute attribute : attributeList3) {
                    if (attribute.isSelect()) {
                        str = str + "," + attribute.getAttributeValue();
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(str) && str.contains(",")) {
                for (CommodityDetBeanAkc.Sku sku : commodityDetBeanAkc.getSkuList()) {
                    boolean isEqual = false;
                    for (CommodityDetBeanAkc.Attribute attribute : sku.getAttributeList()) {
                        // SKU values are looked up by column name and joined in column order, so
                        // the columns may be ordered differently from the SKU attributes.
                        String uString = getSkuValue(sku, nameList.get(0)) + "," + getSkuValue(sku, nameList.get(1)) + "," + getSkuValue(sku, nameList.get(2));

                        // getSkuValue returns null for a name the SKU lacks, which becomes the
                        // text null inside uString.
                        if (TextUtils.equals(str, uString)) {
                            isEqual = true;
                        }
                    }

                    // The first matching SKU wins; its price and stock replace what is shown.
                    if (isEqual) {
                        skuBean = sku;
                        tvPrice.setText(skuBean.getPrice());
                        tvStock.setText("库存 " + StringUtils.getWanStr(skuBean.getLeftStoreNum()));
                        Log.e("AAA", "222222222===getSkuId:" + skuBean.getSkuId() + " getPrice:" + skuBean.getPrice());

                        break;
                    }
                }
            }

        }

        // A non-empty selection is shown with the 已选： prefix; with nothing selected in column 1,
        // tvChoose is cleared.
        if (!TextUtils.isEmpty(str)) {
            str = "已选：" + str;
        }
        tvChoose.setText(str);
    }

    /**
     * Returns the value of the first attribute in the SKU with that name, or null when none has
     * it. TextUtils.equals also accepts null names.
     */
    private String getSkuValue(CommodityDetBeanAkc.Sku sku, String name) {
        for (CommodityDetBeanAkc.Attribute attribute : sku.getAttributeList()) {
            if (TextUtils.equals(name, attribute.getAttributeName())) {
                return attribute.getAttributeValue();
            }
        }
        return null;
    }

    /**
     * A class rather than an interface, with empty defaults, so callers override only the
     * callbacks they need.
     */
    public static class SpecificationListener {

        /**
         * Called before the popup dismisses itself; skuVo is null when no SKU matched the
         * selection.
         */
        public void onAddCar(CommodityDetBeanAkc.Sku skuVo, int num) {
        }

        /**
         * Called from the buy button, then the popup dismisses; the same null rule for skuVo
         * applies.
         */
        public void onBuy(CommodityDetBeanAkc.Sku skuVo, int mNum) {
        }

        /**
         * Called from the confirm button; the popup is not dismissed afterwards.
         */
        public void onConfirm(CommodityDetBeanAkc.Sku skuVo, int num) {
        }
    }

}
