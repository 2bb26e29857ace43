/*
 * Exercises the search screens against a StubServer as logged-in user 1. The tests cover typing a
 * keyword on the search screen and following it to the result screen, re-searching from the result
 * box, and the fallback to the first hot word when the box is empty. They also cover the supplier
 * result screen opened with extras, the refusal of a blank keyword when no hot words exist, and
 * the per-user search history with its clear dialog. Shared preferences are cleared before each
 * test and pending loads are settled after it, so no test sees another's history or late
 * responses.
 */
package com.ixvera.healthymall.search;

import static com.ixvera.healthymall.login.TestAccount.lastDialog;
import static com.ixvera.healthymall.login.TestAccount.tap;
import static com.ixvera.healthymall.login.TestAccount.count;
import static com.ixvera.healthymall.login.TestAccount.next;
import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.open;
import static com.ixvera.healthymall.login.TestAccount.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.healthymall.mall_lib.adapter.HomeCommodityListAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.ixvera.healthymall.search.adapter.SearchHistoryAdapter;
import com.ixvera.healthymall.search.bean.SearchHistoryBean;
import com.ixvera.stubserver.StubServer;
import com.ixvera.ui.base.manager.AccountManger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchTest {
    /**
     * Recreated in setUp; the hot-word test empties its hot_words list so that an empty keyword
     * has nothing to fall back on.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestAccount.start();
        TestAccount.login(server, 1);
        SPUtils.getInstance().clear(); // blankj keeps one preferences object across tests
    }

    /** Lets the loads still on their way answer here, not in the next test's start-up. */
    @After
    public void tearDown() throws InterruptedException {
        // Runs after every test, including failed ones, so late responses cannot land in a later
        // test.
        TestAccount.settle();
    }

    @Test
    public void keywordListsOnlyTheMatchingProducts() throws InterruptedException {
        SearchActivity search = open("/search/SearchActivity", new Bundle());
        RecyclerView discover = search.findViewById(R.id.rv_discover);
        // Three discover entries are expected once the screen's first load has answered; this also
        // means typing starts on a loaded screen.
        await(() -> count(discover) == 3);
        // The keyword is typed with a space on each side, and the result below still expects
        // exactly one product.
        type(search, R.id.tv_content, " 蛋白 ");
        tap(search.findViewById(R.id.iv_search));
        SearchResultActivity result = next(SearchResultActivity.class, search);
        RecyclerView list = result.findViewById(R.id.rv_content);
        await(() -> names(list).equals(Arrays.asList("乳清蛋白粉")));
        // the screen set its filters one by one, each a load of its own: let those answer first
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // a new keyword in the result box; an empty one is refused with the hint and the list stays
        type(result, R.id.et_input, "毛巾");
        tap(result.findViewById(R.id.iv_search));
        await(() -> names(list).equals(Arrays.asList("竹纤维毛巾")));
        // An empty keyword on the result screen is expected to show the hint toast and leave the
        // last list unchanged, with no new load.
        type(result, R.id.et_input, "");
        tap(result.findViewById(R.id.iv_search));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("竹纤维毛巾"), names(list));

        // an empty box on the search screen takes the first hot word (smallest sort)
        type(search, R.id.tv_content, "");
        tap(search.findViewById(R.id.iv_search));
        RecyclerView first = next(SearchResultActivity.class, search).findViewById(R.id.rv_content);
        await(() -> names(first).equals(Arrays.asList("复合维生素片")));
    }

    @Test
    public void supplierKeywordListsOnlyTheMatchingProducts() {
        Bundle extras = new Bundle();
        // The key is spelled "activit_id" here and must match the extra that the supplier result
        // screen reads.
        extras.putString("activit_id", "a1");
        extras.putString("searchKey", "短袖");
        SearchResultActivityAkc result = open("/search/SearchResultActivityAkc", extras);
        RecyclerView list = result.findViewById(R.id.rv_content);
        await(() -> count(list) == 1);
        type(result, R.id.et_input, "毛巾");
        tap(result.findViewById(R.id.iv_search));
        // A keyword that matches no supplier product empties the list rather than keeping the
        // earlier row.
        await(() -> count(list) == 0);
    }

    @Test
    public void emptyKeywordIsRefused() {
        // Clearing hot_words removes the fallback that an empty keyword would otherwise use, so
        // the whitespace-only keyword below must be refused.
        server.store().list("hot_words").clear();
        SearchActivity search = open("/search/SearchActivity", new Bundle());
        RecyclerView recommend = search.findViewById(R.id.rv_recommend);
        // Waiting for recommendations makes sure the screen has loaded before the blank keyword is
        // tried.
        await(() -> count(recommend) > 0);
        type(search, R.id.tv_content, "   ");
        tap(search.findViewById(R.id.iv_search));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the refusal happened before any navigation.
        assertNull(shadowOf(search).getNextStartedActivity());
        // The no-data view stays visible because this fresh user has no search history yet.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_noData).getVisibility());
    }

    @Test
    public void historyKeepsTheLastSearchesAndClearingEmptiesIt() {
        SearchActivity search = open("/search/SearchActivity", new Bundle());
        // "蛋白" is searched twice; history() collects into a set, so this checks which words are
        // kept but not whether the repeat was stored once.
        for (String word : new String[]{"蛋白", "毛巾", "蛋白"}) {
            type(search, R.id.tv_content, word);
            tap(search.findViewById(R.id.iv_search));
        }
        assertEquals(new HashSet<>(Arrays.asList("蛋白", "毛巾")), history(search));
        assertEquals(View.GONE, search.findViewById(R.id.tv_noData).getVisibility());

        // history is kept per user: nobody logged in has none, the user finds theirs again
        AccountManger.getInstance().logout();
        assertEquals(0, history(open("/search/SearchActivity", new Bundle())).size());
        TestAccount.login(server, 1);
        search = open("/search/SearchActivity", new Bundle());
        assertEquals(new HashSet<>(Arrays.asList("蛋白", "毛巾")), history(search));

        tap(search.findViewById(R.id.iv_delete));
        // The right button of the confirm dialog performs the delete; the toast and the emptied
        // list confirm it ran.
        lastDialog().findViewById(R.id.tv_dialog_right).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history(search).size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_noData).getVisibility());
        // A newly opened screen also shows no history, so the clear reached the stored copy and
        // not just the adapter.
        assertEquals(0, history(open("/search/SearchActivity", new Bundle())).size());
    }

    /**
     * Reads the words from the adapter behind R.id.rv_content into a set, so order and duplicates
     * are ignored.
     */
    private static Set<String> history(SearchActivity search) {
        Set<String> out = new HashSet<>();
        for (SearchHistoryBean bean : ((SearchHistoryAdapter) ((RecyclerView) search.findViewById(R.id.rv_content)).getAdapter()).getData()) {
            out.add(bean.getContent());
        }
        return out;
    }

    /**
     * Returns the product names from the adapter's data in adapter order, so the tests compare
     * exact ordered lists.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (CommodityListBean bean : ((HomeCommodityListAdapter) list.getAdapter()).getData()) {
            out.add(bean.getName());
        }
        return out;
    }
}
