/*
 * Shows a salary approval batch as a fixed staff column beside a sideways-scrollable grid of
 * amounts. onCreate reads batchNo and splxName from the intent, starts getData and then builds the
 * adapters. getData posts an encrypted request to Urls.getMoney. On success a worker thread
 * decrypts and parses the reply into moneyBase, mEntities and topTabs, then signals mHandler,
 * which fills the adapters on the main thread. Scrolling is kept in step by hand: the grid's
 * vertical scrolls are copied to the staff list, and horizontal offsets are shared between the
 * header scroll view and every cached row.
 */
package com.example.android_oa.HorizontalScrollView;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Activity.BasicActivity;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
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

/**
 * Implements the content adapters' scroll listener so that a row scroll can move the header
 * through onScroll. onClick is here because the title bar registers this activity as its click
 * listener.
 */
public class ApprovaGongZiShenPiActivity extends BasicActivity implements ContentAdapter.OnContentScrollListener, View.OnClickListener,ContentAdapterNew.OnContentScrollListener {
    //左右滑动 标题
    private TopTabAdpater topTabAdpater;
    /**
     * Receives the same topTabs list object as topTabAdpater in onCreate, so it sees headings
     * added later.
     */
    private TopTabAdpaterNew topTabAdpaterNew;
    //内容区  适配器
    private ContentAdapter contentAdapter;
    /**
     * Gets the same mEntities list as contentAdapter when mHandler fills the views.
     */
    private ContentAdapterNew contentAdapterNew;
    //左侧商户 适配器
    private BaseQuickAdapter<Map<String, String>, BaseViewHolder> merchantAdapter;
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;

    @Bind(R.id.hor_scrollview)
    CustomHorizontalScrollView horScrollview;
    @Bind(R.id.tv_left_title)
    TextView tvLeftTitle;
    @Bind(R.id.tv_right_scroll)
    TextView tvRightScroll;
    @Bind(R.id.tv_right_scroll2)
    TextView tvRightScroll2;
    @Bind(R.id.ll_top_root)
    LinearLayout llTopRoot;
    @Bind(R.id.rv_tab_right)
    RecyclerView rvTabRight;
    @Bind(R.id.recycler_content_left)
    RecyclerView recyclerContentLeft;
    @Bind(R.id.recycler_content)
    RecyclerView recyclerContent;

    /**
     * Department names and codes are parallel arrays of 26 entries each: the name at index i
     * belongs to the code at index i.
     */
    private String[] items_bm = {"院领导", "党政办", "质量部", "业务部", "财务部", "人力部", "科技部", "办公室", "长度所", "热工所", "力声所", "电学所", "化学所", "光伏所", "医学所", "建交所", "流量所", "蒸汽中心", "闽量中心", "能源所", "计量会所", "智测所", "网络中心", "福州部", "闽南部", "监察室"};
    private String[] items_bm_code = {"350301-00-00", "350301-00-01", "350301-00-02", "350301-00-03", "350301-00-04", "350301-00-05", "350301-00-06", "350301-00-07", "350301-00-08", "350301-00-09", "350301-00-10", "350301-00-11", "350301-00-12", "350301-00-13", "350301-00-14", "350301-00-15", "350301-00-16", "350301-00-17", "350301-00-18", "350301-00-19", "350301-00-21", "350301-00-22", "350301-00-23", "350301-00-24", "350301-00-27", "350301-00-28"};
    /**
     * Holds one Entity per moneyBase row, in the same order, so grid row i lines up with staff row
     * i. Only initEntities adds to it, and it only appends.
     */
    private List<Entity> mEntities = new ArrayList<>();

