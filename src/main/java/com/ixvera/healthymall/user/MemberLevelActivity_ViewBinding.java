/*
 * Binds each MemberLevelActivity view field by its ID and routes back-button clicks to the
 * activity's onClick. unbind later clears every field and detaches that listener. The one-argument
 * constructor binds against the activity window's decor view. Each lookup uses Butter Knife's
 * required-view helpers, which throw when a view is absent or has another type. unbind may run
 * only once per binding.
 */
package com.ixvera.healthymall.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;

public class MemberLevelActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can reach the bound fields, and set to null there to mark the binding as
     * cleared.
     */
    private MemberLevelActivity target;

    /**
     * Kept apart from target.ivBack because unbind nulls that field and still needs the view to
     * remove its click listener.
     */
    private View ivBackView;

    public MemberLevelActivity_ViewBinding(MemberLevelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberLevelActivity_ViewBinding(final MemberLevelActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method, so a missing view reports
        // everything that depends on it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butter Knife's debouncing listener drops a further click that comes before the current
        // one has been handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // From here on each view only needs a typed lookup, since no other view has a click
        // binding.
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.tvXfe = Utils.findRequiredViewAsType(source, R.id.tv_xfe, "field 'tvXfe'", TextView.class);
        target.tvFanyong = Utils.findRequiredViewAsType(source, R.id.tv_fanyong, "field 'tvFanyong'", TextView.class);
        target.tvQuanyi = Utils.findRequiredViewAsType(source, R.id.tv_quanyi, "field 'tvQuanyi'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.rvLevelImg = Utils.findRequiredViewAsType(source, R.id.rv_levelImg, "field 'rvLevelImg'", RecyclerView.class);
        target.rvLevelName = Utils.findRequiredViewAsType(source, R.id.rv_levelName, "field 'rvLevelName'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MemberLevelActivity target = this.target;
        // A second unbind reaches this check after the first one has nulled target, and it throws
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails the check above.
        this.target = null;

        target.ivBack = null;
        target.rlBar = null;
        target.civAvatar = null;
        target.ivLevel = null;
        target.tvName = null;
        target.ivBg = null;
        target.ivOne = null;
        target.tvXfe = null;
        target.tvFanyong = null;
        target.tvQuanyi = null;
        target.rvContent = null;
        target.rvLevelImg = null;
        target.rvLevelName = null;

        // Removing the listener lets the view stop holding the activity through the anonymous
        // click handler.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
