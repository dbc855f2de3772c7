/*
 * Covers buying from the product screen: paying in tokens with the pay password, WeChat pay and
 * its answer, an exact decimal total, and a member with no pay password. openProduct caches a
 * delivery address and opens the product by id, and buy taps through the counter dialog. The tests
 * then read the member's orders and wallet on the test server. Product 3's price is changed in the
 * server's catalogue and restored afterwards.
 */
package com.zalvelor.token;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalvelor.token.activity.ProductInfoActivity;
import com.zalvelor.token.activity.SetPayPassword;
import com.zalvelor.token.model.LocalModAddress;
import com.zalvelor.token.model.ModeProduct;
import com.zalvelor.token.server.ApiServer;
import com.zalvelor.token.utils.ACache;
import com.zalvelor.token.utils.ApplicationUtils;
import com.zalvelor.token.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;

/** Product detail, the counter, token pay, WeChat pay and its answer, no pay password. */
public class ProductOrderTest extends AppHarness {

    /** Caches an address, opens the product as a shop row does, and waits for it and the member's info. */
    static ProductInfoActivity openProduct(int id) {
        LocalModAddress address = new LocalModAddress();
        address.setName("张三");
        address.setPhone("13800138000");
        address.setAddress("北京市北京市东城区");
        address.setCustomAddress("长安街1号");
        ACache.get(ApplicationUtils.getApp()).put(MyApplication.LOCAL_CURRENT_SELECT_ADDRESS, address);
        // Only the id is set and the screen loads the rest, so a non-empty title shows the product
        // arrived.
        ModeProduct product = new ModeProduct();
        product.setId(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class).putExtra("ProductsBean", product);
        ProductInfoActivity screen = start(ProductInfoActivity.class, intent);
        waitFor("the product", () -> ((TextView) screen.findViewById(R.id.productTitle)).getText().length() > 0);
        // Waits as well for the member info, which is loaded by a separate request.
        waitFor("the member info", () -> ApplicationUtils.getApp().getUserInfo().getNickname() != null);
        return screen;
    }

    static ApiServer.Member loginWithPayPassword() {
        ApiServer.Member m = login();
        // Under the server's lock, since its thread reads these fields while answering.
        synchronized (server) {
            m.payPwd = "123456";
            m.realNameAuth = true;
        }
        return m;
    }

    /** Taps buy and the counter's plus plus times, then finish. */
    private static void buy(ProductInfoActivity screen, int plus) {
        click(screen.findViewById(R.id.productBuyButton));
        Dialog counter = ShadowDialog.getLatestDialog();
        // Child 2 of the counter view is the plus button. Quantity starts at 1, so one plus gives
        // 2 items and two give 3.
        for (int i = 0; i < plus; i++) click(((ViewGroup) counter.findViewById(R.id.counterView)).getChildAt(2));
        click(counter.findViewById(R.id.conterfinishButton));
    }

    private static boolean toastShown(String text) {
        // Checks that a toast exists before reading its text.
        return ShadowToast.getLatestToast() != null && text.equals(lastToast());
    }

    @Test
    public void tokenOrderPaidWithPayPasswordTakesThePriceFromTheWallet() {
        ApiServer.Member m = loginWithPayPassword();
        ProductInfoActivity screen = openProduct(2);
        assertEquals("跳绳", ((TextView) screen.findViewById(R.id.productTitle)).getText().toString());
        // Chooses payment in tokens. Product 3 in the next test is bought without this tap and
        // goes to WeChat.
        click(screen.findViewById(R.id.tokenPay));
        buy(screen, 1);
        Dialog pay = ShadowDialog.getLatestDialog();
        // One plus makes two items at 60, so the dialog asks for 120.0 HAI.
        assertEquals("120.0 HAI", ((TextView) pay.findViewById(R.id.payPrice)).getText().toString());
        type(pay.findViewById(R.id.payPassword), "123456");
        click(pay.findViewById(R.id.payButtonClick));
        waitFor("the order", () -> m.orders.size() == 1);
        // After the 120 is taken, the wallet holds 80, and the order waits for shipping.
        assertEquals(80, m.wallet, 0);
        assertEquals("待发货", m.orders.get(0).getString("orderState"));
        waitFor("the paid toast", () -> toastShown("支付成功"));
    }

    @Test
    public void weChatOrderSendsThePayRequestAndShowsTheAnsweredOrderState() {
        ApiServer.Member m = loginWithPayPassword();
        ProductInfoActivity screen = openProduct(3);
        buy(screen, 0);
        waitFor("the order", () -> m.orders.size() == 1);
        // no WeChat under Robolectric: the user is told so
        waitFor("the no-WeChat toast", () -> toastShown("没有安装微信!"));
        assertEquals(m.orders.get(0).getString("orderNo"),
                ApplicationUtils.getApp().getInstanceParams().get(MyApplication.LOCAL_CURRENT_PAY_ORDER_NO));
        // An ERR_OK answer is handed to the WeChat entry screen, but the server still holds the
        // order as NOPAY. StaticValueEnum maps NOPAY to the unpaid-order text, so the toast
        // reflects the server's state, not the answer's code.
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        start(WXPayEntryActivity.class, weChatAnswer(WXPayEntryActivity.class, ConstantsAPI.COMMAND_PAY_BY_WX, resp));
        waitFor("the order state", () -> toastShown("订单未付款"));
    }

    @Test
    public void orderOfThreeAtADecimalPriceSendsTheExactAmount() throws Exception {
        ApiServer.Member m = loginWithPayPassword();
        // The server's catalogue is private, so it is reached by reflection and changed in place.
        Field catalogue = ApiServer.class.getDeclaredField("catalogue");
        catalogue.setAccessible(true);
        // product 3, paid in RMB
        JSONObject product = ((JSONObject) catalogue.get(server)).getJSONArray("products").getJSONObject(2);
        String price = product.getString("price");
        // At 19.9, two pluses give 3 items. 3 × 19.9 in doubles is not exactly 59.7, so the stored
        // price is compared as a BigDecimal, where compareTo also ignores scale such as 59.70.
        product.put("price", "19.9");
        try {
            buy(openProduct(3), 2);
            waitFor("the order", () -> m.orders.size() == 1);
            assertEquals(0, new BigDecimal("59.7").compareTo(m.orders.get(0).getBigDecimal("price")));
        } finally {
            // The old price is put back even when the test fails, so later requests see the
            // catalogue as before.
            product.put("price", price);
        }
    }

    @Test
    public void orderWithoutPayPasswordGoesToSetPayPassword() {
        ApiServer.Member m = login();
        buy(openProduct(2), 0);
        // Without a pay password, buying opens the pay password screen with the set-password
        // extra, and no order is made.
        assertEquals("设置密码", nextStarted(SetPayPassword.class).getStringExtra("stringParams"));
        assertEquals(0, m.orders.size());
    }
}
