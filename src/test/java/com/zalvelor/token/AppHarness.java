package com.zalvelor.token;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.lifesense.ble.LsBleManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.ModLogin;
import com.zalvelor.token.model.ModSmsCode;
import com.zalvelor.token.server.ApiServer;
import com.zalvelor.token.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import okhttp3.Request;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in (stubs/server) on 127.0.0.1, with
 * the api.host setting pointing at it, and drives it the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected static ApiServer server;
    private static int phones;
    /** The server stand-in's own routes of the paths a test changed, null where it had none. */
    private static final Map<String, Object> ownRoutes = new HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ApiServer(0);
            System.setProperty("api.host", server.getHost());
        }
    }

    /** Each test starts with no subscriber left by an earlier test's screens and no device in range. */
    @Before
    public void freshProcessState() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        LsBleManager.getInstance().clearDevicesInRange();
    }

    /**
     * Lets the answers of requests still running reach this test's screens, and stops the app's
     * timers (the SMS countdown), so that nothing of this test runs in the next one; the server
     * stand-in gets its own answers back.
     */
    @After
    public void settle() throws InterruptedException {
        Schedulers.reset();
        long end = System.currentTimeMillis() + 3000;
        long quietSince = System.currentTimeMillis();
        try {
            while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 300) {
                if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                    idle();
                    quietSince = System.currentTimeMillis();
                }
                Thread.sleep(10);
            }
        } finally {
            restoreServer();
        }
    }

    /**
     * Until restoreServer() or the test's end, the server stand-in answers the path with what change
     * makes of its own answer (null where it has none), or, where change is null, with an HTTP error
     * as a failing server does.
     */
    protected static void serverAnswers(String path, UnaryOperator<JSONObject> change) throws Exception {
        Map<String, Object> routes = routes();
        synchronized (server) {
            if (!ownRoutes.containsKey(path)) ownRoutes.put(path, routes.get(path));
            Object own = ownRoutes.get(path);
            if (change == null) {
                routes.remove(path);
                return;
            }
            Class<?> type = Class.forName(ApiServer.class.getName() + "$Route");
            Method answer = type.getDeclaredMethods()[0];
            answer.setAccessible(true);
            routes.put(path, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                    (proxy, method, args) -> change.apply(own == null ? null : (JSONObject) answer.invoke(own, args))));
        }
    }

    /** The server stand-in answers every path as its own code does. */
    protected static void restoreServer() {
        try {
            Map<String, Object> routes = routes();
            synchronized (server) {
                for (Map.Entry<String, Object> e : ownRoutes.entrySet()) {
                    if (e.getValue() == null) routes.remove(e.getKey());
                    else routes.put(e.getKey(), e.getValue());
                }
                ownRoutes.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> routes() throws ReflectiveOperationException {
        Field field = ApiServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        return (Map<String, Object>) field.get(server);
    }

    /** A mainland mobile number no earlier test used. */
    protected static String newPhone() {
        return String.format("139%08d", ++phones);
    }

    /** Logs a new phone user in through the app's own requests and stores it as LoginActivity does. */
    protected static ApiServer.Member login() {
        final String phone = newPhone();
        final AtomicReference<Object> answer = new AtomicReference<>();
        HttpKit.ApiService.sendSmsCode(phone, new Callback<ModSmsCode>(answer), false);
        waitFor("the SMS code", () -> answer.get() != null);
        answer.set(null);
        HttpKit.ApiService.login(phone, server.lastCode(phone), new Callback<ModLogin>(answer), false);
        waitFor("the login", () -> answer.get() != null);
        UserUtils.saveLoginData(((ModLogin) answer.get()).getData());
        return server.member(phone);
    }

    /** Runs the main looper until the condition holds, for at most 10 seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the latch on a thread that the app or the server stand-in runs. */
    protected static void await(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Waits for the app to start the screen, then starts it with the app's intent. */
    protected static <T extends Activity> T startNext(Class<T> screen) {
        Intent intent = nextStarted(screen);
        return start(screen, intent);
    }

    /** Waits for the app to start an activity and checks that it is the given screen. */
    protected static Intent nextStarted(Class<?> screen) {
        final AtomicReference<Intent> started = new AtomicReference<>();
        waitFor("a started " + screen.getSimpleName(), () -> {
            started.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return started.get() != null;
        });
        assertEquals(screen.getName(), started.get().getComponent().getClassName());
        return started.get();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void type(View editText, String text) {
        ((TextView) editText).setText(text);
    }

    /** The text of the latest toast; utilcode shows its toasts with a view of its own. */
    protected static String lastToast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast shown", toast);
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView text = findText(toast.getView());
        return text == null ? null : text.getText().toString();
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** The intent WeChat opens an entry activity of the app with, carrying its answer. */
    protected static Intent weChatAnswer(Class<? extends Activity> entry, int command, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + com.zalvelor.token.wxapi.WXPayEntryActivity.APPID;
        int sdkVersion = 0x27000D00;
        String appPackage = "com.tencent.mm";
        return new Intent(RuntimeEnvironment.getApplication(), entry)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", appPackage)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, appPackage))
                .putExtra("_wxapi_command_type", command);
    }

    private static class Callback<T> implements HttpKit.ResponseCallback<T> {
        private final AtomicReference<Object> answer;

        Callback(AtomicReference<Object> answer) {
            this.answer = answer;
        }

        @Override
        public void onSuccess(T response) {
            answer.set(response);
        }

        @Override
        public void onError(Request request, Exception e) {
            answer.set(e);
        }
    }
}
