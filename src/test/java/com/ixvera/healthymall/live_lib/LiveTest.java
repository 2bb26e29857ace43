/*
 * Robolectric tests of the live-streaming screens, run against a StubServer whose store the
 * assertions read directly. They cover the live tab's room and replay lists, opening a replay,
 * chat between an anchor and a viewer, muting and kicking a viewer, and creating a room with
 * chosen goods. All screens run in one process and share one AccountManger, so a test switches who
 * is logged in with login() before each request that must come from the anchor or the viewer. The
 * helpers enterRoom() and viewer() must run in that order: the first records roomId and the second
 * waits on it.
 */
package com.ixvera.healthymall.live_lib;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.count;
import static com.ixvera.healthymall.login.TestAccount.login;
import static com.ixvera.healthymall.login.TestAccount.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixvera.healthymall.login.TestAccount.tap;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ixvera.healthymall.MainActivity;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.healthymall.live_lib.bean.CreateLiveBean;
import com.ixvera.healthymall.live_lib.fragment.LiveHomeFragment;
import com.ixvera.healthymall.live_lib.socket.SocketResponseBodyBean;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.ixvera.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The live jobs against the stand-in and its chat server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveTest {
    /**
     * Reset to its seed before each test by TestAccount.start(); tests read and change its store
     * directly.
     */
    private StubServer server;
    /**
     * Controllers of every screen opened through open() or liveTab(), kept so tearDown can destroy
     * them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Set by enterRoom() from the created room's id; viewer(), present() and the moderation test
     * read it, so it is only meaningful after enterRoom() has run.
     */
    private String roomId;

    /**
     * Each test starts logged out against a freshly reset store, with ARouter set up again.
     */
    @Before
    public void setUp() {
        server = TestAccount.start();
    }

    /** The rooms' sockets close with their screens. */
    @After
    public void tearDown() {
        // Destroying runs each activity through its remaining lifecycle, which closes their
        // sockets.
        screens.forEach(ActivityController::destroy);
    }

    /**
     * Starts an intent the app produced as a real created, started and resumed activity, after
     * checking it targets the expected class, and registers it for teardown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The live tab: ads, two replays, the anchors with the one live room first; a resting anchor can't be entered. */
    @Test
    public void theLiveTabListsTheRooms() {
        // User 11 is the anchor whose room is live in the seed; the room intent below carries this
        // id.
        login(server, 11);
        View tab = liveTab();
        RecyclerView rooms = tab.findViewById(R.id.rv_content);
        // The room list and the start-live button both depend on answers that arrive on other
        // threads, so both are polled.
        await(() -> count(rooms) == 2 && tab.findViewById(R.id.tv_startLive).getVisibility() == View.VISIBLE);
        assertEquals("春季养生好物分享", text(row(rooms, 0).findViewById(R.id.tv_title)));
        assertEquals("0观看", text(row(rooms, 0).findViewById(R.id.tv_number)));
        assertEquals("老张说运动", text(row(rooms, 1).findViewById(R.id.tv_title)));
        assertEquals("主播休息中", text(row(rooms, 1).findViewById(R.id.tv_number)));
        // The replay list and banner come from separate requests and may land after the rooms,
        // hence a second wait.
        await(() -> count(tab.findViewById(R.id.rv_lookBack)) == 2 && tab.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_lookBack).getVisibility());

        // The resting anchor's row only shows a toast and starts nothing, so the next started
        // activity read below comes from the live row.
        row(rooms, 1).performClick();
        assertEquals("主播休息中", ShadowToast.getTextOfLatestToast());
        row(rooms, 0).performClick();
        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // once.
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("11", room.getStringExtra("anchorId"));
    }

    /** The main screen's live tab (the config turns it on), opened. */
    private View liveTab() {
        // A fresh MainActivity each call; it is added to screens so it is destroyed with the
        // others.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(main);
        // The first child of the tab layout is the strip holding one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.tl_main)).getChildAt(0);
        // Tabs appear once the config is loaded; five is the count with the live tab switched on.
        await(() -> tabs.getChildCount() == 5);
        // Index 2 is the live tab's position in that strip.
        tabs.getChildAt(2).performClick();
        // Idling lets the fragment transaction triggered by the click commit before fragments are
        // listed.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment tab : main.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof LiveHomeFragment) {
                // The fragment's root view, so callers search only inside the live tab.
                return tab.getView();
            }
        }
        // Reached when the click did not bring up a LiveHomeFragment.
        throw new AssertionError("no live tab");
    }

    /** Replays: the anchors' tabs list each one's replays; one opens, plays and counts the view. */
    @Test
    public void aReplayOpensAndCountsTheView() {
        // Built without open(), so this screen is not in screens and tearDown does not destroy it.
        LivePlaybackActivity playback = Robolectric.buildActivity(LivePlaybackActivity.class).setup().get();
        // The list is looked up on every poll because it may not exist yet when polling starts.
        await(() -> playback.findViewById(R.id.rv_content) != null && count(playback.findViewById(R.id.rv_content)) == 1);
        RecyclerView replays = playback.findViewById(R.id.rv_content);
        // Tapping the one replay starts a LiveActivity from the application, which open() checks
        // and builds.
        row(replays, 0).performClick();

        LiveActivity room = open(LiveActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView users = room.findViewById(R.id.tv_users);
        await(() -> "129观看".equals(users.getText().toString()));
        assertEquals("维生素怎么吃", ((TextView) room.findViewById(R.id.tv_name)).getText().toString());
        // text() returns the first TextView under the player view.
        assertEquals("播放中", text(room.findViewById(R.id.super_player)));
        assertEquals(129L, server.store().find("live_replays", "id", 1).get("users"));
    }

    /** Chat: a viewer comes into the anchor's room (counted) and the viewer's line reaches the anchor. */
    @Test
    public void aViewersChatReachesTheAnchor() throws Exception {
        // The anchor must be in first, since viewer() waits on the room id enterRoom() records.
        LiveActivity anchor = enterRoom();
        // viewer() leaves user 1 logged in, so the line below is sent as that viewer.
        LiveActivity viewer = viewer();
        ((EditText) viewer.findViewById(R.id.et_chat)).setText("主播好");
        viewer.findViewById(R.id.tv_send).performClick();
        RecyclerView chat = anchor.findViewById(R.id.rv_chat);
        // The chat adapter's data holds SocketResponseBodyBean objects, which is what the casts
        // below rely on.
        List<?> lines = ((BaseQuickAdapter<?, ?>) chat.getAdapter()).getData();
        // The viewer's line travels over the sockets, so the anchor's list is polled for a line
        // whose content matches.
        await(() -> lines.stream().anyMatch(l -> "主播好".equals(((SocketResponseBodyBean) l).getCt())));
        // The matched line is expected to be the newest one in the anchor's chat.
        SocketResponseBodyBean line = (SocketResponseBodyBean) lines.get(lines.size() - 1);
        assertEquals("测试用户", line.getUname());
        // The row shows the sender's name and the content joined by a full-width colon.
        assertEquals("测试用户：主播好", text(row(chat, lines.size() - 1)));
    }

    /** From the viewers list the anchor mutes a viewer, then puts the viewer out, who can't come back. */
    @Test
    public void theAnchorMutesThenKicksAViewer() throws Exception {
        LiveActivity anchor = enterRoom();
        LiveActivity viewer = viewer();
        // The room's row in the store, read to check its muted list after the mute.
        Map<String, Object> room = server.store().find("live_rooms", "id", roomId);
        // Moderation requests go out with the logged-in token, so the anchor logs in again after
        // viewer() switched to user 1.
        login(server, 11);
        // Menu position 0 mutes the tapped viewer.
        moderate(anchor, 0);
        List<?> lines = ((BaseQuickAdapter<?, ?>) ((RecyclerView) viewer.findViewById(R.id.rv_chat)).getAdapter()).getData();
        // The viewer learns of the mute through a notice in the viewer's own chat.
        await(() -> lines.stream().anyMatch(l -> "测试用户被禁言".equals(((SocketResponseBodyBean) l).getCt())));
        // Ids in the store are Longs, so user 1 is looked for as 1L.
        assertTrue(((List<?>) room.get("muted")).contains(1L));
        // Back to user 1 so the send is attempted as the muted viewer.
        login(server, 1);
        ((EditText) viewer.findViewById(R.id.et_chat)).setText("还能说话吗");
        viewer.findViewById(R.id.tv_send).performClick();
        // Read right after the click with no wait, so the refusal has to happen on the click
        // itself.
        assertEquals("您已被禁言", ShadowToast.getTextOfLatestToast());

        TextView users = anchor.findViewById(R.id.tv_users);
        // The count must show the one viewer before the kick so the drop to zero below is a real
        // change.
        await(() -> "1观看".equals(users.getText().toString()));
        login(server, 11);
        // Menu position 2 puts the viewer out of the room.
        moderate(anchor, 2);
        // The kicked viewer's screen closes itself once the kick notice arrives.
        await(viewer::isFinishing);
        assertEquals("您已被踢出直播间", ShadowToast.getTextOfLatestToast());
        await(() -> "0观看".equals(users.getText().toString()));
        // Presence rows for user 1 in this room must be gone, not just the shown count lowered.
        assertTrue(!present(roomId).contains(1L));
        login(server, 1);
        // Opening the same anchor's room again as user 1 must close at once with the same toast,
        // so the kick is held beyond the closed screen.
        LiveActivity again = open(LiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("isAnchor", false).putExtra("anchorId", "11"));
        await(again::isFinishing);
        assertEquals("您已被踢出直播间", ShadowToast.getTextOfLatestToast());
    }

    /** Anchor 11 live in a new room, its socket in. */
    private LiveActivity enterRoom() throws Exception {
        // Creating a room needs the anchor's token, which post() sends.
        login(server, 11);
        // Room creation goes straight to the server with one good; the envelope's data parses as
        // the CreateLiveBean the anchor screen expects.
        CreateLiveBean created = new Gson().fromJson(post("/api/v2/5fc9faf641df6", "intro=今晚聊维生素&goods=1"), CreateLiveBean.class);
        LiveActivity anchor = open(LiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("isAnchor", true).putExtra("CreateLiveBean", created));
        // Recorded after the screen opens; viewer() and the moderation test look the room up by
        // it.
        roomId = created.getId();
        // The anchor's presence row appears once its socket has joined the room.
        await(() -> present(roomId).contains(11L));
        return anchor;
    }

    /** User 1 comes into anchor 11's room; the anchor sees one viewer. */
    private LiveActivity viewer() {
        // The viewer joins by anchor id, so this finds anchor 11's room and only works after
        // enterRoom().
        login(server, 1);
        LiveActivity viewer = open(LiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("isAnchor", false).putExtra("anchorId", "11"));
        // Waits for the viewer's presence row in the room enterRoom() created.
        await(() -> present(roomId).contains(1L));
        return viewer;
    }

    /** The anchor opens the viewers list, taps the one viewer and picks an item of the menu. */
    private static void moderate(LiveActivity anchor, int item) {
        // Tapping the viewer count opens the dialog listing viewers.
        anchor.findViewById(R.id.tv_users).performClick();
        RecyclerView users = TestAccount.lastDialog().findViewById(R.id.rv_content);
        // Exactly one row is expected, as only user 1 is present besides the anchor.
        await(() -> count(users) == 1);
        row(users, 0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        // Runs what the menu choice posted to the main looper before callers start waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starting a live: two goods chosen, a title, and the stand-in holds the anchor's new room with them. */
    @Test
    public void startingALiveWithChosenGoodsCreatesTheRoom() {
        // User 12 starts without a room, so the room found by user_id afterwards is the one
        // created here.
        login(server, 12);
        // Granted up front so the screen's camera and microphone checks pass in the sandbox.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        StartLiveActivity start = Robolectric.buildActivity(StartLiveActivity.class).setup().get();
        // tap() waits out the click cool-down first; the goods picker is started for a result.
        tap(start.findViewById(R.id.tv_commodity));
        ShadowActivity.IntentForResult pick = shadowOf(start).getNextStartedActivityForResult();
        SelectProductActivity select = Robolectric.buildActivity(SelectProductActivity.class, pick.intent).setup().get();
        RecyclerView goods = select.findViewById(R.id.rv_content);
        // At least two goods must load before the first two can be chosen.
        await(() -> count(goods) >= 2);
        row(goods, 0).findViewById(R.id.iv_select).performClick();
        row(goods, 1).findViewById(R.id.iv_select).performClick();
        // Confirming sets the picker's result intent, which is handed back to the start screen by
        // hand.
        select.findViewById(R.id.tv_bar_right).performClick();
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(2, count(start.findViewById(R.id.rv_content)));
        // picked again under a keyword: the two chosen, now not shown, stay chosen beside the new one
        tap(start.findViewById(R.id.tv_commodity));
        // A second picker is opened for a result the same way; the first picker stays alive so
        // num() can still read its rows.
        ShadowActivity.IntentForResult again = shadowOf(start).getNextStartedActivityForResult();
        SelectProductActivity more = Robolectric.buildActivity(SelectProductActivity.class, again.intent).setup().get();
        ((EditText) more.findViewById(R.id.et_input)).setText("毛巾");
        RecyclerView found = more.findViewById(R.id.rv_content);
        // The keyword narrows the list to one good, so the two earlier choices are not among the
        // rows.
        await(() -> count(found) == 1);
        row(found, 0).findViewById(R.id.iv_select).performClick();
        more.findViewById(R.id.tv_bar_right).performClick();
        shadowOf(start).receiveResult(again.intent, Activity.RESULT_OK, shadowOf(more).getResultIntent());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Two earlier choices plus one new gives three chosen goods on the start screen.
        assertEquals(3, count(start.findViewById(R.id.rv_content)));

        ((EditText) start.findViewById(R.id.et_title)).setText("老张的运动直播");
        // Starting the live finishes the start screen once the server has answered.
        tap(start.findViewById(R.id.tv_start));
        await(start::isFinishing);
        Map<String, Object> room = server.store().find("live_rooms", "user_id", 12);
        assertEquals("老张的运动直播", room.get("title"));
        // The expected ids put the good from the second pick first, then the first pick's two in
        // list order.
        assertEquals(Arrays.asList(num(more, 0), num(select, 0), num(select, 1)), room.get("goods_ids"));
        // The start screen opened the new room's anchor screen as it finished.
        LiveActivity live = open(LiveActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("老张的运动直播", ((TextView) live.findViewById(R.id.tv_title)).getText().toString());

        // A new main screen reloads the rooms: the seed's live room plus this one, which comes
        // second.
        RecyclerView rooms = liveTab().findViewById(R.id.rv_content);
        await(() -> count(rooms) == 2);
        assertEquals("老张的运动直播", text(row(rooms, 1).findViewById(R.id.tv_title)));
        assertEquals("0观看", text(row(rooms, 1).findViewById(R.id.tv_number)));
    }

    /**
     * Reads the id of the good at a position in a picker's adapter and makes it a Long so it
     * compares equal to the store's ids.
     */
    private static Long num(SelectProductActivity select, int position) {
        RecyclerView goods = select.findViewById(R.id.rv_content);
        return Long.valueOf(((CommodityListBean) ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().get(position)).getId());
    }

    /**
     * The user ids of every presence row for a room, in store order; an empty list means nobody is
     * in it.
     */
    private List<Object> present(String roomId) {
        return server.store().findAll("live_presence", "room_id", roomId).stream()
                .map(p -> p.get("user_id")).collect(java.util.stream.Collectors.toList());
    }

    /** The text a view shows (its first TextView). */
    private static String text(View view) {
        // Searches depth first; the first TextView met ends the search even when its text is
        // empty, since its text is never null.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            String text = text(group.getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        // Returned when a group holds no TextView at any depth.
        return null;
    }

    /** A form post to the stand-in as the logged-in user; the envelope's data. */
    private String post(String path, String form) throws Exception {
        // Goes around the app's network layer; the server reads the caller from the token header.
        HttpURLConnection c = (HttpURLConnection) new URL(server.host() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The token comes from AccountManger, so a login() must precede any post.
        c.setRequestProperty(StubServer.TOKEN_HEADER, com.ixvera.ui.base.manager.AccountManger.getInstance().getUserToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Gson reads the JSON envelope into a plain Map, so numbers come back as Doubles.
        Map<?, ?> body = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), Map.class);
        // Hence the success code is compared as 1.0; on failure the whole envelope is the message.
        assertEquals(body.toString(), 1.0, body.get("code"));
        // The data part is written back to JSON so the caller can parse it into its own type.
        return new Gson().toJson(body.get("data"));
    }
}
