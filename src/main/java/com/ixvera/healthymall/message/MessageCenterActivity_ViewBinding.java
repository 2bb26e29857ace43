/*
 * Finds the activity's frame container by id and stores it in the activity's field, failing with
 * an IllegalStateException when the layout lacks it. unbind clears the field and throws if called
 * twice.
 */
package com.ixvera.healthymall.message;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        this.target = target;

        target.flConter = Utils.findRequiredViewAsType(source, R.id.fl_conter, "field 'flConter'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flConter = null;
    }
}
