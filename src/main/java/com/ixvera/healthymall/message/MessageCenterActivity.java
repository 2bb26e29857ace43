/*
 * Hosts a single message-list fragment in a frame container under the title "我的消息", and reuses the
 * fragment the manager already holds instead of adding a second copy.
 */
package com.ixvera.healthymall.message;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixvera.healthymall.message.fragment.SysMsgFragment;
import com.ixvera.ui.base.BaseActivity;

public class MessageCenterActivity extends BaseActivity {

    private SysMsgFragment centerFragment;
    @BindView(R2.id.fl_conter)
    FrameLayout flConter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initViewsAndEvents() {

        initTitle("我的消息");
        // After a recreation the manager has restored the fragment into fl_conter, so it is picked
        // up here; only a fresh start adds a new one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_conter) instanceof SysMsgFragment) {
            centerFragment = (SysMsgFragment) getSupportFragmentManager().findFragmentById(R.id.fl_conter);
        } else {
            centerFragment = new SysMsgFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_conter, centerFragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards each activity resume to the fragment as a direct call; the null check covers an
        // unassigned field.
        if (centerFragment != null)
            centerFragment.onResume();
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }


}
