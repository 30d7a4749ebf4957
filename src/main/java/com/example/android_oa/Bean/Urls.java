/*
 * Holds the server endpoint addresses as public static strings. Each address is built once, when
 * the class is first initialised, by appending a fixed path to Host. Callers read a field and pass
 * it to the HTTP helper, as the salary approval screen does with getMoney. Host has to be settled
 * through the oa.host system property before the class loads, because every other field copies its
 * value at that moment. None of these fields is final, so assigning a new Host later leaves the
 * derived addresses pointing at the old server.
 */
package com.example.android_oa.Bean;

public class Urls {
    /**
     * Read once from the oa.host system property, with the built-in default used when the property
     * is unset. The default has no trailing slash and every path below brings its own leading
     * slash, so a value given through oa.host should also end without one.
     */
    public static String Host=System.getProperty("oa.host", "http://203.0.113.1:12306");//公网地址, oa.host points it elsewhere
    /**
     * Every address depends on Host being declared above it. The compiler rejects a static
     * initialiser that names Host by its simple name before its declaration as an illegal forward
     * reference, so new fields must stay below Host.
     */
    public static String Login=Host+"/auth/login";
    public static String checkVersion=Host+"/auth/checkVersion";
    public static String GetStoreList=Host+"/shopStore/getShopStore";
    public static String DailyReport=Host+"/daily/report";
    public static String ChangPwd=Host+"/user/changPwd";
    //市场部日报
    public static String MarketReport=Host+"/market/report";
    /**
     * Detail counterpart of MarketReport, a separate call under the same /market prefix.
     */
    public static String MarketDetail=Host+"/market/detail";
    //档案数据
    //台位数
    public static String ShoparchiveDesk=Host+"/shoparchive/desk";
    //宴会场次
    public static String ShoparchiveFeast=Host+"/shoparchive/feast";
    //会员卡发卡数
    public static String ShoparchiveVipCard=Host+"/shoparchive/vipCard";
    //会员卡储值充值数
    public static String ShoparchiveRechargeCard=Host+"/shoparchive/rechargeCard";
    //礼品卡/盒 销售数
    public static String ShoparchiveGiftBox=Host+"/shoparchive/giftBox";
    //月饼销售
    public static String ShoparchiveMoonCake=Host+"/shoparchive/moonCake";
    //粽子销售
    public static String ShoparchivzongZi=Host+"/shoparchive/zongZi";
    //上岗日报
    public static String BusRepor=Host+"/bus/report";
    /**
     * Per-entry detail for BusRepor above. The list and the detail are distinct paths under /bus.
     */
    public static String BusReporDetail=Host+"/bus/reportDetail";
    //人力部日报
    //营业额
    public static String BusReporAccountDetail=Host+"/bus/accountDetail";
    //出品量
    public static String BusDishDetail=Host+"/bus/dishDetail";
    //账面确认
    public static String BusAccountConfirmDetail=Host+"/bus/accountConfirmDetail";
    //商铺排名
    //档次达成
    public static String ReachRateReport=Host+"/shoprank/reachRateReport";
    //台均消费
    public static String RoomReport=Host+"/shoprank/roomReport";
    //会员卡储值
    public static String CardReport=Host+"/shoprank/cardReport";
    //会员卡应收冲销
    public static String AccountDetail=Host+"/shoprank/vipReport";
    //礼品卡营业额/销售量
    public static String GiftReport=Host+"/shoprank/giftReport";
    //宴会日报
    public static String FeastReport=Host+"/banquets/report";
    /**
     * The banquet summary above has four companion calls, detail1, detail2, confirmDetail and
     * dishDetail, each a distinct path under /banquets.
     */
    public static String FeastReportDetail1=Host+"/banquets/detail1";
    public static String FeastReportDetail2=Host+"/banquets/detail2";
    public static String FeastReportConfirmDetail=Host+"/banquets/confirmDetail";
    public static String FeastReportDishDetail=Host+"/banquets/dishDetail";
    //折让
    public static String DiscountReport=Host+"/discount/report";
    //核拨佣金
    public static String CommissionReport=Host+"/commission/report";
    //人事档案
    public static String PersonArchive=Host+"/personarchive/get";
    //订单部
    public static String PersonArchiveOrder=Host+"/personarchive/order";
    //商品部
    public static String PersonArchiveStore=Host+"/personarchive/store";
    //宴会部
    public static String PersonArchiveFeast=Host+"/personarchive/feast";
    //营销礼品部
    public static String PersonArchiveGift=Host+"/personarchive/gift";
    //营销会员部
    public static String PersonArchiveVip=Host+"/personarchive/vip";
    //绩效排名
    //业绩达成
    public static String PersonRankTable=Host+"/personrank/table";
    //宴会场数
    public static String PersonRankFeast=Host+"/personrank/feast";
    //会员卡发卡
    public static String PersonRankVip=Host+"/personrank/vip";
    //会员卡储值
    public static String PersonRankRecharge=Host+"/personrank/recharge";
    //月饼销售
    public static String PersonRankMoon=Host+"/personrank/moon";
    //粽子销售
    public static String PersonRankZZ=Host+"/personrank/zz";
    //礼品卡
    public static String PersonRankGift=Host+"/personrank/gift";
    //年龄统计
    public static String AgeCountReport=Host+"/ageCount/report";
    /**
     * Detail counterpart of AgeCountReport, under the same /ageCount prefix.
     */
    public static String AgeCountReportDetail=Host+"/ageCount/detail";
    //设置我的界面应用
    public static String SetMineMenu=Host+"/user/mineMenu";
    //====添加报销相关开始====//
    public static String GetCheckType=Host+"/reim/shlxGetAll";
    /**
     * The reimbursement calls down to delteCar mostly use /reim paths, with the /receipt calls and
     * the /fee tax call grouped in between. Field names mix casing styles, so callers must use
     * them exactly as declared.
     */
    public static String getCheckPeople=Host+"/reim/getSHR";
    public static String getCheckCaiLiao=Host+"/reim/getSHCL";
    public static String getBankCarList=Host+"/reim/getSKZH";
    /**
     * Saving here and deleting through delteCar work on the same records that getBankCarList
     * reads, using the sibling paths saveSKZH and delteSKZH.
     */
    public static String SaveBankCar=Host+"/reim/saveSKZH";
    public static String getBank=Host+"/reim/getBank";
    public static String SendFile=Host+"/reim/save";
    //申请模块
    public static String receiptIn=Host+"/receipt/in";
    /**
     * These receipt calls share the /receipt prefix and differ only in their last segment.
     */
    public static String receiptInvisible=Host+"/receipt/invisible";
    public static String receiptReceipt=Host+"/receipt/receipt";
    public static String ReceiptPay=Host+"/receipt/pay";
    public static String receiptDetail=Host+"/receipt/detail";
    public static String receiptApply=Host+"/receipt/apply";
    public static String feeTax=Host+"/fee/tax";
    public static String delteCar=Host+"/reim/delteSKZH";
    //====添加报销相关结束====//
    //====审核－待审核列表相关接口====//
    public static String approveType=Host+"/approve/type";
    /**
     * The approval list screens fetch types, catalog and list through three separate calls under
     * /approve.
     */
    public static String catalog=Host+"/approve/catalog";
    public static String approveList=Host+"/approve/list";
    //====审核－待审核列表相关接口ACTIVITIES====//
    public static String getShcl=Host+"/reim/getShcl";
    /**
     * These lookups sit under /reim, not /approve, although they are grouped with the approval
     * list calls.
     */
    public static String getDjcl=Host+"/reim/getDjcl";
    public static String getSpls=Host+"/reim/getSpls";
    public static String getFpBl=Host+"/reim/getFpBl";

