/*
 * Wires AddAddressActivity to its layout with ButterKnife's Utils helpers. The constructor finds
 * each required view by id and assigns it to the activity's matching field. For the seven
 * clickable views it also installs a DebouncingOnClickListener that forwards to onViewClicked.
 * Those seven views are kept in this object's own fields so that unbind can later detach their
 * listeners. unbind nulls every field and listener and works only once; a second call throws.
 */
package com.ixvera.healthymall.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects AddAddressActivity's fields and its onViewClicked handler to the views in its layout.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind relies on this to reject a second call.
     */
    private AddAddressActivity target;
    /**
     * These hold the clickable views so unbind can clear their listeners after the activity's own
     * fields have been nulled.
     */
    private View viewImgBack;
    private View viewLlMan;
    private View viewLlWomen;
    private View viewLlAddress;
    private View viewRightTitle;
    private View viewTvSubmit;
    private View viewSwView;

    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Searches from the window's decor view, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error thrown when the id is missing, and it names
        // both the field and the handler tied to that view.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.img_back, "field 'ivBack'", ImageView.class);
        viewImgBack = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the
        // previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onViewClicked with the clicked view, so the
                // activity has to tell views apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_man, "field 'llMan' and method 'onViewClicked'");
        target.llMan = Utils.castView(view, R.id.ll_man, "field 'llMan'", LinearLayout.class);
        viewLlMan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a handler are found and cast in one step and are not stored here, since
        // there is no listener to remove later.
        target.rbtMan = Utils.findRequiredViewAsType(source, R.id.rbt_man, "field 'rbtMan'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.ll_women, "field 'llWomen' and method 'onViewClicked'");
        target.llWomen = Utils.castView(view, R.id.ll_women, "field 'llWomen'", LinearLayout.class);
        viewLlWomen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbtWoman = Utils.findRequiredViewAsType(source, R.id.rbt_woman, "field 'rbtWoman'", RadioButton.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        viewLlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'edtAddressDetail'", EditText.class);
        // The title bar's right_title id is bound to the field named tvDelete and also routes its
        // clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.right_title, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.right_title, "field 'tvDelete'", TextView.class);
        viewRightTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // sw_view is cast to ImageView; a view of another type at this id fails the cast check
        // when binding.
        view = Utils.findRequiredView(source, R.id.sw_view, "field 'swView' and method 'onViewClicked'");
        target.swView = Utils.castView(view, R.id.sw_view, "field 'swView'", ImageView.class);
        viewSwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvAddressTag = Utils.findRequiredViewAsType(source, R.id.rcv_address_tag, "field 'rcvAddressTag'", RecyclerView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        // A null target means unbind already ran, and the exception makes a double unbind fail
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled so it holds no view references after unbind.
        target.ivBack = null;
        target.llMan = null;
        target.rbtMan = null;
        target.llWomen = null;
        target.rbtWoman = null;
        target.edtName = null;
        target.edtPhone = null;
        target.llAddress = null;
        target.edtAddressDetail = null;
        target.tvDelete = null;
        target.tvSubmit = null;
        target.tvTitle = null;
        target.swView = null;
        target.rcvAddressTag = null;
        target.tvAddress = null;

        // Listeners are removed through the kept views, because the activity's fields are already
        // null and these anonymous listeners hold the target.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewLlMan.setOnClickListener(null);
        viewLlMan = null;
        viewLlWomen.setOnClickListener(null);
        viewLlWomen = null;
        viewLlAddress.setOnClickListener(null);
        viewLlAddress = null;
        viewRightTitle.setOnClickListener(null);
        viewRightTitle = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewSwView.setOnClickListener(null);
        viewSwView = null;
    }
}
