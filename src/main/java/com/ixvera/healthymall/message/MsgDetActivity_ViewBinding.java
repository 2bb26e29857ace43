/*
 * Looks up the message detail screen's title and time text views by id under the given root and
 * stores them in the activity; a missing view fails with an IllegalStateException. unbind nulls
 * both fields once and throws on a second call.
 */
package com.ixvera.healthymall.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MsgDetActivity_ViewBinding implements Unbinder {
    private MsgDetActivity target;

    public MsgDetActivity_ViewBinding(MsgDetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsgDetActivity_ViewBinding(MsgDetActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MsgDetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
    }
}
