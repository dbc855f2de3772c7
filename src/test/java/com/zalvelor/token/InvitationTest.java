/*
 * Checks the invitation screens, which read the ModInvitation that MainActivity caches in ACache.
 * The code and count come from the server member, the share board's first item starts a chooser
 * whose send text ends with the invitation path, and the share card's QR bitmap is decoded with
 * ZXing back to the code.
 */
package com.zalvelor.token;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalvelor.token.activity.MyInvitationActivity;
import com.zalvelor.token.activity.ShareImageActivity;
import com.zalvelor.token.model.ModInvitation;
import com.zalvelor.token.server.ApiServer;
import com.zalvelor.token.utils.ACache;
import com.zalvelor.token.utils.ApplicationUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My invitation (code, count, share link) and the QR share card. */
public class InvitationTest extends AppHarness {

    @Test
    public void invitationShowsCodeCountLinkAndQrCard() throws Exception {
        ApiServer.Member me = login();
        // Set before MainActivity fetches the invitation so the cached copy carries the count of
        // 3.
        me.inviteCount = 3;
        start(MainActivity.class);
        // MainActivity caches the invitation the two screens show
        waitFor("the cached invitation", () -> ACache.get(ApplicationUtils.getApp())
                .getAsObject(ModInvitation.class.getSimpleName()) != null);

        MyInvitationActivity invitation = start(MyInvitationActivity.class);
        assertEquals(me.invitCode, ((TextView) invitation.findViewById(R.id.incode)).getText().toString());
        assertEquals("邀请人数:3", ((TextView) invitation.findViewById(R.id.yaoqingCount)).getText().toString());
        click(invitation.findViewById(R.id.shareLink));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The board's first item is the one that sends the link as text.
        shadowOf(board).clickOnItem(0);
        idle();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/share/invitation/" + me.invitCode));

        click(invitation.findViewById(R.id.shareImage));
        ShareImageActivity card = startNext(ShareImageActivity.class);
        assertEquals(me.invitCode, ((TextView) card.findViewById(R.id.incode)).getText().toString());
        final ImageView qr = card.findViewById(R.id.qrCodeImage);
        waitFor("the QR image", () -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels feed RGBLuminanceSource and HybridBinarizer so QRCodeReader can
        // read the text the image encodes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals(me.invitCode, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }
}
