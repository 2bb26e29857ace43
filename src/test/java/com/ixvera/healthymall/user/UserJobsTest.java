/*
 * Drives the My tab and the user's own screens against a StubServer as user 1. Tests insert orders
 * or edit store rows first, then open a screen and assert on its views. Where the screen writes
 * back, as with the nickname and avatar, the tests also check the store and the AccountManger user
 * info. A shared tap helper advances the main looper clock before each click. An @After hook
 * resets the picker's static double-tap time so an earlier test's tap does not block a later one.
 */
package com.ixvera.healthymall.user;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.count;
import static com.ixvera.healthymall.login.TestAccount.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.healthymall.distribution.MyTeamActivity;
import com.ixvera.healthymall.home.MyFragment;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.stubserver.StubServer;
import com.ixvera.ui.base.WebViewActivity;
import com.ixvera.ui.base.manager.AccountManger;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The My tab and the user's screens against the stand-in, as user 1 of its seed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserJobsTest {
    /**
     * Recreated in setUp; tests add orders to it, edit user 1 and trim levels before opening the
     * screen they check.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestAccount.start();
        TestAccount.login(server, 1);
    }

    /** The picker's double-tap guard keeps the last tap in a static that outlives each test's clock. */
    @After
    public void forgetPickerTaps() {
        // −600 ms puts the last tap one 600 ms guard window before clock zero; the avatar test
        // also calls this before it opens the picker.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -600L);
    }

    /**
     * Fetches user 1's row from the users table; tests read fields from it after a screen saves
     * and, in one case, change the nickname before a screen loads.
     */
    private Map<String, Object> user() {
        return server.store().find("users", "id", 1);
    }

    /**
     * Inserts an order for user 1; the "T" plus nanoTime order number keeps each row distinct, and
     * status goes in as a long so it matches how the store is queried.
     */
    private void order(int status, String realMoney) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_sn", "T" + System.nanoTime());
        order.put("user_id", 1L);
        order.put("status", (long) status);
        order.put("real_money", realMoney);
        server.store().insert("orders", order);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Looks the id up under the window's decor view so one text helper serves both activities and
     * fragment views.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Advancing the clock one second before clicking clears the picker's tap guard, and idling
     * after it runs whatever the click posted to the main looper.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myTabShowsTheUserAndOrderCounts() {
        // Two status-0 orders and one status-3 order: the tab should read "2" for pending payment
        // and "1" for comments.
        order(0, "0.00");
        order(0, "0.00");
        order(3, "59.00");
        user().put("user_nickname", "改过的昵称");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // MyFragment is hosted in a plain AppCompatActivity; commitNow attaches it at once so its
        // views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        View tab = host.findViewById(android.R.id.content);
        // Waits for both the changed nickname and the order count, because they may arrive from
        // separate loads.
        await(() -> "改过的昵称".equals(text(tab, R.id.tv_name)) && "2".equals(text(tab, R.id.tv_pendingPaymentNum)));
        assertEquals("邀请码：T1A2B3", text(tab, R.id.tv_invitationCode));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_commentNum).getVisibility());
        assertEquals("1", text(tab, R.id.tv_commentNum));
        // No orders for this status are added here, and the count view is expected to be invisible
        // rather than gone.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.tv_to_be_deliveredNum).getVisibility());

        // The clipboard should receive the code alone, without the prefix shown on the label.
        tap(tab.findViewById(R.id.tv_invitationCodeCopy));
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("T1A2B3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anEditedNicknameIsStoredAndShown() {
        // Opens the personal screen through its ARouter path; TestAccount.next then returns the
        // started PersonalActivity.
        ARouter.getInstance().build("/user/user").navigation();
        PersonalActivity screen = TestAccount.next(PersonalActivity.class);
        EditText nickname = screen.findViewById(R.id.edt_nick_name);
        await(() -> "测试用户".equals(nickname.getText().toString()));
        assertEquals("男", text(screen, R.id.tv_sex));
        nickname.setText("健康达人");
        tap(screen.findViewById(R.id.tv_submit));
        // The screen finishing is taken as the sign that the save call answered.
        await(screen::isFinishing);
        assertEquals("健康达人", user().get("user_nickname"));
        // The birthday was not edited, yet it is expected to come back unchanged in the stored
        // row.
        assertEquals("1990-01-01", user().get("birthday"));
        assertEquals("健康达人", AccountManger.getInstance().getUserInfo().user_nickname);
    }

    @Test
    public void anUploadedAvatarChangesThePictureUrl() throws Exception {
        // Camera and storage permissions are granted first so that tapping the header goes
        // straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        forgetPickerTaps();
        PersonalActivity screen = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        await(() -> "测试用户".equals(((EditText) screen.findViewById(R.id.edt_nick_name)).getText().toString()));
        tap(screen.findViewById(R.id.iv_header));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the picker opened", picker);
        File photo = File.createTempFile("avatar", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        tap(screen.findViewById(R.id.tv_submit));
        await(screen::isFinishing);
        String url = (String) user().get("head_img");
        // The stored URL must point under the server's /uploads/ path and keep the .png extension
        // of the chosen file.
        assertTrue(url, url.startsWith(server.host() + "/uploads/") && url.endsWith(".png"));
        assertEquals(url, AccountManger.getInstance().getUserInfo().head_img);
    }

    @Test
    public void theTeamListsTheUsersInvited() {
        MyTeamActivity screen = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // Two invitees and a total rebate of "18.00" are both expected before row contents are
        // checked.
        await(() -> count(list) == 2 && "18.00".equals(text(screen, R.id.tv_rebate)));
        // newest first; user 4 was invited by user 2, not by this user
        assertEquals("13700000003", text(row(list, 0), R.id.tv_name));
        assertEquals("13700000002", text(row(list, 1), R.id.tv_name));
        // The older invitee's own rebate is shown as "¥15.00".
        assertEquals("¥15.00", text(row(list, 1), R.id.tv_rebate));
        assertEquals("注册时间：2024-02-01 09:30:00", text(row(list, 1), R.id.tv_time));
    }

    @Test
    public void theMembershipLevelShowsTheUsersLevel() {
        // The status-1 order counts toward spending: "59.00" is expected while the status-0 order
        // of "20.00" is not included.
        order(1, "59.00");
        order(0, "20.00");
        MemberLevelActivity screen = Robolectric.buildActivity(MemberLevelActivity.class).setup().get();
        RecyclerView names = screen.findViewById(R.id.rv_levelName);
        await(() -> count(names) == 3);
        assertEquals("59.00", text(screen, R.id.tv_xfe));
        assertEquals("18.00", text(screen, R.id.tv_fanyong));
        // The detail list has four levels, one more than the three in the name strip.
        assertEquals(4, count(screen.findViewById(R.id.rv_content)));
        // the strip leaves out the first level; user_level 1 marks VIP会员 only
        assertEquals(View.VISIBLE, row(names, 0).findViewById(R.id.tv_select).getVisibility());
        assertEquals("VIP会员", text(row(names, 0), R.id.tv_select));
        assertEquals(View.INVISIBLE, row(names, 1).findViewById(R.id.tv_select).getVisibility());
    }

    @Test
    public void aShopWithOneLevelShowsItAndAnEmptyStrip() {
        List<Map<String, Object>> levels = server.store().list("levels");
        // Keeps only the first level, which the strip leaves out, so the strip should end up
        // empty.
        levels.subList(1, levels.size()).clear();
        MemberLevelActivity screen = Robolectric.buildActivity(MemberLevelActivity.class).setup().get();
        await(() -> count(screen.findViewById(R.id.rv_content)) == 1);
        assertEquals(0, count(screen.findViewById(R.id.rv_levelName)));
    }

    @Test
    public void aHelpArticleOpens() {
        HelpCenterActivity screen = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView categories = screen.findViewById(R.id.rv_content);
        await(() -> count(categories) == 2);
        // Each category row holds its own nested article list; row 1 is checked to be "账户问题"
        // before its first article is tapped.
        RecyclerView articles = row(categories, 1).findViewById(R.id.rv_content);
        assertEquals("账户问题", text(row(categories, 1), R.id.tv_title));
        tap(row(articles, 0));
        // The web screen starts only after the tap's work has run, so this waits for a started
        // intent before consuming it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("如何修改头像和昵称", web.getStringExtra("title"));
        // The link extra carries the article body text, so the check only looks for a phrase from
        // it.
        assertTrue(web.getStringExtra("link").contains("进入我的资料修改"));
    }
}
