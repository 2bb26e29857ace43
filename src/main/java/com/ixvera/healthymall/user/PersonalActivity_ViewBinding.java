/*
 * Wires the views of PersonalActivity's layout into the activity's fields and routes clicks to its
 * onViewClicked. The constructor looks up each id under a root view, casts it to the field's type
 * and stores it on the target. Five clickable views also get a debounced listener and are kept in
 * this object's own fields. unbind must come after construction and at most once: it nulls the
 * target's view fields, detaches the listeners and drops the kept views.
 */
package com.ixvera.healthymall.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the bindings as already
     * cleared.
     */
    private PersonalActivity target;

    /**
     * Kept only so unbind can remove the click listener; the header image is also stored on the
     * target.
     */
    private View viewIvHeader;
    private View viewTvSex;
    private View viewTvBirthday;
    private View viewTvSubmit;
    private View viewRightTitle;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups below fail.
     */
    public PersonalActivity_ViewBinding(PersonalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and castView throws if the
        // view is not the named type; the quoted text is what those errors report.
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        viewIvHeader = view;
        // The debouncing listener drops further clicks until the main thread has run its re-enable
        // post, so a quick double tap calls onViewClicked once. All five clickable views pass the
        // clicked view to this same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        viewTvSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llInfoHeader = Utils.findRequiredViewAsType(source, R.id.ll_info_header, "field 'llInfoHeader'", LinearLayout.class);
        target.llInfoSex = Utils.findRequiredViewAsType(source, R.id.ll_info_sex, "field 'llInfoSex'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        viewTvBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtProfile = Utils.findRequiredViewAsType(source, R.id.edt_profile, "field 'edtProfile'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        // right_title gets a click listener only; no target field holds it.
        view = Utils.findRequiredView(source, R.id.right_title, "method 'onViewClicked'");
        viewRightTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalActivity target = this.target;
        // A second unbind call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the view fields lets the activity stop holding the view tree after unbinding.
        target.ivHeader = null;
        target.edtNickName = null;
        target.tvSex = null;
        target.tvPhone = null;
        target.llBindPhone = null;
        target.tvSubmit = null;
        target.llInfoHeader = null;
        target.llInfoSex = null;
        target.tvBirthday = null;
        target.edtProfile = null;
        target.tvNum = null;
        target.tv_id = null;

        // Each listener captures target, so clearing them breaks the views' path back to the
        // activity.
        viewIvHeader.setOnClickListener(null);
        viewIvHeader = null;
        viewTvSex.setOnClickListener(null);
        viewTvSex = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewTvBirthday.setOnClickListener(null);
        viewTvBirthday = null;
        viewRightTitle.setOnClickListener(null);
        viewRightTitle = null;
    }
}
