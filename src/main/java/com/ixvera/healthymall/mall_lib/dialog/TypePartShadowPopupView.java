/*
 * Shows a dropdown popup with a three-column grid of commodity types and reports a newly chosen
 * type to the caller. The constructor only stores the list and callback, and onCreate builds the
 * grid from them. A tap on an unselected cell clears every select flag, marks that cell, redraws
 * the grid and then calls back with its position.
 */
package com.ixvera.healthymall.mall_lib.dialog;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.adapter.ClassDetailsOpenTypeAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityTypeBean;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class TypePartShadowPopupView extends PartShadowPopupView {

    private Context context;
    private List<CommodityTypeBean> typeList;
    private ItemClickCallBack clickCallBack;

    public TypePartShadowPopupView(Context context, List<CommodityTypeBean> data, ItemClickCallBack fun) {
        super(context);
        this.context = context;
        this.typeList = data;
        this.clickCallBack = fun;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_opendown_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv_open_type = (RecyclerView) findViewById(R.id.rv_open_type);
        // Three cells per row: a list of 7 types fills rows of 3, 3 and 1.
        rv_open_type.setLayoutManager(new GridLayoutManager(context, 3));
        ClassDetailsOpenTypeAdapter typeAdapter = new ClassDetailsOpenTypeAdapter();
        typeAdapter.addNewData(typeList);
        rv_open_type.setAdapter(typeAdapter);
        // With no item animator, the full refresh below redraws the selection at once instead of
        // running change animations.
        rv_open_type.setItemAnimator(null);

        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the cell that is already selected changes nothing and sends no callback.
            if (!typeAdapter.getData().get(position).isSelect()) {
                for (CommodityTypeBean bean : typeAdapter.getData()) {
                    bean.setSelect(false);
                }
                typeAdapter.getData().get(position).setSelect(true);
                // A full refresh is used because both the old and the new selected rows must
                // redraw.
                typeAdapter.notifyDataSetChanged();

                clickCallBack.itemClick(position);
            }
        });
    }

    public interface ItemClickCallBack {
        void itemClick(int position);
    }
}
