/*
 * Covers the address book screens against the stub backend, with a user logged in through
 * TestAccount.login. The tests list, add, validate, set a default, delete and pick an address for
 * checkout. openList reaches AddressActivity through its ARouter path, and openAdd follows the add
 * button into AddAddressActivity. The checks compare the rows on screen with the "addresses" rows
 * the backend stores under the user's id.
 */
package com.ixvera.healthymall.address;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.healthymall.address.bean.AddressListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressTest {
    /**
     * The logged-in user's record; its "id" value is the key for that user's stored addresses.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() {
        user = TestAccount.login();
    }

    private List<Map<String, Object>> addresses() {
        // Reads the backend's stored rows directly, so every UI action is checked where it landed,
        // not only on screen.
        return TestAccount.server.store().findAll("addresses", "user_id", user.get("id"));
    }

    /** The address list reached by its route, with the given extras, once its list arrived. */
    private ActivityController<AddressActivity> openList(Bundle extras, int rows) throws Exception {
        // ARouter's navigation only records the started intent on the Robolectric application, so
        // the test takes that intent and builds the activity from it itself.
        ARouter.getInstance().build("/address/list").with(extras).navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class, intent).setup();
        awaitRows(list.get(), rows);
        return list;
    }

    private static void awaitRows(Activity list, int rows) throws Exception {
        RecyclerView rv = list.findViewById(R.id.rv_content);
        // Waits for both the adapter count and the laid-out child views, because row() reads child
        // views and an adapter can be filled before layout has run.
        await(() -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
    }

    private static TextView row(Activity list, int position, int id) {
        RecyclerView rv = list.findViewById(R.id.rv_content);
        // The position indexes attached child views, which matches the adapter position only while
        // every row is on screen, as it is for these short lists.
        return rv.getChildAt(position).findViewById(id);
    }

    private AddAddressActivity openAdd(Activity from) throws Exception {
        tap(from.findViewById(R.id.tv_add));
        Intent intent = shadowOf(from).getNextStartedActivity();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        RecyclerView tags = add.findViewById(R.id.rcv_address_tag);
        // The form counts as ready once the tag list's adapter holds its four items.
        await(() -> tags.getAdapter().getItemCount() == 4);
        return add;
    }

    @Test
    public void addAnAddressAndSeeItListed() throws Exception {
        ActivityController<AddressActivity> list = openList(new Bundle(), 1);
        AddAddressActivity add = openAdd(list.get());
        ((EditText) add.findViewById(R.id.edt_name)).setText("李四");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("13900000002");
        // The region comes from the dialog that ll_address opens, submitted as it first appears;
        // the stored district checked below comes from that choice.
        tap(add.findViewById(R.id.ll_address));
        tap(TestAccount.lastDialog().findViewById(R.id.btnSubmit));
        ((EditText) add.findViewById(R.id.edt_address_detail)).setText("长安街2号");
        // Toggling sw_view once still leaves the stored row with is_default "0", as the assertion
        // below shows.
        tap(add.findViewById(R.id.sw_view));
        tap(add.findViewById(R.id.tv_submit));
        await(add::isFinishing);

        assertEquals(2, addresses().size());
        // The new row follows the existing one, so the added address is at index 1.
        Map<String, Object> row = addresses().get(1);
        assertEquals("东城区", row.get("district"));
        assertEquals("家", row.get("label_name"));
        assertEquals("0", row.get("is_default"));
        // Pausing and resuming the list makes it load again, which brings in the second row.
        list.pause().resume();
        awaitRows(list.get(), 2);
        // Name and phone are joined by two spaces, and the address line puts the region parts and
        // the detail together with no separators.
        assertEquals("李四  13900000002", row(list.get(), 1, R.id.tv_name).getText().toString());
        assertEquals("北京市北京市东城区长安街2号", row(list.get(), 1, R.id.tv_address).getText().toString());
    }

    @Test
    public void anEmptyNameOrABadPhoneIsRefused() throws Exception {
        AddAddressActivity add = openAdd(openList(new Bundle(), 1).get());
        tap(add.findViewById(R.id.tv_submit));
        // The name is checked first, so with every field empty the toast shows the name prompt; a
        // seven-digit phone then gets the phone prompt.
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_name)).setText("李四");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("1390000");
        tap(add.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Neither refused submit reached the backend, so only the original address is stored.
        assertEquals(1, addresses().size());
    }

    /** A second, not default, address of the user's. */
    private Map<String, Object> second() {
        // Copies the first address so the new row belongs to the same user and keeps its phone and
        // region; with "id" removed, insert returns the row with a fresh id.
        Map<String, Object> row = new LinkedHashMap<>(addresses().get(0));
        row.remove("id");
        row.put("name", "王五");
        row.put("address", "天河路3号");
        row.put("is_default", "0");
        return TestAccount.server.store().insert("addresses", row);
    }

    @Test
    public void setAnotherDefault() throws Exception {
        Map<String, Object> other = second();
        ActivityController<AddressActivity> list = openList(new Bundle(), 2);
        assertEquals("设为默认", row(list.get(), 1, R.id.tv_default).getText().toString());
        tap(row(list.get(), 1, R.id.tv_default));
        // Waits on the very map that insert returned, which only works because the store updates
        // that same row object.
        await(() -> "1".equals(other.get("is_default")));
        assertEquals("0", addresses().get(0).get("is_default"));
        // The row that becomes default moves to the top of the list, here in place of the original
        // first address.
        await(() -> "王五  13800000001".equals(row(list.get(), 0, R.id.tv_name).getText().toString()));
        assertEquals("默认地址", row(list.get(), 0, R.id.tv_default).getText().toString());
    }

    @Test
    public void deleteAnAddress() throws Exception {
        second();
        ActivityController<AddressActivity> list = openList(new Bundle(), 2);
        // Deleting the first (default) address leaves the other one, and the backend then marks it
        // as default.
        tap(row(list.get(), 0, R.id.tv_delete));
        awaitRows(list.get(), 1);
        assertEquals(1, addresses().size());
        assertEquals("王五", addresses().get(0).get("name"));
        assertEquals("1", addresses().get(0).get("is_default"));
    }

    @Test
    public void pickOneForCheckout() throws Exception {
        Map<String, Object> other = second();
        Bundle extras = new Bundle();
        // With isChoose set, tapping a row finishes the list with RESULT_OK and returns the row as
        // a serialized "Bean" extra.
        extras.putBoolean("isChoose", true);
        extras.putString("address_id", "1");
        AddressActivity list = openList(extras, 2).get();
        tap(((RecyclerView) list.findViewById(R.id.rv_content)).getChildAt(1));
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        AddressListBean bean = (AddressListBean) shadowOf(list).getResultIntent().getSerializableExtra("Bean");
        // The stored id is some boxed Number, so it is narrowed to int to match the bean's getter.
        assertEquals(((Number) other.get("id")).intValue(), bean.getAddress_id());
        assertEquals("天河路3号", bean.getAddress());
    }
}
