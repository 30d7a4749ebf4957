/*
 * Fetches a server-filtered list of rows, lets the user pick from it, and returns the picks to the
 * caller. onCreate binds the views, sets up the title bar and adapter, then calls getList with the
 * intent's ifVisible, gysText and storeId extras. The search button repeats getList with the typed
 * text. getList sends those three values through AESUtils.encry and feeds the decrypted JSON array
 * into the adapter. The adapter reports selections through OnCallBack into GYSList and
 * GYSNameList, and the title bar's right-hand action returns both as string arrays with result
 * code 1000.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.android_oa.Adapter.GYSAdapter;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public class GYSActivity extends BasicActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @Bind(R.id.et_gys)
    EditText etGys;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.rs)
    TextView rs;
    @Bind(R.id.zs)
    TextView zs;
    @Bind(R.id.rv_content)
    ListView rvContent;
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.ll_shoukuanzhanghu)
    LinearLayout llShoukuanzhanghu;
    /**
     * Holds the rows last parsed from the server, one String-to-String map per row; the adapter
     * receives this list at construction and later lists through refresh.
     */
    private List<Map<String, String>> supplierList = new ArrayList<>();
    private GYSAdapter adapter;
    /**
     * The selection as last reported by the adapter callback; both lists start empty, so pressing
     * the title action before any selection returns two empty arrays.
     */
    private List<String> GYSList = new ArrayList<>();
    private List<String> GYSNameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gys);
        ButterKnife.bind(this);
        initView();
        // The first load filters by the gysText extra rather than by the edit field; a missing
        // extra yields null, and JSONObject.put with a null value leaves that key out of the
        // request.
        getList(getIntent().getStringExtra("ifVisible"), getIntent().getStringExtra("gysText"),getIntent().getStringExtra("storeId"));
    }

    private void initView() {
        commonTitleBar.setActName("选择供应商");
        commonTitleBar.setCanClickDestroy(this,true);
        commonTitleBar.setTvMoreName("完成");
        // The right-hand title action is the confirm step: it packs the current selection into the
        // result intent and closes the screen.
        commonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GYSActivity.this, RuKuBllActivity.class);
                // toArray(new String[0]) turns each list into a String[] extra, stored under the
                // keys GYSList and GYSNameList.
                intent.putExtra("GYSList", GYSList.toArray(new String[0]));
                intent.putExtra("GYSNameList", GYSNameList.toArray(new String[0]));
                setResult(1000, intent);
                finish();
            }
        });
        // The adapter is created before any fetch, so it starts with the empty supplierList.
        adapter = new GYSAdapter(this, supplierList);
        adapter.setOnCallBack(new GYSAdapter.OnCallBack() {
            @Override
            public void onCallBack(List<String> gysList, List<String> gysNameList) {
                // On every callback the fields are replaced by the adapter's lists rather than
                // merged, so the title action returns whatever the most recent callback delivered.
                GYSList = gysList;
                GYSNameList = gysNameList;
            }
        });
        rvContent.setAdapter(adapter);
    }

    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // A search keeps the original ifVisible and storeId extras and changes only the
                // name filter, which comes from the edit field; an empty field sends an empty
                // string.
                getList(getIntent().getStringExtra("ifVisible"), etGys.getText().toString(),getIntent().getStringExtra("storeId"));
                break;
        }
    }

    /**
     * The request body is {"req": encrypted JSON of name, ifVisible and storeId}, sent as UTF-8
     * bytes with content type application/json. The reply is handled asynchronously below, so this
     * method returns before the list changes.
     */
    private void getList(String ifVisible, String name,String storeId) {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("name", name);
            data.put("ifVisible", ifVisible);
            data.put("storeId", storeId);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.Post(GYSActivity.this, Urls.receiptApply, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // There are three outcomes by code: success refreshes the list,
                        // Infos.tokenFail calls reLogin(), and any other code hands the server's
                        // msg to T.ss and leaves the list as it was.
                        if (response.get("code").equals(Infos.Success)) {
                            String json = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", json);
                            // An empty result is matched by its exact text "[]" and clears the
                            // adapter with a new list; supplierList itself is not reassigned in
                            // this branch.
                            if (json.equals("[]")) {
                                adapter.refresh(new ArrayList<>());
                            } else {
                                // fastjson parses the decrypted array using the Gson TypeToken's
                                // Type, giving one String-to-String map per row.
                                supplierList = JSON.parseObject(json, new TypeToken<List<Map<String, String>>>() {
                                }.getType());
                                adapter.refresh(supplierList);
                            }
                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        }else {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        // A decryption or parsing error is only printed, and the displayed list
                        // stays unchanged.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBytes, throwable);
                    // The loading dialog opened in onStart is dismissed here, and again in
                    // onFinish, which the handler runs after either success or failure.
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
                    // Shows the loading dialog when the request begins, so every getList call,
                    // including the first one from onCreate, covers the screen until the reply is
                    // handled.
                    showLoadingDialog();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a one-button dialog of type 2 with the given text. It is shown only while the
     * activity is not finishing, because showing a dialog on a closing activity can throw.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(GYSActivity.this, 2)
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
}
