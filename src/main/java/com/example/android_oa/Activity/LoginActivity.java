/*
 * Handles sign-in. On create it fills the user-name field from the LoginUser preferences and asks
 * the server for the current version, prompting an update when it differs from the installed
 * versionName. The login button checks both fields and requests storage permissions, then posts
 * the credentials together with a device id from getAppId and the version name. A successful reply
 * resets Infos, fills its menu lists and session values from the decrypted data, opens
 * TabMainActivity and saves the user name. The device id is kept both in AppConfig and under the
 * UUID entry handled by SDCardHelper.
 */
package com.example.android_oa.Activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.AppConfig;
import com.example.android_oa.Utils.SDCardHelper;
import com.example.android_oa.Utils.SharedPref;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.editText.EditTextPwdWithEye;
import com.example.android_oa.editText.EditTextWithClear;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the activity can be set directly as the login button's
 * listener in onCreate; the same onClick is also reached through the ButterKnife binding for the
 * password field.
 */
public class LoginActivity extends BasicActivity implements View.OnClickListener{
    /* 账号 */
    @Bind(R.id.et_login_user_name)
    EditTextWithClear et_login_user_name;
    /* 密码 */
    @Bind(R.id.et_login_user_pwd)
            EditTextPwdWithEye et_login_user_pwd;
    /* 登陆按钮 */
    @Bind(R.id.btn_login_login)
    Button btn_login_login;
    /**
     * Menus parsed from the login reply, one String-to-String map per entry. Each entry must carry
     * a menuCode, because the split below reads it.
     */
    List<Map<String,String>> menuList;
    List<Map<String,String>> mineMenuList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Replaces the debouncing listener that ButterKnife.bind set on the button, so the login
        // button now calls onClick directly.
        btn_login_login.setOnClickListener(this);
        // Pre-fills the last user name that logged in successfully; that value is written only at
        // the end of a success reply.
        et_login_user_name.setText(SharedPref.getInstance("LoginUser", LoginActivity.this).getSharePrefString("User"));
        // The version check runs each time this screen is created, whether or not a login follows.
        checkVersion();
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void initTitleBar(int mBG_Color) {
        super.initTitleBar(mBG_Color);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    //点击登陆
    @Override
    @OnClick({R.id.btn_login_login,R.id.et_login_user_pwd})
    public void onClick(View v) {
        // Only the login button has a case here, so a click on the password field reaches this
        // switch and does nothing.
        switch (v.getId()) {
            case R.id.btn_login_login:
                // The checks run in order: an empty user name is reported first, and the password
                // is checked only when a name is present.
                if(StringUtils.isEmpty(et_login_user_name.getText().toString())) {
                    T.ss("请输入账号！");
                } else if(StringUtils.isEmpty(et_login_user_pwd.getText().toString())){
                    T.ss("请输入密碼！");
                }else {
                    // 获取相关权限
                    RxPermissions rxPermissions = new RxPermissions(this);
                    // RxPermissions emits true only when both storage permissions are granted, so
                    // the request below is sent only with full permission.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                // The value is false when either permission is refused; that path
                                // only hands a prompt to T.ss, and errors in the stream go to
                                // Throwable::printStackTrace.
                                if (aBoolean) {
                                    try {
                                        JSONObject data = new JSONObject();
                                        JSONObject req = new JSONObject();
                                        // The imei field carries getAppId's value, and the number
                                        // field carries the installed versionName.
                                        data.put("imei", getAppId());
                                        data.put("number", getVersion());
                                        data.put("userName", et_login_user_name.getText().toString());
                                        data.put("password", et_login_user_pwd.getText().toString());
                                        req.put("req", AESUtils.encry(data.toString()));
                                        ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
                                        // This call goes through HttpUtil.mPost rather than Post,
                                        // with the same req wrapper around the encrypted JSON.
                                        HttpUtil.mPost(this, Urls.Login, entity, "application/json", new JsonHttpResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                                super.onSuccess(statusCode, headers, response);
                                                try {
                                                    if (response.get("code").equals(Infos.Success)) {
                                                        // Infos.CleanData() runs before the loops below,
                                                        // which append to Infos.menuListJT, menuListMD and
                                                        // menuListMY.
                                                        Infos.CleanData();
                                                        JSONObject json = new JSONObject(AESUtils.decry(response.getString("data")));
                                                        menuList=JSON.parseObject(json.getJSONArray("menuList").toString(),new TypeToken<List<Map<String, String>>>() {}.getType());
                                                        mineMenuList=JSON.parseObject(json.getJSONArray("mineMenuList").toString(),new TypeToken<List<Map<String, String>>>() {}.getType());
                                                        Infos.menuListALL=menuList;
                                                        // menuList is split by menuCode: codes 10 and 11 go
                                                        // to menuListJT and every other code goes to
                                                        // menuListMD. For codes 10, 3, 11 that gives JT =
                                                        // [10, 11] and MD = [3]. A row without menuCode
                                                        // makes get() return null, so equals throws, and the
                                                        // catch below stops the login part way.
                                                        for (Map<String, String> i:menuList){
                                                            if(i.get("menuCode").equals("10")||i.get("menuCode").equals("11")){
                                                                Infos.menuListJT.add(i);
                                                            }
                                                        }
                                                        for (Map<String, String> i:menuList){
                                                            if(!i.get("menuCode").equals("10")&&!i.get("menuCode").equals("11")){
                                                                Infos.menuListMD.add(i);
                                                            }
                                                        }
                                                        // menuListMY receives every mineMenuList row in
                                                        // order, and then one extra entry with menuCode 12
                                                        // is always added last.
                                                        for (Map<String, String> i:mineMenuList){
                                                            Infos.menuListMY.add(i);
                                                        }
                                                        Map<String, String> map=new HashMap<>();
                                                        map.put("menuCode","12");
                                                        map.put("menuName","添加");
                                                        Infos.menuListMY.add(map);
                                                        // The session values are read after the menus.
                                                        // getString and getInt throw if a key is missing or
                                                        // dateLimit is not numeric, which leaves the menus
                                                        // filled but skips navigation and saving the name.
                                                        Infos.token = json.getString("token");
                                                        Infos.userId = json.getString("userId");
                                                        Infos.staffId= StringUtils.toString(json.getString("staffId"));
                                                        Infos.storeName = json.getString("storeName");
                                                        Infos.userName = json.getString("userName");
                                                        Infos.zwName = json.getString("zwname");
                                                        Infos.readList=json.getString("readList");
                                                        Infos.dateLimit=json.getInt("dateLimit");
                                                        // LoginActivity is not finished here, so it stays
                                                        // beneath TabMainActivity on the back stack.
                                                        Intent intent = new Intent(LoginActivity.this, TabMainActivity.class);
                                                        startActivity(intent);
                                                        SharedPref.getInstance("LoginUser", LoginActivity.this).putSharePrefString("User", et_login_user_name.getText().toString());
                                                    }else {
                                                        // Any non-success code, including a token failure,
                                                        // hands the server's msg to T.ss; this handler has
                                                        // no reLogin branch.
                                                        T.ss(response.getString("msg"));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                                                super.onFailure(statusCode, headers, responseBytes, throwable);
                                                // The loading dialog is dismissed on failure and
                                                // again in onFinish, which runs after success or
                                                // failure.
                                                dismissLoadingDialog();
                                            }

                                            @Override
                                            public void onFinish() {
                                                super.onFinish();
                                                dismissLoadingDialog();
                                            }

                                            @Override
                                            public void onStart() {
                                                super.onStart();
                                                showLoadingDialog();
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else
                                    T.ss("请赋予权限！");
                            }, Throwable::printStackTrace);
                }
                break;
        }

    }
    /**
     * Shows a one-button dialog of type 1 with the given text, and only while the activity is not
     * finishing.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(LoginActivity.this, 1)
                .setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        try {
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The key under which the device id is stored in AppConfig.
     */
    private static final String APP_UNIQUEID = "APP_UNIQUEID"; // 设备的唯一标识方案
    /**
     * Returns the stored device id and creates one if none exists. The UUID entry from
     * SDCardHelper takes precedence. When it is empty the AppConfig value is used, and if that is
     * also empty a random UUID is generated and saved to AppConfig. The chosen id is then written
     * back to the UUID entry, so both stores end up holding it. Example: a cleared UUID entry with
     * AppConfig holding an id returns that id and restores the entry. On IOException the value
     * reached so far is returned, which may still be empty.
     */
    public String getAppId() {
        String uniqueID = "";
        try {
            if (StringUtils.isEmpty(SDCardHelper.readFromSDCard("UUID"))){
                uniqueID = getProperty(APP_UNIQUEID);
                if (StringUtils.isEmpty(uniqueID)) {
                    uniqueID = UUID.randomUUID().toString();
                    setProperty(APP_UNIQUEID, uniqueID);
                }
                SDCardHelper.write2SDCard("UUID",uniqueID);
            }else{
                uniqueID = SDCardHelper.readFromSDCard("UUID");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uniqueID;
    }

    /**
     * 获取AppConfig中的属性.
     */
    public String getProperty(String key) {
        // Reads a single value from the AppConfig instance for this context.
        return AppConfig.getAppConfig(this).get(key);
    }

    /**
     * 设置AppConfig中的属性.
     */
    public void setProperty(String key, String value) {
        // Writes a single value to the AppConfig instance for this context; getAppId uses it to
        // keep a newly generated id.
        AppConfig.getAppConfig(this).set(key, value);
    }

    /**
     * 获取版本号
     * @return 当前应用的版本号
     */
    private String getVersion() throws Exception {
        // Returns this package's versionName; getPackageInfo's NameNotFoundException passes out
        // through throws Exception.
        return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    }
    /**
     * 复制到剪切板
     * @param context 上下文
     * @param content 待复制的内容
     */
    public void copyToClipboard(Context context, String content) {
        // Replaces the clipboard text with content and confirms with a short toast.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
        Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }
    /**
     * Asks the server for the current version with an empty JSON body; unlike login, this request
     * has no encrypted req field. A success reply is decrypted, and its number value is compared
     * with the installed versionName; any difference opens the update dialog.
     */
    private void checkVersion(){
        try {
            JSONObject req = new JSONObject();
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.Post(LoginActivity.this, Urls.checkVersion, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response){
                    super.onSuccess(statusCode, headers, response);
                    // number stays null unless a success reply carries data; every other path
                    // returns before the comparison.
                    String number=null;
                    try {
                        if (response.get("code").equals(Infos.Success)){
                            String json = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", json);
                            // An empty array means there is no version record, so the check stops
                            // after T.ss.
                            if (json.equals("[]")){
                                T.ss("查无数据");
                                return;
                            }else {
                                JSONObject json1 = new JSONObject(json);
                                number=json1.get("number").toString();
                            }
                        }else if (response.getString("code").equals(Infos.tokenFail)) {
                            // A token failure code calls reLogin() and skips the comparison.
                            reLogin();
                            return;
                        }else {
                            T.ss(response.getString("msg"));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // The comparison is on exact text: an installed 1.2 against a server 1.2.0
                    // counts as different, and so does a server value lower than the installed
                    // one. Exceptions here, such as from getVersion, are ignored, and no dialog
                    // appears.
                    try{
                        String version=getVersion();
                        if(!version.equals(number)){
                            // The update dialog is built with setCancel(false), and its confirm
                            // listener only copies a fixed download address to the clipboard;
                            // unlike showMsg, it does not call dismiss().
                            SweetAlertDialog sad = new SweetAlertDialog(LoginActivity.this, 1)
                                    .setTitleText("更新提示")
                                    .setContentText("请更新至最新版本使用，点击下方《一键复制》后，复制至浏览器页面即可下载")
                                    .setConfirmText("一键复制")
                                    .setCancel(false)
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            copyToClipboard(LoginActivity.this,"http://203.0.113.10:12306/auth/download");
                                        }
                                    });
                            try {
                                // The dialog is shown only if the activity is still alive, since
                                // the reply can arrive after the screen has closed.
                                if (!LoginActivity.this.isFinishing()) {
                                    sad.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e){

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBytes, throwable);
                    // The loading dialog is dismissed on failure and again in onFinish.
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The loading dialog appears when the request starts, so the login screen
                    // opens behind it until the version check completes.
                    showLoadingDialog();
                }

            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }
}
