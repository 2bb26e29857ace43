/*
 * Each test starts the stub backend through TestAccount.start, runs SplashActivity under
 * Robolectric and follows the started intents to MainActivity. It then reads the tab bar that
 * tabs() pulls out of the layout. The stored user status decides whether the agreement dialog
 * appears. The backend's config and cart rows decide the number of tabs and the badge text.
 */
package com.ixvera.healthymall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.healthymall.login.LoginActivity;
import com.ixvera.healthymall.mall_lib.event.RefrelsShoppingCartEvent;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.stubserver.StubServer;
import com.ixvera.ui.base.utils.CacheUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;

/** The start: launcher, agreement, main tabs, login gate and the cart badge. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Tests edit this backend's store to change what the app receives.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestAccount.start();
    }

    /**
     * The tab views are the children of tl_main's first child, so child i of the returned group is
     * tab i.
     */
    private static ViewGroup tabs(MainActivity main) {
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_main)).getChildAt(0);
    }

    /**
     * The tab bar fills in after the app starts, so the method waits until the bar holds exactly
     * the expected number of tabs before returning.
     */
    private static MainActivity main(int tabs) {
        MainActivity main = (MainActivity) TestAccount.launchNext();
        TestAccount.await(() -> tabs(main).getChildCount() == tabs);
        return main;
    }

    @Test
    public void firstLaunchShowsAgreementAndAcceptingReachesMainTabs() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // the agreement's link opens its text, served by the backend
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_registration_protocol).performClick());
        // Clicking the agreement link starts an activity whose "link" extra is a URL on the stub
        // backend; the test fetches that URL directly.
        String link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("link");
        try (Scanner page = new Scanner(new URL(link).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // page as one token.
            assertTrue(page.useDelimiter("\\A").next().contains("用户协议"));
        }
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_garee).performClick());
        assertEquals(1, new CacheUtil().getUserStatus());
        // With the default config there are five tabs, and the title of the third one is checked.
        MainActivity main = main(5);
        assertEquals("直播", ((TextView) tabs(main).getChildAt(2).findViewById(R.id.tv_tab_title)).getText().toString());
    }

    @Test
    public void returningUserReachesMainAfterTheDelay() {
        new CacheUtil().saveUserStatus(1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Before the 3000 ms delay passes on the fake clock, the splash has started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        main(5);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void withoutTheLiveSwitchFourTabsTheCartNeedsLoginAndCarriesTheBadge() {
        ((Map<String, Object>) server.store().map("config").get("user")).put("web_live_status", 0L);
        new CacheUtil().saveUserStatus(1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        MainActivity main = main(4);
        tabs(main).getChildAt(2).performClick();
        // While logged out, tapping the third tab starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // logged in, the badge goes on the cart's tab, which is the third of four
        TestAccount.login(server, 1);
        EventBus.getDefault().post(new RefrelsShoppingCartEvent());
        TestAccount.await(() -> tabs(main).getChildAt(2).findViewById(R.id.tv_tab_msg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tabs(main).getChildAt(3).findViewById(R.id.tv_tab_msg).getVisibility());
        // a result that comes back while the cart is shown goes to the cart, not to the absent live page
        tabs(main).getChildAt(2).performClick();
        // Sends request code 1 with a cancelled result and no data; nothing is asserted
        // afterwards, so the test passes as long as this call does not throw.
        main.onActivityResult(1, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void theCartBadgeShowsTheStandInsCount() {
        TestAccount.login(server, 1);
        new CacheUtil().saveUserStatus(1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        MainActivity main = main(5);
        EventBus.getDefault().post(new RefrelsShoppingCartEvent());
        // With five tabs the cart is the fourth tab (index 3), whereas in the four-tab layout it
        // is the third.
        View badge = tabs(main).getChildAt(3).findViewById(R.id.tv_tab_msg);
        TestAccount.await(() -> badge.getVisibility() == View.VISIBLE);
        // The expected badge text is the number of cart rows stored for user 1, which means it
        // counts lines and not item quantities.
        int lines = server.store().findAll("cart", "user_id", 1L).size();
        assertTrue(lines > 0);
        assertEquals(String.valueOf(lines), ((TextView) badge).getText().toString());
    }
}
