/*
 * Collects one review per goods item of an order and submits them all together. getBundleData
 * reads the order number and goods list, and initViewsAndEvents shows them in
 * CommodityEvaluationAdapter, where the anonymous checkbox toggles each item's type. Picked images
 * come back through onActivityResult, with the item position as the request code, and are uploaded
 * at once. uploadImages writes the returned ids into that item's thumb. submit turns every item
 * into a map, converts the list to JSON and hands it to the presenter with the order number.
 */
package com.ixvera.healthymall.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.order.adapter.CommodityEvaluationAdapter;
import com.ixvera.healthymall.order.bean.GoodsItemBean;
import com.ixvera.healthymall.order.presenter.CommodityEvaluationPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.interfaces.CommonBack;
import com.ixvera.ui.base.utils.ossutils.bean.ImageBean;
import com.ixvera.ui.base.widget.selectorimage.PictureSelectorImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品评价（路由 /order/CommodityEvaluationActivity，参数 orderSn 与 commodityList）：
 * 每件商品打星、写评价、可匿名、可配图；所选图片先上传，图片 id 记在商品的 thumb 里
 */
public class CommodityEvaluationActivity extends BaseActivity {
    private String orderSn;
    private List<GoodsItemBean> commodityList;
    private CommodityEvaluationAdapter evaluationAdapter;
    private CommodityEvaluationPresenter presenter;

    @Override
    protected void getBundleData(Bundle extras) {
        // The empty-string default keeps orderSn non-null when the key is missing.
        orderSn = extras.getString("orderSn", "");
        // May be null; initViewsAndEvents then shows an empty list.
        commodityList = extras.getParcelableArrayList("commodityList");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_commodity_evaluation;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("商品评价");
        presenter = new CommodityEvaluationPresenter(this);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(evaluationAdapter = new CommodityEvaluationAdapter());
        evaluationAdapter.addNewData(commodityList == null ? new ArrayList<>() : commodityList);
        evaluationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.cb_anonymous) {
                GoodsItemBean item = evaluationAdapter.getData().get(position);
                // 1 becomes 0, and any other value, including 0, becomes 1. notifyItemChanged then
                // redraws the checkbox.
                item.setType(item.getType() == 1 ? 0 : 1);
                evaluationAdapter.notifyItemChanged(position);
            }
        });
        TextView tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        List<Map<String, Object>> comments = new ArrayList<>();
        // Every shown item is sent, including ones the user never touched, with whatever star
        // value the item holds.
        for (GoodsItemBean item : evaluationAdapter.getData()) {
            // LinkedHashMap keeps the keys in the JSON in the order written here.
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("goods_id", item.getGoods_id());
            comment.put("sku_id", item.getSku_id());
            comment.put("star", item.getStar());
            comment.put("content", StringUtils.getString(item.getContent()));
            // Holds uploaded image ids, not local paths, as set by uploadImages.
            comment.put("thumb", StringUtils.getString(item.getThumb()));
            comment.put("type", item.getType());
            comments.add(comment);
        }
        presenter.revokeRefundOrder(orderSn, JSONUtils.toJsonStr(comments), new CommonBack<BaseResponse>() {
            @Override
            public void getSucc(BaseResponse response) {
                // A reply that arrives after the screen has started closing is ignored.
                if (isFinishing()) return;
                toast(response.msg);
                // The server message is shown either way. The screen closes only on success, so a
                // rejected review stays open for editing.
                if (response.isSucc()) {
                    finish();
                }
            }

            @Override
            public void getError(int code, String msg) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择的 requestCode 是商品所在的位置
        PictureSelectorImageView selectImageView = evaluationAdapter.getSelectImageView(requestCode);
        // Results whose request code is not a valid item position, or which have no image view,
        // are ignored; for example, code 5 with 3 items returns here.
        if (selectImageView == null || requestCode >= evaluationAdapter.getData().size()) {
            return;
        }
        // The image view handles the result first, so getSelectImageUrlList already holds the new
        // selection when the upload starts.
        selectImageView.onActivityResult(requestCode, resultCode, data);
        uploadImages(evaluationAdapter.getData().get(requestCode), selectImageView.getSelectImageUrlList());
    }

    /**
     * 上传这件商品选中的全部图片，thumb 换成上传后的图片 id（与选择的顺序一致）
     */
    private void uploadImages(GoodsItemBean item, List<String> paths) {
        // Removing every image empties thumb without sending a request.
        if (paths.isEmpty()) {
            item.setThumb("");
            return;
        }
        HashMap<String, List<String>> files = new HashMap<>();
        // All paths go under the single multipart key file[].
        files.put("file[]", paths);
        ProRequest.get(mActivity).setUrl(OrderRequestApi.getUrl(OrderRequestApi.URL_UPLOAD_IMAGE))
                .upLoadImages(files).build()
                .uploadFiles(new ICallback<BaseBean<List<ImageBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ImageBean>> bean) {
                        if (bean.isSucc(true) && bean.getData() != null) {
                            List<String> ids = new ArrayList<>();
                            for (ImageBean image : bean.getData()) {
                                ids.add(image.getId());
                            }
                            // The ids replace the whole thumb, so a later pick with fewer images
                            // drops the earlier ids.
                            item.setThumb(StringUtils.listToString(ids));
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure thumb keeps its previous value.
                        toast("图片上传失败");
                    }
                });
    }
}
