package com.example.android_oa;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.android_oa.Activity.LoginActivity;
import com.example.android_oa.Activity.TabMainActivity;

import java.net.BindException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import oaserver.OaServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The OA server stand-in on 127.0.0.1:12306 (Urls.Host in the tests), and waiting for answers. */
public class TestSupport {

    public static void startServer() throws Exception {
        try {
            OaServer.start(Paths.get("stubs/oa-data.json"), 12306);
        } catch (BindException alreadyStarted) {
            // an earlier test of this run started it
        }
    }

    /** Runs the main looper until condition holds; the server answers on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Logs in through LoginActivity; the login screen is returned once it starts TabMainActivity. */
    public static LoginActivity login(String userName, String password) throws Exception {
        startServer();
        grantStorage();
        return submitLogin(userName, password);
    }

    /** Opens LoginActivity and taps the login button with userName and password, the permissions as they stand. */
    public static LoginActivity submitLogin(String userName, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_user_name)).setText(userName);
        ((EditText) activity.findViewById(R.id.et_login_user_pwd)).setText(password);
        activity.findViewById(R.id.btn_login_login).performClick();
        return activity;
    }

    public static void loginAsZhangsan() throws Exception {
        LoginActivity activity = login("zhangsan", "123456");
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(TabMainActivity.class.getName());
        });
    }
}