    /**
     * Column headings, one per moneyColBase entry in order. Filled on the worker thread and handed
     * to topTabAdpater by mHandler.
     */
    private List<String> topTabs = new ArrayList<>();
    private List<String> topTabsNew = new ArrayList<>();
    /**
     * Both are overwritten from the launching intent. getStringExtra returns null for a missing
     * extra, which replaces the empty-string default and is sent as batchNo and type.
     */
    private String batchNo="";
    private String splxName="";
    /**
     * Assigned on the parse thread in getData and read on the main thread by mHandler after
     * message 1 arrives.
     */
    private List<Map<String,String>>moneyBase;
    private List<Map<String,String>>moneyColBase;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may change views and adapters.
     */
    private Handler mHandler= new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the only one sent, posted by the parse thread once the lists are
            // filled.
            if (msg.what == 1) {
                // Guards the get(0) below. A reply whose moneyBase array is empty only shows a
                // toast and leaves the views untouched.
                if (moneyBase.isEmpty()) {
                    T.ss("查无数据");
                    return;
                }
                // The title carries the storeJc of the first row. For example, storeJc A gives
                // 薪资审批详情(A).
                regBack.setActName("薪资审批详情"+"("+moneyBase.get(0).get("storeJc")+")");
                    merchantAdapter.setNewData(moneyBase);
                    topTabAdpater.setDatas(topTabs);
                    contentAdapter.setDatas(mEntities);
                    contentAdapterNew.setDatas(mEntities);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongzishenpi);
        ButterKnife.bind(this);
        regBack.setCanClickDestroy(this, true);
        regBack.setOnClickListener(this);
        batchNo=getIntent().getStringExtra("batchNo");
        splxName=getIntent().getStringExtra("splxName");
        // Called before the adapters below exist. This works because the response arrives later,
        // and mHandler's message can only be handled on the main thread after onCreate has
        // returned.
        getData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The header tabs scroll sideways in their own RecyclerView.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTabRight.setLayoutManager(linearLayoutManager);
        topTabAdpater = new TopTabAdpater(ApprovaGongZiShenPiActivity.this);
        topTabAdpaterNew=new TopTabAdpaterNew(ApprovaGongZiShenPiActivity.this);// 顶部title
        rvTabRight.setAdapter(topTabAdpater);
        topTabAdpaterNew.setDatas(topTabs);
        recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        recyclerContent.setHasFixedSize(true);
        recyclerContentLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerContentLeft.setHasFixedSize(true);
        contentAdapter = new ContentAdapter(this);// 右侧详情
        contentAdapterNew = new ContentAdapterNew(this);// 右侧详情
        // Only contentAdapter is attached to the grid, and it reports row scrolls to this
        // activity's onScroll.
        recyclerContent.setAdapter(contentAdapter);
        contentAdapter.setOnContentScrollListener(this);
        merchantAdapter = new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.layout_item_scroll_new) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map item) {
                helper.setText(R.id.tv_right_scroll, StringUtils.toString(item.get("xchsStaffName")));
                helper.setText(R.id.tv_right_scroll_two, StringUtils.toString(item.get("xchsStaffBmName")));
            }
        };
        // Attaches the adapter to the left list. Its data stays empty until mHandler calls
        // setNewData.
        merchantAdapter.bindToRecyclerView(recyclerContentLeft);
        recyclerContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                        // Rows bound during a vertical scroll may carry a stale horizontal
                        // position. On every scroll event each cached row is pushed back to the
                        // adapter's shared offset so the columns stay aligned.
                        List<ContentAdapter.ItemViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
                        if (viewHolderCacheList != null) {
                            for (int i = 0, size = viewHolderCacheList.size(); i < size; i++) {
                                viewHolderCacheList.get(i).horItemScrollview.scrollTo(contentAdapter.getOffsetX(), 0);
                            }
                        }
                        // Moves the staff list by the same vertical delta. For example, dy 40 on
                        // the grid scrolls the left list 40 pixels, keeping each name level with
                        // its amounts.
                        recyclerContentLeft.scrollBy(0, dy);
            }
        });
        // 左侧列表只跟随右侧内容滚动，自身不响应触摸
        recyclerContentLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Dragging the header moves every cached row to the header's scrollX. onScroll handles the
        // opposite direction, from a row to the header.
        horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView horizontalScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        List<ContentAdapter.ItemViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
                        if (viewHolderCacheList != null) {
                            for (int i = 0, size = viewHolderCacheList.size(); i < size; i++) {
                                viewHolderCacheList.get(i).horItemScrollview.scrollTo(scrollX, 0);
                            }

                        }
            }
        });
    }
    /**
     * For each row, the moneyDataList value is JSON text that is parsed into a list of maps, and
     * each map's value becomes one cell. For example, [{"value":"100"},{"value":"200"}] gives
     * cells 100 and 200. A row without moneyDataList throws on toString, the caller's catch logs
     * it, and no message is posted.
     */
    private void initEntities(List<Map<String, String>> list) {
        for (Map<String, String> map : list) {
            List<Map<String, String>> moneyDataList  = JSON.parseObject(map.get("moneyDataList").toString(), new TypeToken<List<Map<String, String>>>() {
            }.getType());
            Entity entity = new Entity();
            // Every entity gets the same fixed left title. Staff names in the left list come from
            // merchantAdapter's own data.
            entity.setLeftTitle("腾讯控股");
            List<String> rightMoveDatas = new ArrayList<>();
            // Cells are taken in list order, so cell j lines up with heading j only when
            // moneyDataList follows moneyColBase's order.
            for (int j = 0; j < moneyDataList.size(); j++) {
                rightMoveDatas.add(StringUtils.toString(moneyDataList.get(j).get("value")));
            }
            entity.setRightDatas(rightMoveDatas);
            mEntities.add(entity);
        }

    }

    //滚动的宽度
    @Override
    public void onScroll(int offsetX) {
        if (horScrollview != null) {
            horScrollview.scrollTo(offsetX, 0);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Sends {batchNo, type} as JSON, encrypted with AESUtils.encry and wrapped as the single field
     * req, to Urls.getMoney. The reply's data field is also encrypted and is decrypted with
     * AESUtils.decry before use.
     */
    private void getData() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req=new JSONObject();
            data.put("batchNo",batchNo);
            data.put("type",splxName);
            req.put("req",AESUtils.encry(data.toString()));
            // Encoding as UTF-8 keeps a non-ASCII splxName intact in the request body.
            ByteArrayEntity entity=new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovaGongZiShenPiActivity.this, Urls.getMoney, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                             // A decrypted data of exactly [] means the batch has no rows. Any
                             // other text goes on to parsing.
                             if(AESUtils.decry(response.getString("data")).equals("[]"))
                             {
                                 T.ss("查无数据");
                                 return;
                             }
                             // Parsing runs on a separate thread and the results return through
                             // mHandler, because adapters must be changed on the main thread. The
                             // data string is decrypted again inside.
                             new Thread(new Runnable() {
                                 @Override
                                 public void run() {
                                     try
                                     {
                                         JSONObject jsonObject=new JSONObject(AESUtils.decry(response.getString("data")));
                                         // The reply holds moneyBase, one map per staff row, and
                                         // moneyColBase, one map per column. fastjson parses each
                                         // array using the Type taken from a Gson TypeToken.
                                         moneyBase=JSON.parseObject(jsonObject.getJSONArray("moneyBase").toString(),new TypeToken<List<Map<String, String>>>(){}.getType());
                                         moneyColBase=JSON.parseObject(jsonObject.getJSONArray("moneyColBase").toString(),new TypeToken<List<Map<String, String>>>(){}.getType());
                                         initEntities(moneyBase);
                                         for (int i=0;i<moneyColBase.size();i++)
                                         {
                                             topTabs.add(moneyColBase.get(i).get("xchsXmName"));
                                         }
                                             // Sent only after moneyBase, mEntities and topTabs
                                             // are all filled. Any exception above skips it,
                                             // leaving the screen empty with only a log line.
                                             mHandler.sendEmptyMessage(1);
                                     }catch (Exception e)
                                     {
                                         Log.d("tag",e.toString());
                                     }
                                 }
                             }).start();
                        } else {
                            // A token-failure code shows no toast. Any other non-success code
                            // shows the server's msg.
                            if(!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss(response.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // The dialog is also closed in onFinish, which the library calls after either
                    // success or failure.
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
                    // Shown when the request starts. onFinish closes it, possibly before the parse
                    // thread has posted its results.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
