/*
 * Drives the mall screens in Robolectric against a StubServer and checks both what each screen
 * shows and what ends up in the server's store. setUp gives every test a fresh server with user 1
 * logged in. Each test then opens a product page, category fragment or list, waits with await for
 * the network answers, taps through rows and popups, and reads back tables such as cart and
 * collections. Some tests edit a goods row in the store before opening its page, so the page loads
 * the changed data. The helpers share one pattern: tap idles the main looper around each click,
 * popup finds the newest showing dialog that holds a given view, and open or openAkc return only
 * once the product has loaded.
 */
package com.ixvera.healthymall.mall_lib;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.next;
import static com.ixvera.healthymall.login.TestAccount.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.healthymall.mall_lib.bean.CollectionListBean;
import com.ixvera.healthymall.mall_lib.fragment.CommodityTypeFragment;
import com.ixvera.healthymall.search.ActivityListActivityAkc;
import com.ixvera.healthymall.search.SearchResultActivity;
import com.ixvera.healthymall.search.SearchResultActivityAkc;
import com.ixvera.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The mall's browsing jobs against the stand-in's catalogue (seed.json: goods 1 has two specs, 4 is a points product, 6 a supplier one). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallTest {
    /**
     * A fresh server is made in every setUp. Assertions read its store() directly, and some tests
     * edit store rows in place before opening a page.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestAccount.start();
        // User 1 must be logged in because cartLine and the store queries below filter on user_id
        // 1.
        TestAccount.login(server, 1);
    }

    @Test
    public void browseACategoryToAProduct() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow rather than commit, so the fragment's views exist at once and the findViewById
        // calls below do not return null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CommodityTypeFragment()).commitNow();
        RecyclerView left = host.findViewById(R.id.rv_leftType);
        RecyclerView right = host.findViewById(R.id.rv_rightType);
        // The left list is filled from the server, so the test waits for its two categories. The
        // right list then shows the first category's children.
        await(() -> left.getAdapter().getItemCount() == 2);
        assertEquals("营养保健", text(row(right, 0), R.id.tv_name));
        // Tapping the second left row swaps the right list. Tapping the first row again restores
        // it, so row(right, 0) below is back in the first category.
        tap(row(left, 1));
        assertEquals("众购百货", text(row(right, 1), R.id.tv_name));
        tap(row(left, 0));

        // a third-level category opens its goods, and a goods its page
        tap(row((RecyclerView) row(right, 0).findViewById(R.id.rv_content), 0));   // 维生素
        // The third-level tap starts the goods list from host. next is given that class and host,
        // and its result is used as a live screen.
        SearchResultActivity list = next(SearchResultActivity.class, host);
        RecyclerView goods = list.findViewById(R.id.rv_content);
        await(() -> goods.getAdapter().getItemCount() == 1);
        View card = row(goods, 0);
        // Drains pending main-looper work so the card's bound text is settled before its name is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("复合维生素片", text(card, R.id.tv_name));
        tap(card);
        CommodityDetActivity page = next(CommodityDetActivity.class, list);
        await(() -> "复合维生素片".equals(text(page, R.id.tv_name)));
    }

    @Test
    public void aProductPageShowsThePriceAndSpecs() {
        CommodityDetActivity page = open("1");
        // Before any spec is chosen, the page shows the goods' base prices.
        assertEquals("59.00", text(page, R.id.tv_originalPrice));
        assertEquals("79.00", text(page, R.id.tv_tejia));
        assertEquals("销量320件", text(page, R.id.tv_sales));
        // Goods 1 has specs, so the spec row is shown and can be tapped to open the chooser.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_guiGe).getVisibility());

        tap(page.findViewById(R.id.rl_guiGe));
        // The spec chooser is found as the showing dialog that holds tv_confirm.
        Dialog popup = popup(R.id.tv_confirm);
        RecyclerView specs = popup.findViewById(R.id.rv_content);
        assertEquals("规格", text(row(specs, 0), R.id.tv_name));
        // Each spec row holds its own nested list of values.
        RecyclerView values = row(specs, 0).findViewById(R.id.rv_content);
        assertEquals("120粒", text(row(values, 1), R.id.tv_name));
        tap(row(values, 1));
        // Dialog is neither an Activity nor a View, so its decor view is passed to the View
        // overload of text. Choosing 120粒 changes the popup's price and stock to that sku's
        // values.
        assertEquals("99.00", text(popup.getWindow().getDecorView(), R.id.tv_price));
        assertEquals("库存 5", text(popup.getWindow().getDecorView(), R.id.tv_stock));
        tap(popup.findViewById(R.id.tv_confirm));
        // Confirming carries the chosen value and its price back to the product page.
        assertEquals("120粒", text(page, R.id.tv_guiGe));
        assertEquals("99.00", text(page, R.id.tv_originalPrice));
    }

    @Test
    public void choosingASpecAndAddingToCartPutsThatSkuInTheCart() {
        // Goods 2 has two spec columns. A value is chosen in each, and "+" raises the quantity
        // from 1 to 2.
        CommodityDetActivity page = open("2");
        tap(page.findViewById(R.id.tv_join));
        Dialog popup = popup(R.id.tv_confirm);
        RecyclerView specs = popup.findViewById(R.id.rv_content);
        tap(row(row(specs, 0).findViewById(R.id.rv_content), 1));   // 巧克力
        tap(row(row(specs, 1).findViewById(R.id.rv_content), 0));   // 1kg
        tap(popup.findViewById(R.id.iv_jia));
        tap(popup.findViewById(R.id.tv_confirm));
        // Adding to the cart is an async request, so the test waits for its success toast before
        // reading the store.
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> line = cartLine(2);
        // Values are compared as text, so the check does not depend on which Number type the store
        // holds. This flavour and size combination is expected to be sku 4.
        assertEquals("4", String.valueOf(line.get("sku_id")));
        assertEquals("2", String.valueOf(line.get("num")));
    }

    @Test
    public void theCartKeepsOneLineASkuAndNeverMoreThanItsStock() {
        CommodityDetActivity page = open("1");
        addToCart(page, 0, 1);   // 60粒: the seed cart holds 2 already
        // Adding one more of the same sku raises that line's num from 2 to 3 instead of adding a
        // line. The size check below confirms user 1 still has exactly one line.
        await(() -> "3".equals(String.valueOf(cartLine(1).get("num"))));
        assertEquals(1, server.store().findAll("cart", "user_id", 1).size());

        addToCart(page, 1, 9);   // 120粒: "+" stops at its stock of 5
        // A different sku of the same goods makes a second line.
        await(() -> server.store().findAll("cart", "user_id", 1).size() == 2);
        addToCart(page, 1, 1);   // one more than its stock: refused, the line stays
        for (int i = 0; i < 50; i++) {   // the refusal is silent on the page: give the request its time
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Counts lines that are sku 2 with num 5. Exactly one such line means the refused add
        // neither raised num past 5 nor made a duplicate line.
        int five = 0;
        for (Map<String, Object> line : server.store().findAll("cart", "user_id", 1)) {
            five += "2".equals(String.valueOf(line.get("sku_id"))) && "5".equals(String.valueOf(line.get("num"))) ? 1 : 0;
        }
        assertEquals(1, five);
    }

    /**
     * Opens the add-to-cart popup, picks value index value in the first spec column, taps "+"
     * count - 1 times and confirms. It does not wait for the request, so callers await the result
     * themselves.
     */
    private static void addToCart(CommodityDetActivity page, int value, int count) {
        tap(page.findViewById(R.id.tv_join));
        Dialog popup = popup(R.id.tv_confirm);
        tap(row(row((RecyclerView) popup.findViewById(R.id.rv_content), 0).findViewById(R.id.rv_content), value));
        // The popup starts at quantity 1, so count 1 taps "+" no times and count 9 taps it eight
        // times.
        for (int i = 1; i < count; i++) {
            tap(popup.findViewById(R.id.iv_jia));
        }
        tap(popup.findViewById(R.id.tv_confirm));
    }

    @Test
    public void choosingNoSpecIsRefused() {
        CommodityDetActivity page = open("1");
        // Baseline taken across all users' cart lines, so any new line would show in the final
        // comparison.
        int lines = server.store().list("cart").size();
        tap(page.findViewById(R.id.tv_join));
        // Confirms with no value chosen.
        tap(popup(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        // Gives a full second for any request that might have gone out, so a late insert would
        // still be caught by the count check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(lines, server.store().list("cart").size());
    }

    @Test
    public void collectAndUncollect() {
        // Goods 3 starts uncollected for user 1.
        CommodityDetActivity page = open("3");
        TextView collect = page.findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());
        tap(collect);
        await(() -> "已收藏".equals(collect.getText().toString()));
        assertEquals(1, server.store().findAll("collections", "user_id", 1).size());
        // A second, newly built page for the same goods also shows 已收藏, so the state comes from
        // the server and not only from the first page.
        assertEquals("已收藏", text(open("3"), R.id.tv_collect));
        // Taps the first page's button again, and the collection row is removed from the store.
        tap(collect);
        await(() -> "收藏".equals(collect.getText().toString()));
        assertTrue(server.store().findAll("collections", "user_id", 1).isEmpty());
    }

    @Test
    public void aSupplierProductPage() {
        // the supplier category's activities (as its category opens them), one activity's goods, one goods
        Bundle category = new Bundle();
        category.putString("aid", "801");
        category.putString("title", "家居服饰");
        // Opened through ARouter, so next is called without a starting activity.
        ARouter.getInstance().build("/search/ActivityListActivityAkc").with(category).navigation();
        ActivityListActivityAkc activities = next(ActivityListActivityAkc.class);
        RecyclerView acts = activities.findViewById(R.id.rv_content);
        await(() -> acts.getAdapter().getItemCount() == 1);
        tap(row(acts, 0));
        SearchResultActivityAkc goods = next(SearchResultActivityAkc.class, activities);
        RecyclerView cards = goods.findViewById(R.id.rv_content);
        await(() -> cards.getAdapter().getItemCount() == 1);
        tap(row(cards, 0));
        CommodityDetActivityAkc page = next(CommodityDetActivityAkc.class, goods);
        await(() -> "纯棉短袖T恤".equals(text(page, R.id.tv_name)));
        assertEquals("选择颜色", text(page, R.id.tvSkuName01));
        RecyclerView colours = page.findViewById(R.id.rvSkuContent01);
        // The stock hint appears only once a colour is chosen.
        tap(row(colours, 0));
        assertEquals("(仅剩8件)", text(page, R.id.tvLeftStoreNum01));
        assertEquals("支持七天无理由", text(page, R.id.tvTui));

        // add the black one: the cart line is the supplier product's catalogue goods
        tap(page.findViewById(R.id.tv_join));
        Dialog popup = popup(R.id.tv_confirm);
        // Goods 6 has a single spec, so the popup's list holds its values directly. Row 1 is the
        // black one.
        tap(row((RecyclerView) popup.findViewById(R.id.rv_content), 1));
        tap(popup.findViewById(R.id.tv_confirm));
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart line is keyed by goods_id 6 and holds sku_id 6.
        assertEquals("6", String.valueOf(cartLine(6).get("sku_id")));
    }

    @Test
    public void aSupplierProductWithoutSpecsGoesIntoTheCart() {
        // The goods row is edited in place before openAkc, so the page loads goods 6 with empty
        // spec and sku lists.
        Map<String, Object> tee = server.store().find("goods", "id", 6);
        tee.put("spec_list", new ArrayList<>());
        tee.put("sku_list", new ArrayList<>());
        CommodityDetActivityAkc page = openAkc();
        tap(page.findViewById(R.id.tv_join));
        // With no specs, confirming without a choice is accepted, unlike choosingNoSpecIsRefused.
        tap(popup(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // num is read through Number, so the assertion does not depend on the stored integer type.
        assertEquals(1L, ((Number) cartLine(6).get("num")).longValue());
    }

    /** Three specs: column three offers only what goes with the chosen column-one and column-two values. */
    @Test
    public void threeSpecsOfferOnlyTheValuesThatGoTogether() {
        Map<String, Object> tee = server.store().find("goods", "id", 6);
        // Gson's fromJson on a String reads leniently, so the unquoted names and values parse. The
        // three columns carry value ids 6–7, 8–9 and 10–11.
        tee.put("spec_list", new Gson().fromJson("[{name:颜色,spec_value:[{id:6,item:白色},{id:7,item:黑色}]},"
                + "{name:领型,spec_value:[{id:8,item:圆领},{id:9,item:V领}]},{name:袖长,spec_value:[{id:10,item:长袖},{id:11,item:短袖}]}]", List.class));
        // Each sku key joins one value id per column, in column order. With 黑色 (7) and 圆领 (8)
        // chosen, only 7_8_11 matches, so the sleeve column offers only 短袖 (11). With 黑色 and V领
        // (9), only 7_9_10 matches, which gives 长袖 (10).
        tee.put("sku_list", new Gson().fromJson("[{sku_id:5,key:'6_8_10',stock:5},{sku_id:6,key:'6_9_11',stock:5},"
                + "{sku_id:7,key:'7_8_11',stock:5},{sku_id:8,key:'7_9_10',stock:5}]", List.class));
        CommodityDetActivityAkc page = openAkc();
        RecyclerView sleeves = page.findViewById(R.id.rvSkuContent03);
        tap(row((RecyclerView) page.findViewById(R.id.rvSkuContent01), 1));   // 黑色, with 圆领 chosen
        assertEquals(1, TestAccount.count(sleeves));
        assertEquals("短袖", text(row(sleeves, 0), R.id.tv_name));
        tap(row((RecyclerView) page.findViewById(R.id.rvSkuContent02), 1));   // 黑色 V领
        assertEquals(1, TestAccount.count(sleeves));
        assertEquals("长袖", text(row(sleeves, 0), R.id.tv_name));
    }

    @Test
    public void redeemingAPointsProductWithTooFewPointsIsRefused() {
        // Goods 4 is the points product, opened on its own detail screen by the id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralDetActivity.class).putExtra("id", "4");
        IntegralDetActivity page = Robolectric.buildActivity(IntegralDetActivity.class, intent).setup().get();
        await(() -> "不锈钢保温杯".equals(text(page, R.id.tv_name)));
        tap(page.findViewById(R.id.tv_join));
        // The cart button is refused with a toast and sends nothing.
        assertEquals("积分商品暂不支持加入购物车", ShadowToast.getTextOfLatestToast());

        await(() -> text(page, R.id.tv_address).startsWith("北京市"));   // the default address goes on to checkout
        tap(page.findViewById(R.id.tv_buy));
        // Buying goes through the confirm popup to checkout.
        tap(popup(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        ShoppingCartClearingActivity checkout = next(ShoppingCartClearingActivity.class, page);
        // The test reads totals only once the buy button has become clickable.
        await(() -> checkout.findViewById(R.id.tv_buy).isClickable());
        // The order needs 500 points, while user 1 holds 100 (checked at the end).
        assertEquals("500.0", text(checkout, R.id.tv_integral));
        tap(checkout.findViewById(R.id.tv_buy));
        await(() -> lastToast().startsWith("积分不足"));   // a blankj toast: its text is in its view
        assertTrue(server.store().list("orders").isEmpty());
        // The refusal leaves no order behind and the user's score unchanged.
        assertEquals("100", String.valueOf(server.store().find("users", "id", 1).get("score")));
    }

    @Test
    public void favouritesAndFootprintsListWhatWasCollectedAndViewed() {
        tap(open("3").findViewById(R.id.tv_collect));
        await(() -> !server.store().list("collections").isEmpty());
        // Goods 1 is viewed after goods 3. Both views fall in the same day, and the footprint list
        // shows the later one first.
        open("1");

        MyCollectionActivity favourites = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView collected = favourites.findViewById(R.id.rv_content);
        await(() -> collected.getAdapter().getItemCount() == 1);
        assertEquals("竹纤维毛巾", text(row(collected, 0), R.id.tv_name));

        MyFootprintActivity footprints = Robolectric.buildActivity(MyFootprintActivity.class).setup().get();
        RecyclerView days = footprints.findViewById(R.id.rv_content);
        await(() -> days.getAdapter().getItemCount() == 1);
        // Each footprint row is a day that holds its own nested list of viewed goods.
        RecyclerView viewed = row(days, 0).findViewById(R.id.rv_content);
        assertEquals(2, viewed.getAdapter().getItemCount());
        assertEquals("复合维生素片", text(row(viewed, 0), R.id.tv_name));
        assertEquals("竹纤维毛巾", text(row(viewed, 1), R.id.tv_name));
    }

    /** In edit mode, deleting the chosen favourite reloads the list with the other one left unchosen. */
    @Test
    public void deletingAChosenFavouriteLeavesTheOtherUnchosen() {
        tap(open("3").findViewById(R.id.tv_collect));
        tap(open("1").findViewById(R.id.tv_collect));
        // Both collect taps are async, so the test waits until the server holds two rows.
        await(() -> server.store().list("collections").size() == 2);
        MyCollectionActivity favourites = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView collected = favourites.findViewById(R.id.rv_content);
        await(() -> TestAccount.count(collected) == 2);
        // tv_bar_right switches the list into edit mode, where a row tap selects it.
        tap(favourites.findViewById(R.id.tv_bar_right));
        tap(row(collected, 0));
        tap(favourites.findViewById(R.id.tv_delete));
        // Waits for both the server delete and the reloaded list, because the list reloads after
        // the request returns.
        await(() -> server.store().list("collections").size() == 1 && TestAccount.count(collected) == 1);
        // The remaining entry's selection flag is read from the adapter's data, not from its view.
        assertFalse(((CollectionListBean) ((BaseQuickAdapter<?, ?>) collected.getAdapter()).getData().get(0)).isSelect());
    }

    // ---- helpers ----

    private static CommodityDetActivity open(String id) {
        // Builds the page with the goods id as a string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetActivity.class).putExtra("id", id);
        CommodityDetActivity page = Robolectric.buildActivity(CommodityDetActivity.class, intent).setup().get();
        // ll_content is shown once the detail answer is in, so callers can read fields at once.
        await(() -> page.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        return page;
    }

    private static CommodityDetActivityAkc openAkc() {
        // The supplier page takes product and activity ids instead of a goods id. Its name is
        // awaited because that text appears once the product has loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetActivityAkc.class)
                .putExtra("productId", "p6").putExtra("activityId", "a1");
        CommodityDetActivityAkc page = Robolectric.buildActivity(CommodityDetActivityAkc.class, intent).setup().get();
        await(() -> "纯棉短袖T恤".equals(text(page, R.id.tv_name)));
        return page;
    }

    /** The shown dialog that holds the view id (a popup). */
    private static Dialog popup(int id) {
        // Scans from the newest dialog back, skipping any that were dismissed, so an earlier popup
        // with the same view id is not returned. It throws if no showing dialog holds the view.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no popup with that view");
    }

    /**
     * Searches only user 1's lines and returns the first whose goods_id matches as text, whatever
     * Number type the store holds. It throws when there is none.
     */
    private Map<String, Object> cartLine(long goodsId) {
        for (Map<String, Object> line : server.store().findAll("cart", "user_id", 1)) {
            if (String.valueOf(line.get("goods_id")).equals(String.valueOf(goodsId))) {
                return line;
            }
        }
        throw new AssertionError("goods " + goodsId + " not in the cart");
    }

    private static String lastToast() {
        // The last toast may carry a custom view, so its text is gathered from that view. With no
        // toast it returns "", so startsWith checks in await stay false instead of failing.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : texts(toast.getView());
    }

    /**
     * Walks the view depth-first and concatenates every TextView's text. A view that is neither a
     * TextView nor a ViewGroup adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        String out = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += texts(((ViewGroup) view).getChildAt(i));
        }
        return out;
    }

    private static void tap(View view) {
        // Advancing the clock a second first keeps consecutive taps well apart in time. The idle
        // afterwards runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
