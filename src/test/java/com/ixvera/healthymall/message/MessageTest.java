/*
 * Drives the message center, the notice list and the notice detail against a StubServer, checking
 * unread badges and the message_reads rows the server records. setUp starts a fresh server but
 * logs in only in the tests that need it, so noticesListAndOpenWithoutLogin runs with no user.
 * Screens opened through ARouter or a row click are picked up with next. Badges are re-read after
 * the test calls the center's first fragment's onResume by hand, which makes it fetch the counts
 * again.
 */
package com.ixvera.healthymall.message;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.count;
import static com.ixvera.healthymall.login.TestAccount.next;
import static com.ixvera.healthymall.login.TestAccount.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.healthymall.mall_lib.OrderMsgListActivity;
import com.ixvera.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageTest {
    private StubServer server;

    @Before
    public void setUp() {
        // No login here: each test decides whether it runs as user 1 or with no user.
        server = TestAccount.start();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The badge of a category row, or "" when it is hidden. */
    private static String badge(RecyclerView list, int position) {
        // A hidden count view reads as "", so a category with nothing unread can be asserted as
        // "".
        View num = row(list, position).findViewById(R.id.tv_num);
        return num.getVisibility() == View.VISIBLE ? ((TextView) num).getText().toString() : "";
    }

    @Test
    public void centreCountsUnreadAndOpeningAMessageMarksItRead() {
        TestAccount.login(server, 1);
        ARouter.getInstance().build("/message/MessageCenterActivity").navigation();
        MessageCenterActivity centre = next(MessageCenterActivity.class);
        RecyclerView types = centre.findViewById(R.id.rv_content);
        // The center lists three message categories.
        await(() -> count(types) == 3);
        assertEquals("系统通知", text(row(types, 0), R.id.tv_name));
        // Category 0 has two unread, category 1 none (its badge hidden) and category 2 one.
        assertEquals("2", badge(types, 0));
        assertEquals("", badge(types, 1));
        assertEquals("1", badge(types, 2));

        row(types, 0).performClick();
        NoticeListActivity list = next(NoticeListActivity.class, centre);
        RecyclerView messages = list.findViewById(R.id.rv_content);
        // User 1 sees two notices, the newer one first.
        await(() -> count(messages) == 2);
        assertEquals("账户安全提醒", text(row(messages, 0), R.id.tv_title));
        assertEquals("平台服务升级公告", text(row(messages, 1), R.id.tv_title));

        row(messages, 0).performClick();
        NoticeDetailActivity detail = next(NoticeDetailActivity.class, list);
        TextView title = detail.findViewById(R.id.tv_notice_detail_title);
        await(() -> title.getText().length() > 0);
        assertEquals("账户安全提醒", title.getText().toString());
        assertEquals("如非本人操作，请及时修改密码。", ((TextView) detail.findViewById(R.id.tv_notice_detail_content)).getText().toString().trim());
        // Opening the first notice records one read for message id 2, the id behind that row.
        assertEquals(1, server.store().findAll("message_reads", "msg_id", 2).size());

        // onResume is called by hand to make the center fetch the counts again. Category 0 drops
        // from 2 to 1.
        centre.getSupportFragmentManager().getFragments().get(0).onResume();
        await(() -> "1".equals(badge(types, 0)));
    }

    @Test
    public void enteringOrderMessagesMarksThemRead() {
        TestAccount.login(server, 1);
        // Adds one unread order message (msgtype 2) for user 1, which should raise category 1's
        // badge to 1.
        Map<String, Object> shipped = new LinkedHashMap<>();
        shipped.put("user_id", 1L);
        shipped.put("msgtype", 2L);
        shipped.put("title", "订单已发货");
        shipped.put("create_time", "2024-03-10 09:00:00");
        // insert is expected to fill the map's id, which the await below reads back through
        // shipped.get("id").
        server.store().insert("messages", shipped);
        ARouter.getInstance().build("/message/MessageCenterActivity").navigation();
        MessageCenterActivity centre = next(MessageCenterActivity.class);
        RecyclerView types = centre.findViewById(R.id.rv_content);
        await(() -> count(types) == 3 && "1".equals(badge(types, 1)));

        row(types, 1).performClick();
        // Only entering the order message list is needed; no message is opened.
        next(OrderMsgListActivity.class, centre);
        await(() -> server.store().findAll("message_reads", "msg_id", shipped.get("id")).size() == 1);
        centre.getSupportFragmentManager().getFragments().get(0).onResume();
        // The order badge is hidden again once the read is recorded.
        await(() -> "".equals(badge(types, 1)));
        // Category 0's badge is untouched by reading order messages.
        assertEquals("2", badge(types, 0));
    }

    @Test
    public void noticesListAndOpenWithoutLogin() {
        // Opened with no login.
        ARouter.getInstance().build("/message/NoticeListActivity").navigation();
        NoticeListActivity list = next(NoticeListActivity.class);
        RecyclerView messages = list.findViewById(R.id.rv_content);
        await(() -> count(messages) == 2);
        // With no login the list shows a different pair of notices than user 1 sees.
        assertEquals("平台服务升级公告", text(row(messages, 0), R.id.tv_title));
        assertEquals("会员日满减活动", text(row(messages, 1), R.id.tv_title));

        row(messages, 1).performClick();
        NoticeDetailActivity detail = next(NoticeDetailActivity.class, list);
        TextView time = detail.findViewById(R.id.tv_notice_detail_time);
        await(() -> time.getText().length() > 0);
        assertEquals("2024-03-07 10:00:00", time.getText().toString());
        // This notice carries an image, and the detail shows it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_notice_detail_image).getVisibility());
        // With no user, opening a notice records no read.
        assertTrue(server.store().list("message_reads").isEmpty());
    }
}
