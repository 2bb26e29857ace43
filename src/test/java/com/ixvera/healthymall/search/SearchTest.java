package com.ixvera.healthymall.search;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.type;
import static org.junit.Assert.assertEquals;
import static com.ixvera.healthymall.Shop.tap;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.healthymall.mall_lib.adapter.HomeCommodityListAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestAccount.start();
        TestAccount.login(server, 1);
    }

    @Test
    public void keywordListsOnlyTheMatchingProducts() {
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("searchKey", "蛋白")).setup().get();
        RecyclerView list = result.findViewById(R.id.rv_content);
        await(() -> names(list).equals(Arrays.asList("乳清蛋白粉")));

        type(result, R.id.et_input, "毛巾");
        tap(result.findViewById(R.id.iv_search));
        await(() -> names(list).equals(Arrays.asList("竹纤维毛巾")));
        // an empty box is refused with its hint and the list stays
        type(result, R.id.et_input, "");
        tap(result.findViewById(R.id.iv_search));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("竹纤维毛巾"), names(list));
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (CommodityListBean bean : ((HomeCommodityListAdapter) list.getAdapter()).getData()) {
            out.add(bean.getName());
        }
        return out;
    }
}
