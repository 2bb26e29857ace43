/*
 * Binds activity rows with an image, a relative-time label in tv_number and the name in an
 * SDAdaptiveTextView. The image comes from the first banner URL, or else from the brand logo. For
 * the label, the millisecond value that CoTimeUtils returns for the start date is split into days,
 * hours, minutes and seconds, and only the largest nonzero unit is shown.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.SDAdaptiveTextView;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.ActivityListBeanAkc;
import com.ixvera.healthymall.mall_lib.timeUtils.CoTimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ActivityListAdapterAkc extends CommonQuickAdapter<ActivityListBeanAkc> {
    /**
     * Unit sizes in milliseconds, used to split the value from timeStrToMillisFormal. The largest,
     * day = 86,400,000, still fits in an int.
     */
    int second = 1 * 1000;
    int branch = 1 * 1000 * 60;
    int hour = 1 * 1000 * 60 * 60;
    int day = 1 * 1000 * 60 * 60 * 24;
    /**
     * The view type returned for every position; only setItemType changes it.
     */
    private int itemType = 1;

    public ActivityListAdapterAkc() {
        super(R.layout.item_activity_list_akc);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return itemType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ActivityListBeanAkc activityListBeanAkc) {
        List<String> banner = activityListBeanAkc.getBanner();
        // The banner wins over the logo; with no banner and an empty logo URL, the image view is
        // not touched on this bind.
        if (banner!=null&&banner.size()>0){
            ImageLoader.loadNetImage(getContext(), banner.get(0), (ImageView) baseViewHolder.getView(R.id.iv_image));
        }else if (!TextUtils.isEmpty(activityListBeanAkc.getBrandLogoUrl())){
            ImageLoader.loadNetImage(getContext(), activityListBeanAkc.getBrandLogoUrl(), (ImageView) baseViewHolder.getView(R.id.iv_image));
        }

       long spcTime = CoTimeUtils.timeStrToMillisFormal(activityListBeanAkc.getStartDate());
        StringBuffer buffer = new StringBuffer("");
        // A zero or negative value skips the split and leaves the buffer empty, so tv_number is
        // set to empty text.
        if (spcTime>0){
            long days = spcTime / (day);
            long hours = (spcTime % (day)) / (hour);
            long mins = (spcTime % (day) % hour) / (branch);
            long s = (spcTime % (day) % hour % branch) / (second);
            // Example: 90,061,000 ms gives days 1, hours 1, mins 1 and s 1, and only "1天前" is
            // appended. 3,725,000 ms gives days 0 and hours 1, so "1小时前" is shown. Under 1,000 ms
            // every unit is 0 and nothing is appended.
            if (days>0){
                buffer.append(days+"天前");
            }else if (hours>0){
                buffer.append(hours+"小时前");
            }else if (mins>0){
                buffer.append(mins+"分钟前");
            }else if (s>0){
                buffer.append(s+"秒前");
            }
        }
        baseViewHolder.setText(R.id.tv_number,buffer);

        // The name is set inside View.post, so it is applied on a later turn of the main thread
        // rather than during binding.
        baseViewHolder.getView(R.id.tv_name).post(new Runnable() {
            @Override
            public void run() {
                ((SDAdaptiveTextView)baseViewHolder.getView(R.id.tv_name))
                        .setAdaptiveText(activityListBeanAkc.getName());
            }
        });
    }


    public void setItemType(int type) {
        itemType = type;
        notifyDataSetChanged();
    }
}