    /**
     * The three approval actions share /approve/act and differ only in their final segment.
     */
    public static String Agree=Host+"/approve/act/agree";
    public static String Back=Host+"/approve/act/back";
    public static String Deny=Host+"/approve/act/deny";
      //==待办数==//
    public static String todo=Host+"/approve/count/todo";

////=========申请单号=============////
        //付款单变化说明
    public static String getFK=Host+"/reim/detail/getPayDetail";
         //收款单变化说明
    public static String getSK=Host+"/reim/detail/getCollectDetail";
        //往来收款单变化说明
    public static String getWLSK=Host+"/reim/detail/getComeCollectDetail";
        //往来付款单变化说明
    public static String getWLFK=Host+"/reim/detail/getComePayDetail";
    /**
     * More /reim/detail lookups, one address per document kind, following the change-description
     * ones above.
     */
    public static String getTG=Host+"/reim/detail/getDisJoinDetail";
    public static String getRGSKBX=Host+"/reim/detail/getsJoinCollectyDetail";
    public static String getRGSQ=Host+"/reim/detail/getsJoinApplyDetail";
    public static String getPZSH=Host+"/reim/detail/getsLicenseDetail";
    public static String getFHDJ=Host+"/reim/detail/getsDistributeDetail";
    public static String getDFDJ=Host+"/reim/detail/getsReplacePayDetail";
    public static String getQFDJ=Host+"/reim/detail/getsPayDocDetail";

    ///===========申请单号详情地址=========//
    public static String getRZSP=Host+"/reim/detail/getEmploy";
    /**
     * Detail addresses for the application-number group. getjust, getjust1 and getjust2 are three
     * distinct paths.
     */
    public static String getZZSP=Host+"/reim/detail/getTurn";
    public static String getLZ=Host+"/reim/detail/getDisEmploy";
    public static String getjust=Host+"/reim/detail/getAdjust";
    public static String getjust1=Host+"/reim/detail/getAdjust1";
    public static String getjust2=Host+"/reim/detail/getAdjust2";
    public static String getTYSP=Host+"/reim/detail/getCommon";
    //薪资审批//
    public static String getMoney=Host+"/reim/detail/getMoney";
    //=========薪资审核条列表==============//
    public static String getApprove=Host+"/commonApprove/approveList";
    //========薪资审核确认===============//
    public static String approveConmit=Host+"/commonApprove/save";



}
