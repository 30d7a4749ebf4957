/*
 * Robolectric tests of LoginActivity against the local OA server. They cover a saved account
 * filling the name field, the update dialog copying the download address, empty fields being
 * refused, a good login filling the static Infos session and opening TabMainActivity, a wrong
 * password and denied storage permissions. Infos and the LoginUser preferences keep their values
 * from one test to the next in the same process, so a test that checks a value blanks it first.
 * login grants storage before it submits; submitLogin does not.
 */
package com.example.android_oa;

import static com.example.android_oa.TestSupport.login;
import static com.example.android_oa.TestSupport.startServer;
import static com.example.android_oa.TestSupport.submitLogin;
import static com.example.android_oa.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.example.android_oa.Activity.LoginActivity;
import com.example.android_oa.Activity.TabMainActivity;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.Utils.SharedPref;
import com.example.android_oa.View.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        // startServer swallows the BindException from a server that is already bound to the port,
        // so calling it before every test is harmless and only the first call of a run starts the
        // server.
        startServer();
    }

    @Test
    public void opensWithSavedAccountAndOffersTheUpdateLink() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The activity shows the account stored under the User key of the LoginUser preferences,
        // so it has to be written before the activity is built.
        SharedPref.getInstance("LoginUser", app).putSharePrefString("User", "zhangsan");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangsan", ((EditText) activity.findViewById(R.id.et_login_user_name)).getText().toString());

        // the server's version 1.1 is not the app's 1.0
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        // Confirming the dialog puts the download address on the clipboard rather than opening it,
        // which the next lines check.
        update.findViewById(R.id.btn_confirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://203.0.113.10:12306/auth/download", clipboard.getText().toString());
    }

    @Test
    public void emptyAccountOrPasswordIsRefused() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, the account is checked first, so only its toast shows.
        activity.findViewById(R.id.btn_login_login).performClick();
        assertEquals("请输入账号！", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_login_user_name)).setText("zhangsan");
        activity.findViewById(R.id.btn_login_login).performClick();
        assertEquals("请输入密碼！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginFillsTheSessionAndOpensTheMainScreen() throws Exception {
        // The token is blanked so that the length check below proves this login set it.
        Infos.token = "";
        LoginActivity activity = login("zhangsan", "123456");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", Infos.userId);
        // 36 characters is the length of the text of a random UUID, which the server issues as the
        // token.
        assertEquals(36, Infos.token.length());
        assertEquals("2001", Infos.staffId);
        assertEquals("店长", Infos.zwName);
        assertEquals(30, Infos.dateLimit);
        assertEquals(4, Infos.menuListALL.size());
        // Each list is compared by its menuCode values in order; 21 appears in both MD and MY, so
        // one code can sit in more than one list.
        assertEquals("[10, 11]", codes(Infos.menuListJT));
        assertEquals("[20, 21]", codes(Infos.menuListMD));
        assertEquals("[21, 12]", codes(Infos.menuListMY));
        assertEquals("添加", Infos.menuListMY.get(1).get("menuName"));
        assertEquals("zhangsan", SharedPref.getInstance("LoginUser", activity).getSharePrefString("User"));

        // a second login starts the menus afresh
        LoginActivity again = login("zhangsan", "123456");
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        // Still two codes after the second login: the lists are refilled from empty, not appended
        // to, or [10, 11, 10, 11] would show.
        assertEquals("[10, 11]", codes(Infos.menuListJT));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = login("zhangsan", "wrong");
        // The toast shows the msg from the server's failure reply; the test polls because that
        // reply reaches the main thread later.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started after a failed login.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deniedStoragePermissionsStopTheLogin() throws Exception {
        // submitLogin does not call grantStorage, so neither storage permission is held and the
        // activity has to ask for both.
        LoginActivity activity = submitLogin("zhangsan", "123456");

        // Android asks the user, who says no to both
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric records a permission request as an activity started for a result; answering
        // it with the asked names and one denial for each name delivers the outcome to the
        // requester.
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, ask.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, answer);
        assertEquals("请赋予权限！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reduces each menu to its menuCode and formats the list as List.toString does, for example
     * [10, 11], so it can be compared with a literal.
     */
    private static String codes(List<Map<String, String>> menus) {
        List<String> codes = new ArrayList<>();
        for (Map<String, String> menu : menus) {
            codes.add(menu.get("menuCode"));
        }
        return codes.toString();
    }
}
