/*
 * Robolectric tests of the shopping cart fragment, the checkout screen and payment by balance,
 * against a StubServer seeded with one cart line. Before each test, user 1 is logged in, a towel
 * line is added to the store, and the fragment is hosted in a bare activity until both lines show.
 * Totals are checked on screen and in the store: 2 × 59.00 + 19.90 = 137.90, and 6.00 freight at
 * checkout makes 143.90.
 */
package com.ixvera.healthymall.mall_lib;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.healthymall.address.AddressActivity;
import com.ixvera.healthymall.mall_lib.fragment.ShoppingCartFragment;
import com.ixvera.healthymall.wallet.PayResultActivity;
import com.ixvera.healthymall.wallet.PayTypeActivity;
import com.ixvera.healthymall.wallet.bean.PayOrderBean;
import com.ixvera.healthymall.wallet.dialog.PasswordDialog;
import com.ixvera.healthymall.wallet.presenter.PayPresenter;

import com.ixvera.stubserver.areas.AccountArea;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartTest {
    /**
     * Row of the logged-in seed user, id 1, from TestAccount.login().
     */
    private Map<String, Object> user;
    /**
     * A bare activity only hosting the fragment, so screens the cart starts are read from it.
     */
    private AppCompatActivity host;
    /**
     * The host's content area, under which every view of the fragment is searched.
     */
    private View cart;

    @Before
    public void setUp() throws Exception {
        user = TestAccount.login();
        // the seed's line is goods 1, spec 60粒 (59.00) x 2; a towel (19.90, freight 6.00) joins it
        Map<String, Object> line = new LinkedHashMap<>();
        // Keyed by the user's id so the cart request finds it next to the seed line.
        line.put("user_id", user.get("id"));
        line.put("goods_id", 3L);
        line.put("sku_id", "");
        line.put("num", 1L);
        // Inserted before the fragment exists, so its first load already sees two lines.
        TestAccount.server.store().insert("cart", line);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow creates the fragment's view at once, so it can be searched right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShoppingCartFragment()).commitNow();
        cart = host.findViewById(android.R.id.content);
        // Two laid-out row views means both cart lines have arrived.
        await(() -> rows(cart).getChildCount() == 2);
        TestAccount.settle(); // the fragment loads the cart twice as it starts: let both answer
    }

    private static RecyclerView rows(View screen) {
        return screen.findViewById(R.id.rv_content);
    }

    /**
     * Uses the index among laid-out child views, which matches list order only while every row is
     * on screen.
     */
    private static View row(View screen, int position, int id) {
        return rows(screen).getChildAt(position).findViewById(id);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The bottom bar (rows have a tv_price of their own). */
    private View bar() {
        return cart.findViewById(R.id.ll_buy);
    }

    /**
     * The user's cart lines as stored, read to check what the server kept.
     */
    private List<Map<String, Object>> cartRows() {
        return TestAccount.server.store().findAll("cart", "user_id", user.get("id"));
    }

    @Test
    public void twoLinesShowTheirTotal() {
        assertEquals("复合维生素片", ((TextView) row(cart, 0, R.id.tv_name)).getText().toString());
        assertEquals("60粒", ((TextView) row(cart, 0, R.id.tv_specificationMore)).getText().toString());
        assertEquals("竹纤维毛巾", ((TextView) row(cart, 1, R.id.tv_name)).getText().toString());
        // 2 × 59.00 + 19.90 = 137.90, and both lines count toward checkout.
        assertEquals("137.90", text(bar(), R.id.tv_price));
        assertEquals("去结算（2）", text(bar(), R.id.tv_buy));
    }

    @Test
    public void changeAQuantity() throws Exception {
        // The plus button on the vitamin line raises 2 to 3: 3 × 59.00 + 19.90 = 196.90.
        tap(row(cart, 0, R.id.iv_jia));
        assertEquals("3", ((TextView) row(cart, 0, R.id.tv_number)).getText().toString());
        assertEquals("196.90", text(bar(), R.id.tv_price));
        // The shown quantity changes at once, but the store is updated by a request, hence the
        // wait.
        await(() -> ((Number) cartRows().get(0).get("num")).intValue() == 3);
    }

    @Test
    public void deleteALine() throws Exception {
        // Manage mode switches the bar to deletion; the confirm dialog's right button carries it
        // out.
        tap(cart.findViewById(R.id.tv_manage));
        tap(row(cart, 0, R.id.iv_check));
        tap(bar().findViewById(R.id.tv_delete));
        tap(TestAccount.lastDialog().findViewById(R.id.tv_dialog_right));
        await(() -> rows(cart).getChildCount() == 1);
        assertEquals(1, cartRows().size());
        // The surviving line is goods 1, the vitamin in row 0, so the tapped check box leaves that
        // row out of the deletion and the towel's line is removed.
        assertEquals(1L, cartRows().get(0).get("goods_id"));
    }

    /** Checkout opened from the cart with every line selected. */
    private ShoppingCartClearingActivity checkout() throws Exception {
        // Every line starts selected, so checkout receives both.
        tap(bar().findViewById(R.id.tv_buy));
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ShoppingCartClearingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void checkOutWithAnAddressAndPayByBalance() throws Exception {
        // The pay password entered in the dialog below must match this one.
        AccountArea.setPayPassword(user, "123456");
        ShoppingCartClearingActivity checkout = checkout();
        tap(checkout.findViewById(R.id.rl_address));
        Intent pick = shadowOf(checkout).getNextStartedActivity();
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        // The seed holds one address; tapping it sets the address list's result, handed back to
        // checkout by hand.
        await(() -> rows(list.getWindow().getDecorView()).getChildCount() == 1);
        tap(rows(list.getWindow().getDecorView()).getChildAt(0));
        shadowOf(checkout).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // Freight appears only after an address is chosen, so its text is the signal the totals
        // are updated.
        await(() -> "¥6.00".equals(text(checkout.getWindow().getDecorView(), R.id.tv_fare)));
        assertEquals("北京市北京市朝阳区建国路1号", ((TextView) checkout.findViewById(R.id.tv_location)).getText().toString());
        // 137.90 + 6.00 shown as 143.9, while the order stores the string 143.90.
        assertEquals("143.9", ((TextView) checkout.findViewById(R.id.tv_priceAll)).getText().toString());

        // Submitting creates the order and starts the pay screen with its number.
        tap(checkout.findViewById(R.id.tv_buy));
        await(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(checkout).getNextStartedActivity();
        Map<String, Object> order = TestAccount.server.store().list("orders").get(0);
        assertEquals(order.get("order_sn"), payIntent.getStringExtra("orderSn"));
        assertEquals("143.90", order.get("payable_money"));
        // Status 0 before payment, 1 after.
        assertEquals(0, ((Number) order.get("status")).intValue());
        // Ordering empties the cart and takes one towel from stock, leaving 99.
        assertTrue(cartRows().isEmpty());
        Map<String, Object> towel = TestAccount.server.store().find("goods", "id", 3);
        assertEquals(99, ((Number) towel.get("stock")).intValue());

        PayTypeActivity pay = Robolectric.buildActivity(PayTypeActivity.class, payIntent).setup().get();
        // Choosing the wallet makes paying ask for the pay password in a PasswordDialog.
        tap(pay.findViewById(R.id.ll_wallet));
        tap(pay.findViewById(R.id.tv_pay));
        await(() -> TestAccount.lastDialog() instanceof PasswordDialog);
        Dialog password = TestAccount.lastDialog();
        ((EditText) password.findViewById(R.id.et_text)).setText("123456");
        tap(password.findViewById(R.id.tv_confirm));
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(PayResultActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ((Number) order.get("status")).intValue());
        // 356.10 is the balance left after 143.90 is taken, so the seed balance is expected to be
        // 500.00.
        assertEquals("356.10", user.get("user_money"));
    }

    @Test
    public void checkoutWithoutAnAddressIsRefused() throws Exception {
        // Clearing the list leaves the user with no address, so checkout shows the add-address
        // prompt.
        TestAccount.server.store().list("addresses").clear();
        ShoppingCartClearingActivity checkout = checkout();
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.dtv_addLocation).getVisibility());
        tap(checkout.findViewById(R.id.tv_buy));
        // No pay screen is started, so the missing address is refused on the screen itself.
        assertNull(shadowOf(checkout).getNextStartedActivity());

        // the stand-in refuses an order whose order_info carries no address
        String[] refused = new String[1];
        // The order is sent through PayPresenter directly to check the server refuses it too.
        Map<String, Object> params = new HashMap<>();
        // Only goods are given, with no address field.
        params.put("order_info", "{\"goods\":[{\"goods_id\":\"3\",\"num\":1,\"sku_id\":\"\"}]}");
        new PayPresenter(checkout, new PayPresenter.IPayInfoView() {
            public void goPaySuccess(PayOrderBean bean) { }
            public void goPayError(int code, String msg) { refused[0] = msg; }
        }).goPayOrder(params);
        // The one-element array lets the anonymous listener hand its message back to the test.
        await(() -> refused[0] != null);
        assertEquals("请选择收货地址", refused[0]);
        // No order is stored when the server refuses.
        assertTrue(TestAccount.server.store().list("orders").isEmpty());
    }
}
