/*
 * Binds one review form for each purchased goods item: product summary, anonymous toggle, picture
 * picker, star rating and a text box. User edits are written back into the GoodsItemBean list, so
 * that list holds the review content to submit. Each bind records the row's
 * PictureSelectorImageView under its adapter position, and the caller reads it back with
 * getSelectImageView when a picture result comes in. Clicks on the anonymous label go to the
 * adapter's child-click listener. The label's icon follows the item's type field.
 */
package com.ixvera.healthymall.order.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.RatingBar;
import com.ixvera.healthymall.order.R;
import com.ixvera.healthymall.order.bean.GoodsItemBean;
import com.ixvera.ui.base.widget.selectorimage.PictureSelectorImageView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品评价
 */
public class CommodityEvaluationAdapter extends CommonQuickAdapter<GoodsItemBean> {

    /**
     * Picker views keyed by adapter position. The entry for a position is replaced each time that
     * position binds, and no code here removes entries.
     */
    private HashMap<Integer, PictureSelectorImageView> selectImageViewMap = new HashMap<>();

    public CommodityEvaluationAdapter() {
        super(R.layout.item_commodity_evaluation);
        addChildClickViewIds(R.id.cb_anonymous);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsItemBean item) {
        // A non-recyclable holder is not reused for another item. This matters because the star
        // and text listeners added below look up the item by this holder's position.
        baseViewHolder.setIsRecyclable(false);
        ImageLoader.loadNetImage(getContext(), item.getGoods_thumb(), (ImageView) baseViewHolder.findView(R.id.iv_head));
        TextView tv_anonymous = baseViewHolder
                .setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_type, item.getSku_name())
                .setText(R.id.tv_price, item.getGoods_money())
                .setText(R.id.tv_num, "x" + item.getNum())
                .getView(R.id.cb_anonymous);

        // A type of 1 shows the checked icon; any other value shows the unchecked one.
        tv_anonymous.setCompoundDrawablesWithIntrinsicBounds(item.getType() == 1 ?
                R.mipmap.icon_checkbox_checked_48 : R.mipmap.icon_checkbox_normal_48, 0, 0, 0);
        PictureSelectorImageView tvSelect = baseViewHolder.getView(R.id.iv_select);
        tvSelect.setDelListener(new PictureSelectorImageView.DelListener() {
            @Override
            public void onDel(int selectedPositoin) {
                // Removes the deleted picture from the comma-separated thumb string and rejoins
                // the rest, skipping empty parts. For example, thumb "a,b,c" with position 1
                // becomes "a,c".
                String thumb = item.getThumb();
                if (!TextUtils.isEmpty(thumb)) {
                    String strThumb = "";
                    String[] splitThumb = thumb.split(",");
                    if (selectedPositoin < splitThumb.length) {
                        splitThumb[selectedPositoin] = null;
                        for (int i = 0; i < splitThumb.length; i++) {
                            if (!TextUtils.isEmpty(splitThumb[i])) {
                                if (TextUtils.isEmpty(strThumb)) {
                                    strThumb = splitThumb[i];
                                } else {
                                    strThumb = strThumb + "," + splitThumb[i];
                                }
                            }
                        }
                    }
                    item.setThumb(strThumb);
                }

            }
        });
        // The picker's request code and the map key below are both the row's adapter position,
        // which lets a picture result be routed back to this row.
        tvSelect.setRequestCode(baseViewHolder.getAdapterPosition());
        selectImageViewMap.put(baseViewHolder.getAdapterPosition(), tvSelect);
        // A null or empty thumb list goes to the else branch, so the picker always gets a non-null
        // list.
        if (item.getThumbList() != null && item.getThumbList().size() > 0) {
            tvSelect.setSelectImageUrlList(item.getThumbList());
        } else {
            //设置添加图标
            tvSelect.setSelectImageUrlList(new ArrayList<>());
        }
        RatingBar master_star = baseViewHolder.findView(R.id.rbv_master_star_user);
        // A star value of zero or below is shown as no stars selected.
        if (item.getStar() > 0) {
            master_star.setSelectedNumber(item.getStar());
        } else {
            master_star.setSelectedNumber(0);
        }
        master_star.setListener(new RatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float selectedNumber, int position) {
                // Writes to the item at the holder's current position instead of the captured
                // item, truncating the value. For example, 3.5 stars is stored as 3.
                getData().get(baseViewHolder.getAdapterPosition()).setStar((int) (selectedNumber));
            }
        });

        EditText editText = baseViewHolder.findView(R.id.et_conent);
        // The text is restored before the watcher is attached, so filling the box on bind does not
        // trigger a write-back.
        if (!StringUtils.isEmpty(item.getContent())) {
            editText.setText(item.getContent());
        } else {
            editText.setText("");
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Every change stores the whole current text, not just the edited part.
                    getData().get(baseViewHolder.getAdapterPosition()).setContent(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 获取选择图片的View
     *
     * @param itemPosition 位置
     */
    public PictureSelectorImageView getSelectImageView(int itemPosition) {
        // Returns null for a position that has not been bound yet.
        return selectImageViewMap.get(itemPosition);
    }
}
