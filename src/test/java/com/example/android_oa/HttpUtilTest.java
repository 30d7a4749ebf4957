/*
 * Checks that HttpUtil.mPost sends the current session with each request. The server looks up the
 * token and userId headers among the tokens its login issued, and answers with a code. code()
 * builds an encrypted body, posts it to the receipt path and polls the main looper until the JSON
 * handler has stored the answer's code.
 */
package com.example.android_oa;

import static com.example.android_oa.TestSupport.loginAsZhangsan;
import static com.example.android_oa.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    @Test
    public void everyRequestCarriesTheCurrentTokenAndUserId() throws Exception {
        loginAsZhangsan();
        assertEquals(Infos.Success, code());

        // Only the token changes while userId stays the same, yet the answer turns into tokenFail,
        // so each call reads the header from Infos afresh.
        Infos.token = "a token the server never issued";
        assertEquals(Infos.tokenFail, code());
    }

    /** The code of the server's answer to a supplier request. */
    private static String code() throws Exception {
        // The body takes the server's shape, {"req": cipher}, and its empty name passes the
        // server's contains test for every supplier name.
        JSONObject req = new JSONObject().put("req", AESUtils.encry(new JSONObject().put("name", "").toString()));
        // A one-element array lets the callback, which runs later, pass its value out of the
        // anonymous class.
        final String[] code = new String[1];
        HttpUtil.mPost(RuntimeEnvironment.getApplication(), Urls.receiptApply, new ByteArrayEntity(req.toString().getBytes("UTF-8")),
                "application/json", new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        code[0] = response.optString("code");
                    }
                });
        waitFor(() -> code[0] != null);
        return code[0];
    }
}
