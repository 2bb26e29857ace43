/*
 * Binds a product review: the author name or an anonymous label, time, text, spec, star count,
 * round avatar, the first reply if any, and either a video tile or a grid of images. A non-empty
 * video URL always wins over the images. Tapping the tile starts VideoPlayActivity with the URL
 * under "videoUrl", and tapping a grid image hands the list and position to ImageShowUtils.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ImageShowUtils;
import com.ixvera.base.widget.NineGridTestLayout;
import com.ixvera.base.widget.RatingBar;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.ui.base.VideoPlayActivity;
import com.ixvera.ui.base.bean.CommentListBean;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommentListAdapter extends CommonQuickAdapter<CommentListBean> {
    public CommentListAdapter() {
        super(R.layout.item_comment_list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CommentListBean bean) {
        String name = bean.getUser_nickname();
        // Only the value 1 hides the nickname; any other value shows getUser_nickname as it is.
        if (bean.getIs_anonymous() == 1) {
            name = "匿名用户";
        }
        viewHolder.setText(R.id.tv_comment_name, name)
                .setText(R.id.tv_comment_time, bean.getCreate_time())
                .setText(R.id.tv_comment_content_name, bean.getContent())
                .setText(R.id.tv_specification, bean.getKey_name());
        RatingBar skbView = viewHolder.getView(R.id.skb_view);
        skbView.setSelectedNumber(bean.getStar());
        ImageLoader.displayCircle(getContext(), (ImageView) viewHolder.getView(R.id.riv_head_view), bean.getHead_img());
        // Only the first reply's content is shown. A null or empty reply list hides ll_reply.
        if (bean.getReplys() == null || bean.getReplys().isEmpty()) {
            viewHolder.setGone(R.id.ll_reply, true);
        } else {
            viewHolder.setGone(R.id.ll_reply, false)
                    .setText(R.id.tv_reply_connet, bean.getReplys().get(0).getContent());
        }
        NineGridTestLayout ngv_view = (NineGridTestLayout)viewHolder.findView(R.id.ngv_view);
        ConstraintLayout clPlay = (ConstraintLayout)viewHolder.findView(R.id.cl_play);
        // Each branch sets both visibilities, because a recycled row may still carry the other
        // state.
        if (!TextUtils.isEmpty(bean.getVideo())) {
            clPlay.setVisibility(View.VISIBLE);
            ngv_view.setVisibility(View.GONE);
            ImageLoader.loadVideoImage(getContext(), bean.getVideo(), (ImageView)viewHolder.getView(R.id.riv_img));
            // The listener is replaced on each bind, so it captures the current bean's video URL.
            clPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", bean.getVideo());
                    ActivityUtils.startActivity(new Intent(getContext(), VideoPlayActivity.class)
                            .putExtras(bundle));
                }
            });
        } else {
            clPlay.setVisibility(View.GONE);
            ngv_view.setVisibility(View.VISIBLE);
            // Removes a blank first entry from the bean's own thumb list. The change stays in the
            // data, so later binds see the shorter list. Only index 0 is checked, once per bind.
            if (bean.getThumb()!=null && !bean.getThumb().isEmpty() && TextUtils.isEmpty(bean.getThumb().get(0))) {
                bean.getThumb().remove(0);
            }
            ngv_view.setUrlList(bean.getThumb());
            ngv_view.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                @Override
                public void onLoadImgList(int position, List<String> urlList) {
                    // urlList and position come from NineGridTestLayout's callback for the tapped
                    // image.
                    ImageShowUtils.showImage(urlList,position);
                }
            });
        }
    }
}
