/*
 * Drives the address screen in Robolectric. One test opens the screen from a product page and
 * checks that the fields are prefilled with the saved address. It then picks a new area through
 * the three-level picker, saves, and checks that both the product page and the cache get the
 * result. The other test types four rows of input, each breaking one rule, and checks that each
 * tap shows exactly one toast with the expected text and leaves the screen open.
 */
package com.zalvelor.token;

import android.widget.TextView;

import com.lljjcoder.style.citypickerview.CityPickerView;
import com.zalvelor.token.activity.AddAddressActivity;
import com.zalvelor.token.activity.ProductInfoActivity;
import com.zalvelor.token.model.LocalModAddress;
import com.zalvelor.token.utils.ACache;
import com.zalvelor.token.utils.ApplicationUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The delivery address screen, and its checks. */
public class AddressTest extends AppHarness {

    private static String text(AddAddressActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void addressPrefillsPicksACityAndSavesToTheProductScreenAndCache() throws Exception {
        login();
        ProductInfoActivity product = ProductOrderTest.openProduct(2);
        click(product.findViewById(R.id.productAddressLayout));
        AddAddressActivity screen = startNext(AddAddressActivity.class);
        assertEquals("张三", text(screen, R.id.addressName));
        assertEquals("13800138000", text(screen, R.id.addressPhone));
        assertEquals("北京市北京市东城区", text(screen, R.id.addressArea));
        assertEquals("长安街1号", text(screen, R.id.addressXiangxi));

        // the picker reads its area data on a thread of its own
        Field picker = AddAddressActivity.class.getDeclaredField("mPicker");
        picker.setAccessible(true);
        Field provinces = CityPickerView.class.getDeclaredField("provinces");
        provinces.setAccessible(true);
        waitFor("the area data", () -> {
            try {
                return provinces.get(picker.get(screen)) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(screen.findViewById(R.id.addressArea));
        for (int level = 0; level < 3; level++) {
            // Picks the second entry at province, city and district in turn; idle lets the next
            // level's dialog open before the next tap.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            idle();
        }
        assertEquals("广东省深圳市南山区", text(screen, R.id.addressArea));
        type(screen.findViewById(R.id.addressXiangxi), "科技园路1号楼");
        click(screen.findViewById(R.id.addressButton));

        assertTrue(screen.isFinishing());
        // The product page joins area and detail with one space, while the cache keeps them as
        // separate fields.
        assertEquals("广东省深圳市南山区 科技园路1号楼", ((TextView) product.findViewById(R.id.productAddress)).getText().toString());
        LocalModAddress cached = (LocalModAddress) ACache.get(ApplicationUtils.getApp()).getAsObject(MyApplication.LOCAL_CURRENT_SELECT_ADDRESS);
        assertEquals("广东省深圳市南山区", cached.getAddress());
        assertEquals("科技园路1号楼", cached.getCustomAddress());
    }

    @Test
    public void addressChecksPhoneNameAreaDetailInOrderOneToastATap() {
        AddAddressActivity screen = start(AddAddressActivity.class);
        // Each row keeps every field before the broken one valid, so the expected toast also fixes
        // the check order: phone, name, area, detail.
        String[][] taps = {
                {"1380013800", "张三", "北京市北京市东城区", "长安街1号", "手机号码格式不正确"},
                {"13800138000", "张", "北京市北京市东城区", "长安街1号", "收货人姓名至少2个字"},
                {"13800138000", "张三", "", "长安街1号", "请选择收货地址"},
                {"13800138000", "张三", "北京市北京市东城区", "长安街1", "详细地址至少5个字"},
        };
        for (String[] tap : taps) {
            // Counting toasts before the tap proves that exactly one appears, not one per failed
            // rule.
            int shown = ShadowToast.shownToastCount();
            // The first row's phone has ten digits, one short, and the last row's detail has four
            // characters, one under the minimum of five.
            type(screen.findViewById(R.id.addressPhone), tap[0]);
            type(screen.findViewById(R.id.addressName), tap[1]);
            type(screen.findViewById(R.id.addressArea), tap[2]);
            type(screen.findViewById(R.id.addressXiangxi), tap[3]);
            click(screen.findViewById(R.id.addressButton));
            assertEquals(tap[4], lastToast());
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertFalse(screen.isFinishing());
        }
    }
}
