/*
 * Runs the order screens from their ARouter routes against a StubServer, building each order's
 * state with direct requests rather than through the UI. order(status) creates an order over HTTP
 * with call, then pays, ships through OrderArea and confirms up to the wanted status, and returns
 * the store's live row. Assertions then read that row's status after the UI acts. launch takes the
 * next activity the application started and builds it, and click advances the clock 600 ms before
 * each tap. BODIES collects every response body, so a refusal the UI does not surface can still be
 * checked.
 */
package com.ixvera.healthymall.order;

import static com.ixvera.healthymall.login.TestAccount.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.ixvera.base.adapter.TabFragmentPagerAdapter;
import com.ixvera.base.widget.RatingBar;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.healthymall.mall_lib.CommodityDetActivity;
import com.ixvera.healthymall.mall_lib.OrderMsgListActivity;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.stubserver.Store;
import com.ixvera.stubserver.StubServer;
import com.ixvera.stubserver.areas.OrderArea;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The order jobs from their routes against the stand-in: the lists by status, cancelling,
 * receipt, reviews, after-sale, return shipping and the order messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderJobsTest {
    /** Every response body the app received (through the network layer's interceptor). */
    private static final List<String> BODIES = new CopyOnWriteArrayList<>();
    /**
     * NetSetting is a singleton that keeps its interceptors across tests. The flag adds
     * BODIES::add only once, so bodies are not recorded twice.
     */
    private static boolean hooked;

    private Application app;
    private StubServer server;
    private Store store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = TestAccount.start();
        TestAccount.login(server, 1);
        store = server.store();
        // Cleared per test so body checks see only this test's responses.
        BODIES.clear();
        if (!hooked) {
            NetSetting.getInstance().addNetworkInterceptor(BODIES::add);
            hooked = true;
        }
    }

    @Test
    public void listsOrdersByStatus() {
        // Three orders at statuses 0, 1 and 2. curPos 1 opens the order screen on tab 1, the
        // unpaid tab.
        String unpaidSn = sn(order(0));
        order(1);
        String shippedSn = sn(order(2));
        ARouter.getInstance().build("/order/OrderFragment").withInt("curPos", 1).navigation();
        OrderActivity activity = launch(OrderActivity.class);

        // page also asserts that the pager really sits on tab 1.
        RecyclerView unpaid = page(activity, 1);
        View row = row(unpaid, 0);
        // Only the status-0 order lands in the unpaid tab.
        assertEquals(1, unpaid.getAdapter().getItemCount());
        assertEquals("订单编号：" + unpaidSn, text(row, R.id.tv_sn));
        assertEquals("待付款", text(row, R.id.tv_order_type));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_payment).getVisibility());

        // 标签“待收货”
        click(row(activity.findViewById(R.id.rv_type), 3));
        // Tapping row 3 of the type strip moves the pager to tab 3, which lists only the shipped
        // order.
        RecyclerView shipped = page(activity, 3);
        assertEquals("订单编号：" + shippedSn, text(row(shipped, 0), R.id.tv_sn));
        assertEquals("待收货", text(row(shipped, 0), R.id.tv_order_type));
        assertEquals(1, shipped.getAdapter().getItemCount());
    }

    @Test
    public void cancelsAnUnpaidOrder() {
        Map<String, Object> order = order(0);
        // Goods 1's first sku stands at 19 once the order exists. The cancel below brings it back
        // to 20.
        assertEquals(19, stock());
        OrderDetailedActivity detail = openDetail(sn(order), "订单待付款");

        RecyclerView reasons = cancelDialog(detail);
        // Reason 0 is 不想买了, asserted as cancel_reason below.
        click(row(reasons, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        await(() -> "订单已取消".equals(text(detail, R.id.tv_order_type)));
        // status -1 marks a cancelled order.
        assertEquals(-1, num(order.get("status")));
        assertEquals("不想买了", order.get("cancel_reason"));
        assertEquals(20, stock());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_order_del).getVisibility());
    }

    @Test
    public void refusesToCancelAPaidOrder() {
        Map<String, Object> order = order(0);
        OrderDetailedActivity detail = openDetail(sn(order), "订单待付款");
        pay(sn(order)); // 在别处付了款

        // The detail still shows the order as unpaid, so the cancel dialog opens even though the
        // order has been paid.
        RecyclerView reasons = cancelDialog(detail);
        click(row(reasons, 1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        // The refusal appears only in the response body, so BODIES is searched for it.
        await(() -> BODIES.stream().anyMatch(body -> body.contains("订单已付款，不能取消")));
        assertEquals(1, num(order.get("status")));
        // The refused cancel leaves the order paid (1) and the stock at 19.
        assertEquals(19, stock());
        assertNotEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmsReceiptOfAShippedOrder() {
        Map<String, Object> order = order(2);
        // under a day left, the hours alone are told
        order.put("order_receive_time", System.currentTimeMillis() / 1000 + 5 * 3600 + 600);
        OrderDetailedActivity detail = openDetail(sn(order), "订单待收货");
        // The receive time lies 5 h 10 min ahead, in seconds. Under a day, only the whole hours
        // show, so it reads 5小时 and the 10 minutes are dropped.
        assertEquals("还剩5小时自动确认", text(detail, R.id.tv_count));

        click(detail.findViewById(R.id.tv_order_confirm));
        // tv_dialog_right is the confirm side of the dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));

        await(() -> "订单待评价".equals(text(detail, R.id.tv_order_type)));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // Confirming receipt moves the order from 2 to 3.
        assertEquals(3, num(order.get("status")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_order_evaluation).getVisibility());
    }

    @Test
    public void reviewsAnOrderAndTheReviewShowsOnTheProduct() {
        Map<String, Object> order = order(3);
        OrderDetailedActivity detail = openDetail(sn(order), "订单待评价");
        click(detail.findViewById(R.id.tv_order_evaluation));
        CommodityEvaluationActivity evaluation = launch(CommodityEvaluationActivity.class);

        View item = row(evaluation.findViewById(R.id.rv_content), 0);
        assertEquals("复合维生素片", text(item, R.id.tv_title));
        // Taps the fourth star (child 3) of the rating bar.
        click(((RatingBar) item.findViewById(R.id.rbv_master_star_user)).getChildAt(3));
        ((EditText) item.findViewById(R.id.et_conent)).setText("包装很好，吃着顺口");
        click(evaluation.findViewById(R.id.tv_submit));

        // A successful submit finishes the review screen, and the order moves to 4.
        await(evaluation::isFinishing);
        assertEquals(4, num(order.get("status")));
        // 订单里的商品 → 商品页的评价
        click(row(detail.findViewById(R.id.rl_list), 0));
        CommodityDetActivity product = launch(CommodityDetActivity.class);
        RecyclerView reviews = product.findViewById(R.id.rv_comment);
        await(() -> reviews.getAdapter().getItemCount() > 0);
        View newest = row(reviews, 0);
        assertEquals("包装很好，吃着顺口", text(newest, R.id.tv_comment_content_name));
        // The order bought sku 1, so its review carries the 60粒 spec label.
        assertEquals("60粒", text(newest, R.id.tv_specification));
    }

    @Test
    public void appliesForARefundAndRevokesIt() {
        Map<String, Object> order = order(1);
        OrderDetailedActivity detail = openDetail(sn(order), "订单待发货");
        // Each goods row of a paid order has its own after-sale button.
        click(row(detail.findViewById(R.id.rl_list), 0).findViewById(R.id.tv_goods_after_sale));
        OrderPostSaleActivity apply = launch(OrderPostSaleActivity.class);

        click(apply.findViewById(R.id.tv_after));
        // tv_after opens the type popup, and choose(0) takes the first type, stored as refund_type
        // 1.
        choose(0);
        click(apply.findViewById(R.id.tv_reason));
        // The reason popup shows after a delay, so the test waits until it is showing before
        // choosing.
        await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        choose(1);
        ((EditText) apply.findViewById(R.id.et_evaluate_cause)).setText("拍错了规格");
        click(apply.findViewById(R.id.tv_submit));

        await(apply::isFinishing);
        Map<String, Object> refund = store.find("refunds", "order_sn", sn(order));
        // Reason row 1 is 商品质量问题. The refund is the full 59.00 of the one bottle, and the order
        // moves to status 5.
        assertEquals("商品质量问题", refund.get("refund_reason"));
        assertEquals(1, num(refund.get("refund_type")));
        assertEquals("59.00", refund.get("refund_money"));
        assertEquals(5, num(order.get("status")));

        // 退款/售后 列表里的这条售后 → 详情 → 撤销
        ARouter.getInstance().build("/order/OrderFragment").withInt("curPos", 7).navigation();
        OrderActivity orders = launch(OrderActivity.class);
        View refundRow = row(page(orders, 7), 0);
        assertEquals("待商家处理", text(refundRow, R.id.tv_order_type));
        click(refundRow.findViewById(R.id.tv_see_details));
        RefundOrderDetailActivity refundDetail = launch(RefundOrderDetailActivity.class);
        await(() -> "请等待商家处理".equals(text(refundDetail, R.id.tv_refund_type)));
        click(refundDetail.findViewById(R.id.tv_refund_cancel));
        // Confirms the revoke dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));

        await(() -> "售后关闭".equals(text(refundDetail, R.id.tv_refund_type)));
        // A revoked refund reads -2, and the order returns to paid (1).
        assertEquals(-2, num(refund.get("status")));
        assertEquals(1, num(order.get("status")));
        assertEquals(View.VISIBLE, refundDetail.findViewById(R.id.tv_refund_del).getVisibility());
    }

    @Test
    public void entersReturnShipping() {
        String sn = sn(order(2));
        // Files a return request directly. call URL-encodes each value, so the Chinese text
        // travels safely.
        call("/api/v1/5dd632ac90043", "order_sn=" + sn + "&goods_id=1&sku_id=1&num=1&refund_type=2&refund_reason=不想要了"
                + "&refund_content=尺码不合适&refund_money=59.0&goods_money=59.00");
        Map<String, Object> refund = store.find("refunds", "order_sn", sn);
        // agreeRefund is applied to the store directly, with no screen involved.
        OrderArea.agreeRefund(store, num(refund.get("id")));
        Intent intent = new Intent(app, RefundOrderDetailActivity.class).putExtra("order_sh_id", num(refund.get("id")));
        RefundOrderDetailActivity refundDetail = Robolectric.buildActivity(RefundOrderDetailActivity.class, intent).setup().get();
        await(() -> "请寄回商品".equals(text(refundDetail, R.id.tv_refund_type)));
        assertEquals("上海市浦东新区售后路8号", text(refundDetail, R.id.tv_refund_user_address));

        click(refundDetail.findViewById(R.id.tv_refund_post));
        PostAddressActivity post = launch(PostAddressActivity.class);
        ShadowActivity shadowPost = shadowOf(post);
        // Submitting with no company chosen is refused with a toast.
        click(post.findViewById(R.id.tv_refund_mail_submit));
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());

        click(post.findViewById(R.id.tv_refund_logistics_company));
        // The company picker is started for a result. The test builds it from that intent, taps
        // row 1 and feeds its result back to the post screen.
        Intent pick = shadowPost.getNextStartedActivityForResult().intent;
        LogisticsCompanyActivity companies = Robolectric.buildActivity(LogisticsCompanyActivity.class, pick).setup().get();
        click(row(companies.findViewById(R.id.rv_content), 1));
        shadowPost.receiveResult(pick, Activity.RESULT_OK, shadowOf(companies).getResultIntent());
        // Row 1 is 中通快递, saved below as express_company_id 2.
        assertEquals("中通快递", text(post, R.id.tv_refund_logistics_company));

        // 选择物流单照片：相册答回一张图片
        LocalMedia photo = new LocalMedia();
        photo.setPath("/sdcard/DCIM/slip.jpg");
        ArrayList<LocalMedia> photos = new ArrayList<>();
        photos.add(photo);
        // Answers the photo picker by hand, calling onActivityResult with the selection list under
        // the extra the picture library uses.
        post.onActivityResult(100, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, photos));
        ((EditText) post.findViewById(R.id.ed_logistics_order_sn)).setText("ZTO3003");
        ((EditText) post.findViewById(R.id.ed_refund_contact_phone)).setText("13800000001");
        click(post.findViewById(R.id.tv_refund_mail_submit));

        await(post::isFinishing);
        // Submitting moves the refund to status 2 and stores the tracking number, company id and
        // photo path.
        assertEquals(2, num(refund.get("status")));
        assertEquals("ZTO3003", refund.get("express_no"));
        assertEquals(2, num(refund.get("express_company_id")));
        assertEquals("/sdcard/DCIM/slip.jpg", refund.get("express_thumb"));
    }

    @Test
    public void listsOrderNotifications() {
        String sn = sn(order(1));
        // Shipping through the store also leaves the order notification the list shows first,
        // carrying the tracking number.
        OrderArea.ship(store, sn, 2, "ZTO4004");
        // 消息中心的“订单消息”
        ARouter.getInstance().build("/mall/OrderMsgListActivity").navigation();
        OrderMsgListActivity messages = launch(OrderMsgListActivity.class);

        View row = row(messages.findViewById(R.id.rv_content), 0);
        assertEquals("订单已发货", text(row, R.id.tv_status));
        assertTrue(text(row, R.id.tv_content).contains("ZTO4004"));
        click(row);
        // Tapping the notification opens that order's detail.
        OrderDetailedActivity detail = launch(OrderDetailedActivity.class);
        await(() -> "订单待收货".equals(text(detail, R.id.tv_order_type)));
        assertEquals(sn, text(detail, R.id.tv_order_number));
    }

    // ---- the stand-in's data ----

    /**
     * An order of user 1 for one 60粒 bottle of product 1, made by checkout and brought to status: paid
     * by balance (1), shipped by the seller (2), received (3).
     */
    private Map<String, Object> order(int status) {
        // order_info is JSON carried as one form value. It holds no '&', so call's split keeps it
        // whole.
        Map<String, Object> created = call("/api/v1/5d784b976769e", "order_type=3&order_info="
                + "{\"address\":{\"address_id\":1},\"goods\":[{\"goods_id\":1,\"sku_id\":1,\"num\":1}],\"remark\":\"\"}");
        String sn = (String) created.get("order_sn");
        // The steps add up: status 2 pays and ships, and status 3 also confirms receipt.
        if (status >= 1) {
            pay(sn);
        }
        if (status >= 2) {
            // Ships with company 1 and a tracking number built from the order number.
            OrderArea.ship(store, sn, 1, "SF" + sn);
        }
        if (status >= 3) {
            call("/api/v1/5dd63212b1c1b", "order_sn=" + sn);
        }
        // Re-read after every step and returned as the store's row, so tests see later changes to
        // the order.
        return store.find("orders", "order_sn", sn);
    }

    private void pay(String sn) {
        // Sets 123456 when the user has no pay password yet, so the payment call can use it on any
        // order.
        if ("".equals(store.find("users", "id", 1L).get("pay_password"))) {
            call("/api/v1/5f69e0271835d", "set_pay_password=123456");
        }
        call("/api/v1/5e489f45a051d", "order_sn=" + sn + "&pay_password=123456&type=0");
    }

    private int stock() {
        // Stock of goods 1's first sku, the one every order made here buys.
        return num(((List<Map<String, Object>>) store.find("goods", "id", 1L).get("sku_list")).get(0).get("stock"));
    }

    private static String sn(Map<String, Object> order) {
        return (String) order.get("order_sn");
    }

    /** A call of the user's own (as another screen would make it); refused ones fail the test. */
    private Map<String, Object> call(String path, String form) {
        try {
            // Each call opens a new connection, so the requests share no state.
            HttpURLConnection c = (HttpURLConnection) new URL(server.host() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // Sends the logged-in user's token, so the server treats the call as user 1's.
            c.setRequestProperty(StubServer.TOKEN_HEADER, AccountManger.getInstance().getUserToken());
            StringBuilder body = new StringBuilder();
            // Each pair splits at its first '='. The name is kept as given and only the value is
            // URL-encoded as UTF-8, so a value must not contain '&'. For example,
            // refund_reason=不想要了 keeps its name and sends the value percent-encoded.
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                body.append(body.length() == 0 ? "" : "&").append(pair, 0, eq + 1).append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
            }
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            Map<String, Object> answer = json(new String(readAll(c.getInputStream()), StandardCharsets.UTF_8));
            // Any code other than 1 fails the test, with the server's msg as the failure message.
            assertEquals(String.valueOf(answer.get("msg")), 1, num(answer.get("code")));
            // Returns data only when it is a JSON object, otherwise null.
            return answer.get("data") instanceof Map ? (Map<String, Object>) answer.get("data") : null;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns no bytes; -1 at end of stream stops the loop.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, Object> json(String json) {
        // LONG_OR_DOUBLE makes whole numbers come back as Long instead of Double, which keeps num
        // and equality checks exact.
        return new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(json, new TypeToken<Map<String, Object>>() {
                }.getType());
    }

    private static int num(Object value) {
        // Truncates to int. A missing or non-numeric value throws.
        return ((Number) value).intValue();
    }

    // ---- the screens ----

    private OrderDetailedActivity openDetail(String orderSn, String status) {
        ARouter.getInstance().build("/order/OrderDetActivity").withString("orderSn", orderSn).navigation();
        OrderDetailedActivity detail = launch(OrderDetailedActivity.class);
        // Waits for the status text, because the detail fills in after its request returns.
        await(() -> status.equals(text(detail, R.id.tv_order_type)));
        return detail;
    }

    /** Taps cancel on the detail and answers the reasons list of the dialog that opens. */
    private RecyclerView cancelDialog(OrderDetailedActivity detail) {
        click(detail.findViewById(R.id.tv_order_cancel));
        // The dialog is built after the tap, so the test waits until the newest dialog holds the
        // reasons list.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.rv_content);
        // The cancel dialog always offers three reasons in these tests.
        assertEquals(3, reasons.getAdapter().getItemCount());
        return reasons;
    }

    /** Picks row position of the open reason popup and confirms it. */
    private void choose(int position) {
        // Works on the application's newest popup window, and asserts that it closes once ok is
        // tapped.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View content = popup.getContentView();
        click(row(content.findViewById(R.id.rcv_refund_reason), position));
        click(content.findViewById(R.id.tv_refund_reason_ok));
        assertTrue(!popup.isShowing());
    }

    /** The list of the order page at tab position, once its first answer is shown. */
    private static RecyclerView page(OrderActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.vp_order);
        // Fails at once if the pager is not on the expected tab.
        assertEquals(position, pager.getCurrentItem());
        OrderListFragment fragment = (OrderListFragment) ((TabFragmentPagerAdapter) pager.getAdapter()).getItem(position);
        // Waits until the fragment has a view and its adapter holds data. A tab with no orders
        // would never pass this wait.
        await(() -> fragment.getView() != null
                && !((BaseQuickAdapter<?, ?>) ((RecyclerView) fragment.getView().findViewById(R.id.rv_order)).getAdapter()).getData().isEmpty());
        return fragment.getView().findViewById(R.id.rv_order);
    }

    private <T extends Activity> T launch(Class<T> type) {
        // peekNextStartedActivity leaves the intent queued. getNextStartedActivity below then
        // consumes it, so the next launch sees the following start.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Checks that the started activity has the expected class before building it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // The holder exists only once the list has laid out that position, so the test waits for
        // it.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap after the previous one has cooled down (the app ignores taps less than 500 ms apart). */
    private static void click(View view) {
        // 600 ms clears the 500 ms gap between taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick returns true only when a click listener ran, so a tap on an inert view
        // fails the test.
        assertTrue("clickable " + view, view.performClick());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
