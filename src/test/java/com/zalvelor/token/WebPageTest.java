/*
 * Checks that Html5Activity.startActivityWithUrl, called from a plain Activity, starts
 * Html5Activity and that its WebView's last loaded url, read through Robolectric's shadow, is the
 * test server's /help/base address.
 */
package com.zalvelor.token;

import android.app.Activity;
import android.webkit.WebView;

import com.zalvelor.token.activity.Html5Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A web page opened with its url. */
public class WebPageTest extends AppHarness {

    @Test
    public void webPageLoadsTheUrlItIsOpenedWith() {
        String url = server.getHost() + "/help/base";
        Html5Activity.startActivityWithUrl(url, Robolectric.setupActivity(Activity.class));
        Html5Activity page = startNext(Html5Activity.class);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
