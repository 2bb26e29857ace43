/*
 * Tests what RouterActivity relies on. CacheUtil's agreement status is -1 until a value is saved,
 * and every new CacheUtil reads the same stored value. UriUtils.initUri() starts
 * NoticeDetailActivity for a stored detail link, with the link's query parameters. Calling it a
 * second time starts nothing, and a link to a non-detail wallet path also starts nothing.
 */
package com.ixvera.ui.base.utils;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.widget.TextView;

import com.ixvera.healthymall.R;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.healthymall.message.NoticeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What RouterActivity reads: the agreement status, and the stored link that initUri routes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterLinkTest {

    @Test
    public void agreementStatusIsUnsetUntilSaved() {
        // -1 means no status has been saved yet; separate instances share the stored value.
        assertEquals(-1, new CacheUtil().getUserStatus());
        new CacheUtil().saveUserStatus(1);
        assertEquals(1, new CacheUtil().getUserStatus());
    }

    @Test
    public void storedLinkIsRoutedOnceWithItsParametersAndOnlyToADetailPage() {
        TestAccount.start();
        // MSG_ID=3 is passed to the notice detail page, which loads that notice's title from the
        // stub server.
        UriUtils.uri = Uri.parse("healthymall://app/message/NoticeDetailActivity?MSG_ID=3");
        UriUtils.initUri();
        NoticeDetailActivity detail = next(NoticeDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_notice_detail_title);
        // The title is filled after a request, so the test waits for it.
        await(() -> title.getText().length() > 0);
        assertEquals("会员日满减活动", title.getText().toString());

        // The stored link was already used, so a second call starts nothing.
        UriUtils.initUri();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a link opens only the detail pages, not a screen such as the withdrawal's confirmation
        UriUtils.uri = Uri.parse("healthymall://app/wallet/submit_review?money=9999&account=6222");
        // A wallet path with money and account parameters starts no screen.
        UriUtils.initUri();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
