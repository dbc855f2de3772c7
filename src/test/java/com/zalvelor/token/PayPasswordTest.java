/*
 * Drives the pay password screen and the token pay dialog against the test server. open starts the
 * screen as a set-password request, and fill types the three fields and taps finish. The tests
 * then read the member's stored fields on the server or the latest toast. A failing check must
 * leave the member without a password and the screen open.
 */
package com.zalvelor.token;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalvelor.token.activity.SetPayPassword;
import com.zalvelor.token.customview.TokenPayDialog;
import com.zalvelor.token.server.ApiServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting the pay password; the checks of that screen and of the token pay dialog. */
public class PayPasswordTest extends AppHarness {

    /**
     * Starts the screen with the same stringParams extra that the product screen sends when the
     * member has no pay password.
     */
    private static SetPayPassword open() {
        return start(SetPayPassword.class, new Intent(RuntimeEnvironment.getApplication(), SetPayPassword.class)
                .putExtra("stringParams", "设置密码"));
    }

    private static void fill(SetPayPassword screen, String name, String idCard, String password) {
        type(screen.findViewById(R.id.payNameEt), name);
        type(screen.findViewById(R.id.payIdcardEt), idCard);
        type(screen.findViewById(R.id.payPasswordEt), password);
        click(screen.findViewById(R.id.finishButton));
    }

    /**
     * Checks both the password field's input type and the drawable resource the eye icon was
     * created from.
     */
    private static void assertEye(SetPayPassword screen, int inputType, int icon) {
        assertEquals(inputType, ((EditText) screen.findViewById(R.id.payPasswordEt)).getInputType());
        assertEquals(icon, shadowOf(((ImageView) screen.findViewById(R.id.eyeImage)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void payPasswordShowHideAndSubmitStoresItOnTheServer() {
        ApiServer.Member m = login();
        SetPayPassword screen = open();
        // The first tap shows the password with the open eye; the second hides it again with the
        // closed eye.
        click(screen.findViewById(R.id.eyeButton));
        assertEye(screen, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, R.drawable.ic_eye_open);
        click(screen.findViewById(R.id.eyeButton));
        assertEye(screen, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, R.drawable.ic_eye_close);
        fill(screen, "张三", "11010519491231002X", "654321");
        // Saving goes through the server, so the test waits for the member's payPwd rather than
        // checking at once.
        waitFor("the stored password", () -> "654321".equals(m.payPwd));
        assertEquals("11010519491231002X", m.idCard);
        waitFor("the screen to close", screen::isFinishing);
    }

    @Test
    public void payPasswordChecksLengthNameIdCardAndTokenPayRejectsShortPassword() throws Exception {
        ApiServer.Member m = login();
        SetPayPassword screen = open();
        // Each of the three tries breaks one field: a 5-digit password, an empty name, then a
        // 16-character ID number. The toast shows which check fired.
        fill(screen, "张三", "11010519491231002X", "12345");
        assertEquals("密码不能少于6位", lastToast());
        fill(screen, "", "11010519491231002X", "123456");
        assertEquals("请输入真实姓名", lastToast());
        fill(screen, "张三", "1101051949123100", "123456");
        assertEquals("身份证号码不正确", lastToast());
        assertNull(m.payPwd);
        assertFalse(screen.isFinishing());

        // the server would accept this short password, so only the dialog's own check stops it
        synchronized (server) {
            m.payPwd = "12345";
        }
        // Set only by the dialog's callback, if the payment goes through.
        AtomicBoolean paid = new AtomicBoolean();
        TokenPayDialog.showTokenPayDialog("60", "200", null, screen, () -> paid.set(true));
        Dialog pay = ShadowDialog.getLatestDialog();
        type(pay.findViewById(R.id.payPassword), "12345");
        click(pay.findViewById(R.id.payButtonClick));
        assertEquals("支付密码不能少于6位", lastToast());
        // Gives any request the tap might have started time to answer before the dialog is checked
        // to be still open and unpaid.
        Thread.sleep(500);
        idle();
        assertFalse(paid.get());
        assertTrue(pay.isShowing());
    }
}
