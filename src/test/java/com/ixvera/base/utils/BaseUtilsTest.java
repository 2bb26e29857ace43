/*
 * Robolectric unit tests for the base utility classes. They cover lenient string-to-number
 * parsing, time-stamp and URL-parameter helpers, price text styling and wan-unit counts, exact
 * money arithmetic, click throttling, JSON parsing that gives null on bad input, and a stored
 * search-history set. The values resemble what the server and checkout send, so the tests pin down
 * how the helpers treat malformed or boundary input.
 */
package com.ixvera.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.ixvera.network.noHttp.bean.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseUtilsTest {

    @Test
    public void stringsFromTheServerParseSafely() {
        // Non-numeric text and null both parse to 0 rather than throwing.
        assertEquals(0, StringUtils.toDouble("包邮"), 0);
        assertEquals(0, StringUtils.toDouble(null), 0);
        assertEquals(6.5, StringUtils.toDouble("6.50"), 0);
        // A trailing letter gives 0, not a partial parse that returns 17.
        assertEquals(0, StringUtils.toInt("17a"));
        assertEquals(1700000000L, StringUtils.toLong("1700000000"));
        // A known epoch second is formatted in the default time zone, and date2TimeStamp must
        // return the same seconds, so the round trip does not depend on the machine's zone.
        assertEquals("1700000000", StringUtils.date2TimeStamp(
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(1700000000000L)),
                "yyyy-MM-dd HH:mm:ss"));
        // Input that does not match the pattern yields an empty string.
        assertEquals("", StringUtils.date2TimeStamp("1700000000", "yyyy-MM-dd HH:mm:ss"));
        assertEquals("12", StringUtils.readValueFromUrlStrByParamName("pages/goods-detail?goods_id=12&id=3", "goods_id"));
        // The name must match whole: id finds 3, not the value of goods_id. A name that is missing
        // gives null.
        assertEquals("3", StringUtils.readValueFromUrlStrByParamName("pages/goods-detail?goods_id=12&id=3", "id"));
        assertNull(StringUtils.readValueFromUrlStrByParamName("goods-list?is_vip=1", "sku_id"));
    }

    @Test
    public void pricesShrinkTheDecimalsAndCountsUseWan() {
        // The span starts at index 4, the decimal point in ¥ 12.50, so .50 is drawn at 0.7 of the
        // size while the text itself is unchanged.
        CharSequence price = StringUtils.changTVsize("¥ 12.50", 0.7f);
        assertEquals("¥ 12.50", price.toString());
        RelativeSizeSpan[] spans = ((Spanned) price).getSpans(0, price.length(), RelativeSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0.7f, spans[0].getSizeChange(), 0);
        assertEquals(4, ((Spanned) price).getSpanStart(spans[0]));
        assertNull(StringUtils.changTVsize(null, 0.6f));
        // Counts below 10000 stay plain, and 12345 becomes 1.2万 with one decimal.
        assertEquals("9999", StringUtils.getWanStr(9999));
        assertEquals("1.2万", StringUtils.getWanStr(12345));
        // new BigDecimal(49.8) carries the double's binary error, yet the formatted result must
        // still be 49.80.
        assertEquals("49.80", MoneyUtils.formatAmountAsString(new BigDecimal(49.8)));
    }

    @Test
    public void moneySumsAreExact() {
        // the checkout's sum: 3 × 0.10 + 1.10 freight, minus 20 freeze money × 0.015 ratio
        double total = 0;
        // mul(0.1, 3) must give exactly 0.3, where plain doubles give 0.30000000000000004.
        total = MoneyUtils.add(total, MoneyUtils.mul(0.1, 3).doubleValue()).doubleValue();
        total = MoneyUtils.add(total, StringUtils.toDouble("1.10")).doubleValue();
        // Delta 0 demands exactly 1.4, that is 0.3 plus 1.10.
        assertEquals(1.4, total, 0);
        // 20 × 0.015 = 0.3, so 1.4 - 0.3 must come out as exactly 1.1.
        total = MoneyUtils.sub(total, MoneyUtils.mul(20, 0.015).doubleValue()).doubleValue();
        assertEquals(1.1, total, 0);
        assertEquals("1.10", MoneyUtils.decimal2ByUp(new BigDecimal(total)).toString());
        // a refund of 19.99 - 5.005, cut to two decimals
        assertEquals(14.98, MoneyUtils.sub(19.99, 5.005).setScale(2, BigDecimal.ROUND_DOWN).doubleValue(), 0);
    }

    @Test
    public void clicksTooCloseTogetherAreDropped() {
        // The first click passes and an immediate second one is dropped. After 600 ms of
        // main-looper time, a click passes again.
        assertTrue(ClickUtil.canClick());
        assertFalse(ClickUtil.canClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(ClickUtil.canClick());

        View buy = new View(RuntimeEnvironment.getApplication());
        // The view overload throttles each view on its own: a second tap on the same view is
        // dropped, while a different view passes at once.
        assertTrue(ClickUtil.canClick(buy));
        assertFalse(ClickUtil.canClick(buy));
        assertTrue(ClickUtil.canClick(new View(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void badJsonGivesNull() {
        // An HTML error page gives null instead of throwing, while valid JSON maps its code field.
        assertNull(JSONUtils.parseObject("<html>502 Bad Gateway</html>", BaseResponse.class));
        assertEquals(-201, JSONUtils.parseObject("{\"code\":-201,\"msg\":\"x\"}", BaseResponse.class).code);
        assertNull(JSONUtils.parseBean("not json", new TypeToken<HashSet<String>>() {}.getType()));
        // A numeric JSON value comes back as its digit string, and a missing key gives null.
        assertEquals("4008001234", JSONUtils.getNoteJson("{\"service_phone\":4008001234}", "service_phone"));
        assertNull(JSONUtils.getNoteJson("{}", "service_phone"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void searchHistorySetStartsEmptyAndIsClearedByBlankjSpUtils() {
        java.lang.reflect.Type type = new TypeToken<HashSet<String>>() {}.getType();
        // A key that was never saved gives an empty set, not null, so callers can add to it
        // directly.
        Set<String> set = (Set<String>) SPObjectUtils.getInstance().getDataSet("7_searchHistory", type);
        assertTrue(set.isEmpty());
        set.add("维生素");
        SPObjectUtils.getInstance().saveObject("7_searchHistory", set);
        assertTrue(((Set<String>) SPObjectUtils.getInstance().getDataSet("7_searchHistory", type)).contains("维生素"));
        // Removing the key through Blankj SPUtils must clear what SPObjectUtils reads, which shows
        // both use the same store.
        com.blankj.utilcode.util.SPUtils.getInstance().remove("7_searchHistory");
        assertTrue(((Set<String>) SPObjectUtils.getInstance().getDataSet("7_searchHistory", type)).isEmpty());
    }
}
