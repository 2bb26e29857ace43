/*
 * Robolectric tests of two XPopup dialogs shown over a bare AppCompatActivity. ShareDialog copies
 * the bean's share_link to the clipboard, and its poster action opens a dialog filled from the
 * bean. ProtocolInstructionDialog loads its content for a type number from the stub server after
 * it is shown.
 */
package com.ixvera.ui.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ClipboardUtils;
import com.google.gson.Gson;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.stubserver.StubServer;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.bean.CommodityDetBean;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
/** The share sheet with its poster, and the rules text loaded by type. */
public class DialogsTest {

    @Test
    public void shareSheetCopiesTheLinkAndOpensThePoster() {
        // A stub server and a logged-in user 1 are set up before the poster is built; its tv_name
        // is checked against a fixed name below.
        StubServer server = TestAccount.start();
        TestAccount.login(server, 1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Only id, name, shop_price and share_link are set; the poster's title and price come from
        // these.
        CommodityDetBean bean = new Gson().fromJson("{\"id\":\"5\",\"name\":\"枸杞礼盒\",\"shop_price\":\"59.00\","
                + "\"share_link\":\"http://127.0.0.1/goods/5\"}", CommodityDetBean.class);

        ShareDialog share = new ShareDialog(host).setCommodityDetBean(bean);
        new XPopup.Builder(host).asCustom(share).show();
        share.findViewById(R.id.tv_copy_link).performClick();
        assertEquals("http://127.0.0.1/goods/5", ClipboardUtils.getText().toString());

        // The sheet is shown again before the poster action is tapped.
        new XPopup.Builder(host).asCustom(share).show();
        share.findViewById(R.id.tv_poster).performClick();
        // Runs posted work so the poster dialog exists before it is read as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog poster = ShadowDialog.getLatestDialog();
        assertEquals("枸杞礼盒", ((TextView) poster.findViewById(R.id.tv_commodity_title)).getText().toString());
        assertEquals("59.00", ((TextView) poster.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("测试用户", ((TextView) poster.findViewById(R.id.tv_name)).getText().toString());
        // The code image view must hold a drawable once the poster is shown.
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_code)).getDrawable());
    }

    @Test
    public void rulesDialogShowsTheTextOfItsType() {
        TestAccount.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Built for type 15; the title and text checked below belong to that type.
        ProtocolInstructionDialog rules = new ProtocolInstructionDialog(host, 15);
        new XPopup.Builder(host).asCustom(rules).show();
        TextView content = rules.findViewById(R.id.tv_content);
        // The content arrives after a request, so the test waits until it is non-empty.
        TestAccount.await(() -> content.getText().length() > 0);
        assertEquals("权益规则", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        // trim() ignores whitespace around the loaded text.
        assertEquals("合伙值按团队消费累计，每月结算一次。", content.getText().toString().trim());
    }
}
