/*
 * Binds the superVodPlayerView view into the target's mSuperPlayerView field, taking the window's
 * decor view as the root when no root is given. findRequiredViewAsType throws if the id is missing
 * or has another type. unbind clears the field, and a second unbind throws IllegalStateException.
 */
package com.ixvera.ui.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        this.target = target;

        target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'mSuperPlayerView'", SuperPlayerView.class);
    }

    @Override
    public void unbind() {
        VideoPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSuperPlayerView = null;
    }
}
