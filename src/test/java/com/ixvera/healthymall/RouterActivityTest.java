/*
 * Follows deep links through RouterActivity, passing each started intent on to the next activity
 * it builds. A cold link goes through the splash screen and the main screen to its detail page.
 * Later links, sent while the main screen is up, are held behind login.
 */
package com.ixvera.healthymall;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.click;
import static com.ixvera.healthymall.login.TestAccount.next;
import static com.ixvera.healthymall.login.TestAccount.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.ixvera.healthymall.healthinfo.HealthInfoDetActivity;
import com.ixvera.healthymall.login.LoginActivity;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.healthymall.message.NoticeDetailActivity;
import com.ixvera.ui.base.utils.CacheUtil;
import com.ixvera.ui.base.utils.UriUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterActivityTest {

    /**
     * setup() runs create, start and resume, so the router has already acted on the VIEW intent
     * for the given link when it is returned.
     */
    private static RouterActivity link(String uri) {
        return Robolectric.buildActivity(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
    }

    @Test
    public void linkOpensItsScreenOnceTheAppHasStarted() {
        TestAccount.start();
        // Status 1 is what accepting the agreement saves (see StartTest), so the splash skips the
        // agreement dialog and moves on to the main screen.
        new CacheUtil().saveUserStatus(1);
        RouterActivity router = link("healthymall://app/home/HealthInfoDetActivity?id=1");
        Intent toSplash = shadowOf(router).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup();
        // Advancing the fake clock by 3000 ms lets the splash's delayed start of the main screen
        // run; StartTest shows that nothing is started before then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        MainActivity main = next(MainActivity.class, splash.get());
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();

        // The main screen forwards the held link by itself, so the test waits until the
        // application records another started activity before taking it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        HealthInfoDetActivity detail = next(HealthInfoDetActivity.class, main);
        TextView title = detail.findViewById(R.id.tv_title);
        await(() -> title.getText().length() > 0);
        assertEquals("春季养生的五个习惯", title.getText().toString());

        // with the main screen up, a link asks a logged-out user to log in and opens once the login succeeds;
        // a logged-in one goes straight there
        RouterActivity again = link("healthymall://app/message/NoticeDetailActivity?MSG_ID=3");
        LoginActivity login = next(LoginActivity.class, again, detail, main);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        await(login::isFinishing);
        next(NoticeDetailActivity.class, login, detail, main);
        // The static UriUtils.uri is null again once the held link has opened after the login.
        assertNull(UriUtils.uri);
        RouterActivity third = link("healthymall://app/message/NoticeDetailActivity?MSG_ID=3");
        next(NoticeDetailActivity.class, third, detail, main);
    }
}
