/*
 * Robolectric tests of GYSActivity, run against the OA server that login starts. Each test first
 * logs in as zhangsan, so that the activity's requests carry a token the server issued. It then
 * opens the screen through open() and waits on the list's adapter count, because the server
 * answers on other threads. Rows are ticked through tick(), and the picked rows come back in the
 * activity's result Intent, read through the Robolectric shadow.
 */
package com.example.android_oa;

import static com.example.android_oa.TestSupport.loginAsZhangsan;
import static com.example.android_oa.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.example.android_oa.Activity.GYSActivity;
import com.example.android_oa.Activity.LoginActivity;
import com.example.android_oa.Info.Infos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GYSActivityTest {

    private static GYSActivity open() {
        // Every test opens the screen with these same extras and expects three rows before any
        // search; gysText starts empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GYSActivity.class)
                .putExtra("ifVisible", "1").putExtra("gysText", "").putExtra("storeId", "1");
        // setup() takes the activity through create, start and resume, so its views can be found
        // by id once open returns.
        return Robolectric.buildActivity(GYSActivity.class, intent).setup().get();
    }

    private static ListView list(GYSActivity activity) {
        return activity.findViewById(R.id.rv_content);
    }

    private static void tick(GYSActivity activity, int row) {
        // Idling first runs the main-thread work that is still pending, so the rows from the
        // latest answer are laid out before getChildAt reads them; without it the child can be
        // missing.
        shadowOf(Looper.getMainLooper()).idle();
        list(activity).getChildAt(row).performClick();
    }

    @Test
    public void searchTickAndReturnSuppliers() throws Exception {
        loginAsZhangsan();
        GYSActivity activity = open();
        // The condition reads the adapter again on each poll, so it sees a replaced adapter as
        // well as one that was updated in place.
        waitFor(() -> list(activity).getAdapter().getCount() == 3);

        // a search that finds nothing empties the list
        ((EditText) activity.findViewById(R.id.et_gys)).setText("厦门");
        activity.findViewById(R.id.tv_search).performClick();
        waitFor(() -> list(activity).getAdapter().getCount() == 0);

        ((EditText) activity.findViewById(R.id.et_gys)).setText("福州");
        activity.findViewById(R.id.tv_search).performClick();
        // Searching 福州 leaves two rows, and their names are the ones that come back in GYSNameList
        // below.
        waitFor(() -> list(activity).getAdapter().getCount() == 2);
        tick(activity, 0);
        tick(activity, 1);
        // tv_more ends the picking and hands the ticked rows back to the caller.
        activity.findViewById(R.id.tv_more).performClick();

        assertTrue(activity.isFinishing());
        // The activity finishes with result code 1000, not RESULT_OK.
        assertEquals(1000, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The two arrays run in parallel, with ids in GYSList and names in GYSNameList, in the
        // same order.
        assertArrayEquals(new String[] {"1", "3"}, result.getStringArrayExtra("GYSList"));
        assertArrayEquals(new String[] {"福州粮油公司", "福州水产公司"}, result.getStringArrayExtra("GYSNameList"));
    }

    @Test
    public void untickingDropsASupplierAndBackCloses() throws Exception {
        loginAsZhangsan();
        GYSActivity activity = open();
        waitFor(() -> list(activity).getAdapter().getCount() == 3);
        tick(activity, 0);
        tick(activity, 1);
        // Ticking row 0 a second time unticks it, so only row 1 stays picked, as both the checkbox
        // and the result show.
        tick(activity, 0);
        // The cast holds because each row of the list is itself a CheckBox.
        assertTrue(((CheckBox) list(activity).getChildAt(1)).isChecked());
        activity.findViewById(R.id.tv_more).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertArrayEquals(new String[] {"2"}, result.getStringArrayExtra("GYSList"));
        assertArrayEquals(new String[] {"闽江蔬菜公司"}, result.getStringArrayExtra("GYSNameList"));

        // A fresh activity with nothing ticked shows that iv_back alone finishes the screen; no
        // result is checked here.
        GYSActivity again = open();
        again.findViewById(R.id.iv_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void anExpiredTokenGoesBackToLogin() throws Exception {
        loginAsZhangsan();
        // The server gives its token-failure code for any token it did not issue, and the test
        // expects the activity to finish and start LoginActivity.
        Infos.token = "expired";
        GYSActivity activity = open();
        waitFor(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
