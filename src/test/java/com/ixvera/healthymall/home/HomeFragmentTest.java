/*
 * Hosts HomeFragment in a plain AppCompatActivity and checks its feed against the stub backend:
 * the banner, menu, health columns, goods list and unread badge. It also checks where a menu entry
 * and the VIP tile lead. Most expected values are derived from the backend's store instead of
 * being written as fixed numbers.
 */
package com.ixvera.healthymall.home;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.count;
import static com.ixvera.healthymall.login.TestAccount.next;
import static com.ixvera.healthymall.login.TestAccount.row;
import static com.ixvera.healthymall.login.TestAccount.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.healthymall.R;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.healthymall.mall_lib.adapter.HomeCommodityListAdapter;
import com.ixvera.healthymall.message.NoticeListActivity;
import com.ixvera.healthymall.search.SearchResultActivity;
import com.ixvera.stubserver.StubServer;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeFragmentTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestAccount.start();
    }

    private static View home(AppCompatActivity host) {
        // commitNow attaches the fragment to the content view synchronously, so its views exist
        // when the call returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        // The root view of srl_refresh is the window's root, so every fragment view can be looked
        // up from it.
        return host.findViewById(R.id.srl_refresh).getRootView();
    }

    @Test
    public void feedShowsBannerMenuColumnsGoodsAndUnreadBadge() throws Exception {
        TestAccount.login(server, 1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = home(host);
        RecyclerView menu = root.findViewById(R.id.rv_type);
        RecyclerView columns = root.findViewById(R.id.rv_healthInformation);
        RecyclerView goods = root.findViewById(R.id.rv_content);
        TextView badge = root.findViewById(R.id.tv_msgNum);
        // the home list: ordinary goods tagged with goods_type 5, best sellers first
        List<Map<String, Object>> tagged = new ArrayList<>();
        for (Map<String, Object> row : server.store().list("goods")) {
            // types holds Long values, so contains needs the literal 5L; a boxed Integer 5 would
            // never match.
            if (((Number) row.get("kind")).intValue() == 0 && ((List<?>) row.get("types")).contains(5L)) {
                tagged.add(row);
            }
        }
        // Comparing b to a sorts in descending order; the casts assume sales_sum is stored as a
        // Long.
        tagged.sort((a, b) -> Long.compare((Long) b.get("sales_sum"), (Long) a.get("sales_sum")));
        // The sections load asynchronously, so the test waits for all four at once and the later
        // assertions never read a list that is only partly filled.
        await(() -> count(menu) == 4 && count(columns) == 2 && count(goods) == tagged.size() && badge.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, root.findViewById(R.id.banner).getVisibility());
        assertEquals(1, ((Banner<?, ?>) root.findViewById(R.id.banner)).getRealCount());
        // Fetches the banner image path of the ads row with typeid 1 from the stub host and
        // expects HTTP 200.
        assertEquals(200, ((HttpURLConnection) new URL(server.host() + server.store().find("ads", "typeid", 1).get("thumb")).openConnection()).getResponseCode());
        assertEquals("积分商城", ((TextView) row(menu, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("养生知识", ((TextView) row(columns, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3", badge.getText().toString());
        // The first row must be the best seller, and its price text must equal the stored
        // shop_price itself, so this field is a String in the store.
        assertEquals(tagged.get(0).get("shop_price"), ((TextView) row(goods, 0).findViewById(R.id.tv_price)).getText().toString());

        // a menu entry opens the screen its link names: "article-detail" without an id is the notice list
        row(menu, 3).performClick();
        next(NoticeListActivity.class, host);
    }

    /** The VIP zone tile (goods-list?is_vip=1): a logged-out user is told he is no VIP; a VIP sees the VIP goods only. */
    @Test
    public void vipTileListsTheVipGoodsForVipsOnly() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View tile = home(host).findViewById(R.id.iv_br);
        // The tile gets its click listener only after the home data has loaded, so a tap before
        // that would do nothing.
        await(tile::hasOnClickListeners);
        tap(tile);
        // While logged out, the tap shows a toast whose view contains the message, and no activity
        // starts.
        assertNotNull(TestAccount.findText(ShadowToast.getLatestToast().getView(), "您不是vip用户"));
        assertNull(shadowOf(host).getNextStartedActivity());

        TestAccount.login(server, 1);
        tap(tile);
        // After login the same tile starts SearchResultActivity, whose list contains only the
        // single VIP product.
        RecyclerView list = next(SearchResultActivity.class, host).findViewById(R.id.rv_content);
        await(() -> count(list) == 1);
        assertEquals("乳清蛋白粉", ((HomeCommodityListAdapter) list.getAdapter()).getData().get(0).getName());
    }
}
