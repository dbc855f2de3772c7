/*
 * Sends the app's HTTP requests through OkHttpUtils and hands the parsed replies back to the
 * caller. Each ApiService method packs its arguments into a RequestParams and passes it to get,
 * post or postJson, together with an endpoint from Api and a BaseModel subclass to parse into.
 * Those three senders show a loading hud on the current activity when asked, add the session
 * fields through setBaseParams, and send the request with a new HttpBaseCalback. That callback
 * parses the body with fastjson, toasts failure messages and sends the user to LoginActivity when
 * the reply code marks the token as failed. It then passes the result or the error to the
 * ResponseCallback and dismisses the hud.
 */
package com.zalvelor.token.http;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.zalvelor.token.StaticValueEnum;
import com.zalvelor.token.activity.LoginActivity;
import com.zalvelor.token.model.BaseModel;
import com.zalvelor.token.model.IndexSportData;
import com.zalvelor.token.model.ModAddress;
import com.zalvelor.token.model.ModBindPhone;
import com.zalvelor.token.model.ModIndex;
import com.zalvelor.token.model.ModInvitation;
import com.zalvelor.token.model.ModLogin;
import com.zalvelor.token.model.ModOrder;
import com.zalvelor.token.model.ModOrderList;
import com.zalvelor.token.model.ModOrderState;
import com.zalvelor.token.model.ModPlatform;
import com.zalvelor.token.model.ModProductInfo;
import com.zalvelor.token.model.ModRank;
import com.zalvelor.token.model.ModShopIndex;
import com.zalvelor.token.model.ModSmsCode;
import com.zalvelor.token.model.ModTask;
import com.zalvelor.token.model.ModUser;
import com.zalvelor.token.model.ModWallet;
import com.zalvelor.token.utils.ApplicationUtils;
import com.zalvelor.token.utils.Logger;
import com.zalvelor.token.utils.MapUtils;
import com.zalvelor.token.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds only static members, so it keeps no state of its own. The shared context comes from
 * outside: the current activity from ApplicationUtils and the stored session values from
 * UserUtils.
 */
public class HttpKit {

    /**
     * Each method only picks an endpoint and a reply type and fills the parameters. Session
     * fields, the hud and parsing are all handled in HttpKit's get, post and postJson, so a new
     * call can follow the same pattern.
     */
    public static class ApiService {
        /**
         * 修改支付密码
         *
         * @param userid
         * @param idcard
         * @param payPwd
         * @param realName
         * @param res
         * @param hud
         */
        public static void setPayPassword(String userid, String idcard, String payPwd, String realName, ResponseCallback<BaseModel> res, boolean hud) {
            // Sent as a form POST. memberId here is the passed userid, but setBaseParams later
            // puts the stored member id under the same memberId key whenever one is stored.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", userid);
            getParams.put("idCard", idcard);
            getParams.put("payPwd", payPwd);
            getParams.put("realName", realName);
            post(Api.API_SETPAY_PASSWORD, getParams, BaseModel.class, res, hud);
        }

        /**
         * 支付校验支付密码
         *
         * @param userid
         * @param payPwd
         * @param res
         * @param hud
         */
        public static void verifyPayPassword(String userid, String payPwd, ResponseCallback<BaseModel> res, boolean hud) {
            // Posts the member id and the entered pay password. The reply is parsed only as a
            // BaseModel, so callers read the outcome from its success flag and code.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", userid);
            getParams.put("payPwd", payPwd);
            post(Api.API_VERIFY_PASSWORD, getParams, BaseModel.class, res, hud);
        }

        /**
         * 首页体育信息
         *
         * @param userid
         * @param res
         */
        public static void apiGetIndexSportData(String userid, ResponseCallback<IndexSportData> res) {
            // The hud flag is fixed to false, so this call never shows or dismisses a loading hud.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", userid);
            get(Api.API_INDEX_GETSPORT_DATA, getParams, IndexSportData.class, res, false);
        }

        /**
         * Has the same shape as apiGetIndexSportData, including the IndexSportData reply type and
         * no hud, but it targets the version endpoint.
         */
        public static void apiGetVersion(String userid, ResponseCallback<IndexSportData> res) {
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", userid);
            get(Api.API_VERSION, getParams, IndexSportData.class, res, false);
        }

        /**
         * 绑定手机号
         *
         * @param verifyCode
         * @param phone
         * @param memberId
         * @param res
         * @param hud
         */
        public static void apiBindPhone(String verifyCode, String phone, String memberId, ResponseCallback<ModBindPhone> res, boolean hud) {
            // The memberId argument is never put here. The member id the server receives is the
            // stored one that setBaseParams adds, if there is one.
            RequestParams getParams = new RequestParams();
            getParams.put("verifyCode", verifyCode);
            getParams.put("phone", phone);
            post(Api.API_BINDPHONE, getParams, ModBindPhone.class, res, hud);
        }

        /**
         * 获取微信code 登录
         *
         * @param code
         * @param res
         * @param hud
         */
        public static void apiWxLogin(String code, ResponseCallback<ModLogin> res, boolean hud) {
            // API_WECHART has the same path as API_WEIXIN_LOGIN. This call posts the code as a
            // form, while apiWechart with nickname, openId and portrait sends a GET to that path.
            RequestParams getParams = new RequestParams();
            getParams.put("code", code);
            post(Api.API_WECHART, getParams, ModLogin.class, res, hud);
        }

        /**
         * 获取产品详情
         *
         * @param orderId
         * @param res
         * @param hud
         */
        public static void apiGetProductInfo(String orderId, ResponseCallback<ModProductInfo> res, boolean hud) {
            // The orderId argument goes out under the key id.
            RequestParams getParams = new RequestParams();
            getParams.put("id", orderId);
            get(Api.API_SHOP_INFO, getParams, ModProductInfo.class, res, hud);
        }

        /**
         * 获取订单列表
         *
         * @param res
         * @param hud
         */
        public static void apiGetOrderList(ResponseCallback<ModOrderList> res, boolean hud) {
            // Sends an empty parameter set, so the request carries only the base fields from
            // setBaseParams: device code, token, member id and device.
            RequestParams getParams = new RequestParams();
            get(Api.API_ORDER_LIST, getParams, ModOrderList.class, res, hud);
        }

        /**
         * 资产排行榜
         *
         * @param res
         * @param hud
         */
        public static void apiGetRankZichan(ResponseCallback<ModRank> res, boolean hud) {
            // Both ranking calls send no fields of their own and parse into ModRank. Only the
            // endpoint differs.
            RequestParams getParams = new RequestParams();
            get(Api.API_RANK_ZICHAN, getParams, ModRank.class, res, hud);
        }

        /**
         * 贡献排行榜
         *
         * @param res
         * @param hud
         */
        public static void apiGetRankGongxian(ResponseCallback<ModRank> res, boolean hud) {
            RequestParams getParams = new RequestParams();
            get(Api.API_RANK_GONGXIAN, getParams, ModRank.class, res, hud);
        }

        /**
         * 根据订单ID得到订单状态
         *
         * @param orderID
         * @param res
         * @param hud
         */
        public static void apiGetOrderState(String orderID, ResponseCallback<ModOrderState> res, boolean hud) {
            // The order id goes out under the key orderNo.
            RequestParams getParams = new RequestParams();
            getParams.put("orderNo", orderID);
            get(Api.API_GETORDERSTATE, getParams, ModOrderState.class, res, hud);
        }

        /**
         * 地址选择
         *
         * @param id
         * @param res
         * @param hud
         */
        public static void apiGetAddress(String id, ResponseCallback<ModAddress> res, boolean hud) {
            // parentAreaId tells the area endpoint which parent to list children for.
            RequestParams getParams = new RequestParams();
            getParams.put("parentAreaId", id);
            get(Api.API_GETADDRESS, getParams, ModAddress.class, res, hud);
        }

        /**
         * 创建订单
         *
         * @param params
         * @param res
         * @param hud
         */
        public static void apiGetShopCreateOrder(RequestParams params, ResponseCallback<ModOrder> res, boolean hud) {
            // A null params is replaced by an empty RequestParams before posting. When a caller
            // does pass params, setBaseParams adds the base fields into that same object.
            post(Api.API_SHOP_CREATE_ORDER,
                    params == null ? new RequestParams() : params,
                    ModOrder.class, res, hud);
        }

        /**
         * 积分商城
         *
         * @param pageNumber
         * @param pageSize
         * @param res
         * @param hud
         */
        public static void apiGetShopIndex(int pageNumber, int pageSize, ResponseCallback<ModShopIndex> res, boolean hud) {
            // Page values are sent as decimal strings. For example, pageNumber 2 and pageSize 20
            // go out as "2" and "20".
            RequestParams getParams = new RequestParams();
            getParams.put("pageNumber", String.valueOf(pageNumber));
            getParams.put("pageSize", String.valueOf(pageSize));
            get(Api.API_SHOP_INDEX, getParams, ModShopIndex.class, res, hud);
        }

        /**
         * 平台数据
         *
         * @param res
         * @param hud
         */
        public static void apiGetPlatformData(ResponseCallback<ModPlatform> res, boolean hud) {
            // Sends no fields of its own, only the base fields added in get.
            RequestParams getParams = new RequestParams();
            get(Api.API_PLATFORMDATA, getParams, ModPlatform.class, res, hud);
        }

        /**
         * 我的数据
         *
         * @param memberId
         * @param type
         * @param pageSize
         * @param res
         * @param hud
         */
        public static void apiGetData(int memberId, String type, int pageSize, ResponseCallback<BaseModel> res, boolean hud) {
            // The int memberId becomes its decimal string, so 7 is sent as "7". The stored member
            // id from setBaseParams shares this key.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            getParams.put("type", type);
            getParams.put("pageSize", String.valueOf(pageSize));
            get(Api.API_GETDATA, getParams, BaseModel.class, res, hud);
        }

        /**
         * 任务奖励领取动作
         *
         * @param type
         * @param res
         * @param hud
         */
        public static void apiGetGuboTaskReward(String type, ResponseCallback<BaseModel> res, boolean hud) {
            // Sent as a GET with only type added before the base fields.
            RequestParams getParams = new RequestParams();
            getParams.put("type", type);
            get(Api.API_GETGUBOTASKREWARD, getParams, BaseModel.class, res, hud);
        }

        /**
         * 获取统计数据
         *
         * @param memberId
         * @param staticType
         * @param offset
         * @param type
         * @param res
         * @param hud
         */
        public static void apiGetStatisData(int memberId, String staticType, int offset, String type, ResponseCallback<BaseModel> res, boolean hud) {
            // The two ints are converted with String.valueOf. staticType and type are passed
            // through as the caller's strings.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            getParams.put("staticType", staticType);
            getParams.put("offset", String.valueOf(offset));
            getParams.put("type", type);
            get(Api.API_GETSTATISDATA, getParams, BaseModel.class, res, hud);
        }

        /**
         * 获取累计公里数
         *
         * @param memberId
         * @param type
         * @param res
         * @param hud
         */
        public static void apiGetTotalMetre(int memberId, String type, ResponseCallback<BaseModel> res, boolean hud) {
            // The reply is parsed as a plain BaseModel, so callers read the total from the common
            // model fields.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            getParams.put("type", type);
            get(Api.API_GETTOTALMETRE, getParams, BaseModel.class, res, hud);
        }

        /**
         * 上传数据
         *
         * @param data
         * @param res
         */
        public static void apiUpload(Object data, ResponseCallback<BaseModel> res) {
            // Goes through postJson, so data is serialized whole as the JSON body and the base
            // fields travel in the query string. No hud is shown.
            postJson(Api.API_UPLOAD, data, BaseModel.class, res, false);
        }

        /**
         * 客户留言保存
         *
         * @param memberId
         * @param phone
         * @param content
         * @param res
         * @param hud
         */
        public static void apiSave(int memberId, String phone, String content, ResponseCallback<BaseModel> res, boolean hud) {
            // Feedback is sent by GET, so phone and content go into the query string rather than a
            // request body.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            getParams.put("phone", phone);
            getParams.put("content", content);
            get(Api.API_SAVE, getParams, BaseModel.class, res, hud);
        }

        /**
         * 首页
         *
         * @param memberId
         * @param res
         * @param hud
         */
        public static void apiIndex(int memberId, ResponseCallback<BaseModel> res, boolean hud) {
            // Uses the same endpoint as getIndexData but parses into BaseModel instead of
            // ModIndex.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            get(Api.API_INDEX, getParams, BaseModel.class, res, hud);
        }

        /**
         * 获取分类目标公共值
         * @param memberId
         * @param type
         * @param res
         * @param hud
         */
        public static void apiGetGoal(int memberId, String type, ResponseCallback<BaseModel> res, boolean hud) {
            // Reads the goal for one type. The matching save is apiSaveGoal, which also uses GET.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            getParams.put("type", type);
            get(Api.API_GETGOAL, getParams, BaseModel.class, res, hud);
        }

        /**
         * 保存自定义分类目标公共值
         * @param memberId
         * @param type
         * @param value
         * @param res
         * @param hud
         */
        public static void apiSaveGoal(int memberId, String type, String value, ResponseCallback<BaseModel> res, boolean hud) {
            // value is sent as the caller's string, unconverted, alongside the member id and type.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            getParams.put("type", type);
            getParams.put("value", value);
            get(Api.API_SAVEGOAL, getParams, BaseModel.class, res, hud);
        }

        /**
         * 用户绑定手机号
         *
         * @param memberId
         * @param phone
         * @param verifyCode
         * @param res
         * @param hud
         */
        public static void apiPhone(int memberId, String phone, String verifyCode, ResponseCallback<BaseModel> res, boolean hud) {
            // API_PHONE and API_BINDPHONE resolve to the same path. This overload sends memberId
            // and verifyCode by GET, while apiBindPhone posts them.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            getParams.put("phone", phone);
            getParams.put("verifyCode", verifyCode);
            get(Api.API_PHONE, getParams, BaseModel.class, res, hud);
        }

        /**
         * 微信绑定
         *
         * @param memberId
         * @param openId
         * @param res
         * @param hud
         */
        public static void apiWechart(int memberId, String openId, ResponseCallback<BaseModel> res, boolean hud) {
            // The int first parameter selects this overload, which binds an openId. The overload
            // that takes a String first logs in instead.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            getParams.put("openId", openId);
            get(Api.API_BINDWECHART, getParams, BaseModel.class, res, hud);
        }

        /**
         * 手机号登陆
         *
         * @param phone
         * @param verifyCode
         * @param res
         * @param hud
         */
        public static void apiPhone(String phone, String verifyCode, ResponseCallback<BaseModel> res, boolean hud) {
            // This is the same endpoint that login uses, but here the request is a GET and device
            // is not set. setBaseParams still adds device.
            RequestParams getParams = new RequestParams();
            getParams.put("phone", phone);
            getParams.put("verifyCode", verifyCode);
            get(Api.API_PHONE_LOGIN, getParams, BaseModel.class, res, hud);
        }

        /**
         * 微信登录
         *
         * @param wechatNickname
         * @param openId
         * @param portrait
         * @param res
         * @param hud
         */
        public static void apiWechart(String wechatNickname, String openId, String portrait, ResponseCallback<BaseModel> res, boolean hud) {
            // Logs in by GET, so the nickname, openId and portrait are all sent in the URL query.
            RequestParams getParams = new RequestParams();
            getParams.put("wechatNickname", wechatNickname);
            getParams.put("openId", openId);
            getParams.put("portrait", portrait);
            get(Api.API_WEIXIN_LOGIN, getParams, BaseModel.class, res, hud);
        }

        /**
         * 接受邀请
         *
         * @param memberId
         * @param invitCode
         * @param nickname
         * @param res
         * @param hud
         */
        public static void apiConfimIN(int memberId, String invitCode, String nickname, ResponseCallback<BaseModel> res, boolean hud) {
            // A form POST with the member id, invitation code and nickname.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            getParams.put("invitCode", invitCode);
            getParams.put("nickname", nickname);
            post(Api.API_CONFIMIN, getParams, BaseModel.class, res, hud);
        }

        /**
         * 根据用户id获取登录信息
         *
         * @param memberId
         * @param res
         * @param hud
         */
        public static void apiMyinfo(int memberId, ResponseCallback<BaseModel> res, boolean hud) {
            // API_MYINFO and API_GETUSERINFO_GET are the same path. This call parses into
            // BaseModel, while getUserinfo parses into ModUser.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            get(Api.API_MYINFO, getParams, BaseModel.class, res, hud);
        }

        /**
         * 实名认证
         *
         * @param memberId
         * @param realname
         * @param idcard
         * @param res
         * @param hud
         */
        public static void apiAuth(int memberId, String realname, String idcard, ResponseCallback<BaseModel> res, boolean hud) {
            // Sends the same fields as auth, but by GET and parsed into BaseModel. auth posts them
            // and parses into ModLogin.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            getParams.put("realname", realname);
            getParams.put("idcard", idcard);
            get(Api.API_AUTH, getParams, BaseModel.class, res, hud);
        }

        /**
         * 修改用户信息
         *
         * @param memberId
         * @param name
         * @param value
         * @param res
         * @param hud
         */
        public static void apiInfo(int memberId, String name, String value, ResponseCallback<BaseModel> res, boolean hud) {
            // name picks which profile field to change and value holds its new content, both as
            // strings.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            getParams.put("name", name);
            getParams.put("value", value);
            get(Api.API_INFO, getParams, BaseModel.class, res, hud);
        }

        /**
         * 修改头像
         *
         * @param memberId
         * @param portraitFile
         * @param res
         * @param hud
         */
        public static void apiPortrait(int memberId, String portraitFile, ResponseCallback<BaseModel> res, boolean hud) {
            // portraitFile is sent as a query value of a GET, so it travels as text in the URL.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            getParams.put("portraitFile", portraitFile);
            get(Api.API_PORTRAIT, getParams, BaseModel.class, res, hud);
        }

        /**
         * 获取信息列表
         *
         * @param memberId
         * @param pageNumber
         * @param pageSize
         * @param res
         * @param hud
         */
        public static void apiGetMessagePage(int memberId, int pageNumber, int pageSize, ResponseCallback<BaseModel> res, boolean hud) {
            // Paging works as in apiGetShopIndex, with the member id added.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            getParams.put("pageNumber", String.valueOf(pageNumber));
            getParams.put("pageSize", String.valueOf(pageSize));
            get(Api.API_GETMESSAGEPAGE, getParams, BaseModel.class, res, hud);
        }

        /**
         * 获取未读消息
         *
         * @param memberId
         * @param res
         * @param hud
         */
        public static void apiGetUnReadCount(int memberId, ResponseCallback<BaseModel> res, boolean hud) {
            // Only the member id is sent, as a decimal string.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            get(Api.API_GETUNREADCOUNT, getParams, BaseModel.class, res, hud);
        }

        /**
         * 获得分享链接和邀请码
         *
         * @param memberId
         * @param res
         * @param hud
         */
        public static void apiTaskInvitation(int memberId, ResponseCallback<ModInvitation> res, boolean hud) {
            // The reply is parsed into ModInvitation rather than the plain BaseModel.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            get(Api.API_TASKINVITATION, getParams, ModInvitation.class, res, hud);
        }

        /**
         * 任务列表
         *
         * @param memberId
         * @param res
         * @param hud
         */
        public static void apiTaskList(int memberId, ResponseCallback<ModTask> res, boolean hud) {
            // The reply is parsed into ModTask.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            get(Api.API_TASKLIST, getParams, ModTask.class, res, hud);
        }

        /**
         * 我的钱包首页
         *
         * @param memberId
         * @param res
         * @param hud
         */
        public static void apiMyWallet(int memberId, ResponseCallback<ModWallet> res, boolean hud) {
            // The reply is parsed into ModWallet.
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            get(Api.API_WALLET_MY, getParams, ModWallet.class, res, hud);
        }

        /**
         * 兑换记录
         *
         * @param pageNumber
         * @param pageSize
         * @param memberId
         * @param res
         * @param hud
         */
        public static void apiTokenLogPage(int pageNumber, int pageSize, int memberId, ResponseCallback<BaseModel> res, boolean hud) {
            // Parameter order differs from apiGetMessagePage: the page values come first and
            // memberId comes last.
            RequestParams getParams = new RequestParams();
            getParams.put("pageNumber", String.valueOf(pageNumber));
            getParams.put("pageSize", String.valueOf(pageSize));
            getParams.put("memberId", String.valueOf(memberId));
            get(Api.API_TOKENLOGPAGE, getParams, BaseModel.class, res, hud);
        }

        /**
         * The phone number becomes the last path segment because API_PHONE_CODE_GET ends in a
         * slash. For example, phone "12345" gives HOST_STR + "/ma/send/code/12345". Only the base
         * fields go in the query.
         */
        public static void sendSmsCode(@NonNull String phone, @NonNull ResponseCallback<ModSmsCode> res, boolean hud) {
            RequestParams getParams = new RequestParams();
            get(Api.API_PHONE_CODE_GET + phone, getParams, ModSmsCode.class, res, hud);
        }

        /**
         * Targets the same endpoint as apiIndex but parses into the richer ModIndex type.
         */
        public static void getIndexData(@NonNull int memberId, @NonNull ResponseCallback<ModIndex> res, boolean hud) {
            RequestParams getParams = new RequestParams();
            getParams.put("memberId", String.valueOf(memberId));
            get(Api.API_INDEX, getParams, ModIndex.class, res, hud);
        }

        /**
         * Calls the myinfo path and parses into ModUser.
         */
        public static void getUserinfo(@NonNull int memberId, @NonNull ResponseCallback<ModUser> res, boolean hud) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("memberId", String.valueOf(memberId));
            get(Api.API_GETUSERINFO_GET, requestParams, ModUser.class, res, hud);
        }


        /**
         * device is set to Android here, and setBaseParams puts the same key with the same value,
         * so the field is Android either way.
         */
        public static void login(@NonNull String phone, @NonNull String verifyCode, @NonNull ResponseCallback<ModLogin> res, boolean hud) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("phone", phone);
            requestParams.put("verifyCode", verifyCode);
            requestParams.put("device", "Android");
            post(Api.API_PHONE_LOGIN, requestParams, ModLogin.class, res, hud);
        }

        /**
         * Posts the same three fields as apiAuth but parses the reply into ModLogin.
         */
        public static void auth(@NonNull int memberId, @NonNull String realname, @NonNull String idcard, @NonNull ResponseCallback<ModLogin> res, boolean hud) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("memberId", String.valueOf(memberId));
            requestParams.put("realname", realname);
            requestParams.put("idcard", idcard);
            post(Api.API_AUTH, requestParams, ModLogin.class, res, hud);
        }

    }


    /**
     * Compares the reply code with the two token-failure values from StaticValueEnum. A null code
     * simply fails both equals checks. On a match it opens LoginActivity from the current
     * activity, finishes that activity and throws, so the parsed result is never returned.
     */
    private static void checkToken(String code) {
        if (StaticValueEnum.TOKEN_FAIL.getValue().equals(code)
                || StaticValueEnum.TOKEN_FAIL_SINGLE.getValue().equals(code)) {
            // The login screen is started before finish, while the current activity is still alive
            // to launch it.
            LoginActivity.startActivity(ApplicationUtils.getApp().getCurrentActivity(), LoginActivity.class);
            ApplicationUtils.getApp().getCurrentActivity().finish();
            // The throw keeps the reply out of the caller's onSuccess. OkHttpUtils routes an
            // exception from parseNetworkResponse to onError, which shows this message as a toast.
            throw new RuntimeException("登录已过期!");
        }
    }


    /**
     * Sends params as query fields of a GET. The order of steps matters: the hud is shown, then
     * the base fields are merged in, then the request is queued. The HttpBaseCalback dismisses the
     * hud later only when hud is true.
     */
    public static void get(@NonNull String url,
                           RequestParams params,
                           @NonNull Class<? extends BaseModel> responseMod,
                           @NonNull ResponseCallback callback, boolean hud) {
        // The hud is skipped when the current activity is finishing, but HttpBaseCalback still
        // calls dismissHud on the current activity whenever hud is true.
        if (hud && !ApplicationUtils.getApp().getCurrentActivity().isFinishing()) {
            ApplicationUtils.getApp().getCurrentActivity().showLoadingHud();
        }
        // setBaseParams writes into the object it is given, so a caller's RequestParams holds the
        // base fields after this call. A null params is replaced by a new one.
        params = setBaseParams(params, url);
        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .build()
                .execute(new HttpBaseCalback(responseMod, callback, hud));
    }


    /**
     * Adds the shared session fields to each request. deviceCode and device are always put. token
     * and memberId are put only when UserUtils returns a non-empty value. For example, with no
     * stored token and member id "42", the fields added are deviceCode, memberId and device, and
     * no token key appears.
     */
    private static RequestParams setBaseParams(RequestParams params, String url) {
        if (params == null) params = new RequestParams();
        params.put("deviceCode", UserUtils.getImei());
        String userToken = UserUtils.getUserToken();

        String memberId = UserUtils.getMemberId();

        // TextUtils.isEmpty treats both null and "" as empty, so with no stored token the request
        // has no token field at all.
        if (!TextUtils.isEmpty(userToken)) {
            params.put("token", userToken);
        }

        // Callers that put their own memberId share this key with the stored id put here.
        if (!TextUtils.isEmpty(memberId)) {
            params.put("memberId", memberId);
        }

        params.put("device", "Android");

        // params hold the token and passwords, so only the url is logged
        Logger.i("Request Url:" + url);
        return params;
    }

    /**
     * Turns the base fields into a query string for postJson, whose body is already used by the
     * JSON data. The exact format comes from MapUtils.createLinkStringByGet.
     */
    private static String getBaseParamsQuery(RequestParams params) {
        return MapUtils.createLinkStringByGet(params);
    }


    /**
     * Posts data as a JSON body through fastjson and carries the session fields on the URL instead
     * of in the body. data can be any object fastjson can serialize. A null data becomes an empty
     * RequestParams, so a body is still serialized.
     */
    public static void postJson(@NonNull String url,
                                Object data,
                                @NonNull Class responseMod,
                                @NonNull ResponseCallback callback, boolean hud) {
        if (hud && !ApplicationUtils.getApp().getCurrentActivity().isFinishing()) {
            ApplicationUtils.getApp().getCurrentActivity().showLoadingHud();
        }
        if (data == null) {
            data = new RequestParams();
        }
        // base params go into the query string, the data into the JSON body
        RequestParams params = setBaseParams(null, url);
        String urlquery = getBaseParamsQuery(params);
        // For API_UPLOAD this gives HOST_STR + "/data/upload?" followed by the encoded base
        // fields.
        url = url + "?" + urlquery;
        String json = JSON.toJSONString(data);
        // The whole JSON body is logged here, whereas setBaseParams logs only the url.
        Logger.i("postJson:" + json);
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("Content-Type", "application/json")
                .content(json)
                .build()
                .execute(new HttpBaseCalback(responseMod, callback, hud));
    }

    /**
     * Sends params as a form POST body and follows the same sequence as get: hud first, then base
     * fields, then the queued request.
     */
    public static void post(@NonNull String url,
                            RequestParams params,
                            @NonNull Class responseMod,
                            @NonNull ResponseCallback callback, boolean hud) {
        if (hud && !ApplicationUtils.getApp().getCurrentActivity().isFinishing()) {
            ApplicationUtils.getApp().getCurrentActivity().showLoadingHud();
        }

        params = setBaseParams(params, url);
        if (params != null) {
            OkHttpUtils
                    .post()
                    .url(url)
                    .params(params)
                    .build()
                    .execute(new HttpBaseCalback(responseMod, callback, hud));
        }

    }

    /**
     * A new instance is made for each request and carries the reply type, the caller's callback
     * and the hud flag. OkHttpUtils calls parseNetworkResponse first. Its return value leads to
     * onResponse, and any exception it throws leads to onError.
     */
    static class HttpBaseCalback extends Callback {

        /**
         * The class fastjson parses the body into. Only a BaseModel result gets the failure toast
         * and the token check.
         */
        private Class<? extends BaseModel> responseMod;
        /**
         * May be null; both onError and onResponse check it before calling it.
         */
        private ResponseCallback callback;
        /**
         * True when the request asked for a hud, so dismissHud is called on both success and
         * failure.
         */
        private boolean hud;

        public HttpBaseCalback(Class<? extends BaseModel> responseMod,
                               ResponseCallback callback, boolean hud) {
            this.responseMod = responseMod;
            this.callback = callback;
            this.hud = hud;
        }

        @Override
        public Object parseNetworkResponse(Response response, int id) throws Exception {
            // An OkHttp response body can be read only once, so the string is kept and used for
            // both logging and parsing.
            String responseStr = response.body().string();
            Logger.i(responseStr);
            Object result = null;
            // An empty body skips parsing and returns null, so the caller's onSuccess receives
            // null instead of a model.
            if (!TextUtils.isEmpty(responseStr)) {
                result = JSONObject.parseObject(responseStr, responseMod);
                if (result != null && result instanceof BaseModel) {
                    BaseModel temp = (BaseModel) result;
                    // A failed reply shows the server's message as a toast. Every parsed reply,
                    // failed or not, then goes through checkToken.
                    if (!temp.isSuccess()) {
                        ToastUtils.showShort(temp.getMessage());
                    }
                    checkToken(temp.getCode());
                }
            }
            return result;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The caller hears of the failure before the toast and the hud dismissal. The
            // exception can come from the network or from parsing, including the one thrown by
            // checkToken.
            if (callback != null) callback.onError(call.request(), e);
            ToastUtils.showShort(e.getMessage());
            if (hud) {
                ApplicationUtils.getApp().getCurrentActivity().dismissHud();
            }
        }

        @Override
        public void onResponse(final Object response, int id) {
            // The response is whatever parseNetworkResponse returned, passed on without a type
            // check. The callback's type parameter therefore has to match the model class given to
            // get, post or postJson.
            if (callback != null) callback.onSuccess(response);
            if (hud) {
                ApplicationUtils.getApp().getCurrentActivity().dismissHud();
            }
        }


    }

    /**
     * Callers receive results through this interface. Because get, post and postJson take raw
     * types, T is not checked against the model class, and a mismatch shows up as a
     * ClassCastException in the caller's onSuccess.
     */
    public interface ResponseCallback<T> {
        void onSuccess(T response);

        /**
         * Receives the OkHttp request that failed along with the cause.
         */
        void onError(Request request, Exception e);
    }

    /**
     * 接口配置
     */
    public interface Api {
        /**
         * The host can be set through the api.host system property, which is read once when Api is
         * first initialized. Without it, the default host is used. Each endpoint below is built
         * from HOST_STR, so changing it moves every call.
         */
        String HOST_STR = System.getProperty("api.host", "http://api.service.example");
        String DEV_HOST = "http://dev.api.devhost.example";
        /**
         * REL_HOST always has the same value as HOST_STR.
         */
        String REL_HOST = HOST_STR;

        /**
         * Endpoints are full URLs built by string concatenation, so each path has to begin with a
         * slash.
         */
        String API_COMMON = HOST_STR + "/common";
        String API_HELP = HOST_STR + "/help";
        String API_SHARE_LINK = HOST_STR + "/share/invitation/";
        String API_USERPROTOCOL = HOST_STR + "/help/userProtocol";
        String API_PRIVACYAGREEMENT = HOST_STR + "/help/privacyAgreement";
        String API_VERSION = HOST_STR + "/system/version";
        String API_ERRORCODE = HOST_STR + "/common/errorcode";
        /**
         * The trailing slash lets sendSmsCode append the phone number directly as a path segment.
         */
        String API_PHONE_CODE_GET = HOST_STR + "/ma/send/code/";//获取短信验证码
        String API_PHONE_LOGIN = HOST_STR + "/ma/login/phone";//短信登录
        String API_WEIXIN_LOGIN = HOST_STR + "/ma/login/wechart";//微信登录
        String API_BINDPHONE = HOST_STR + "/ma/bind/phone";//绑定手机号
        String API_BINDWECHART = HOST_STR + "/ma/bind/wechart";//绑定微信
        String API_PHONE = HOST_STR + "/ma/bind/phone";//用户绑定手机号
        String API_WECHART = HOST_STR + "/ma/login/wechart";//微信绑定
        String API_CONFIMIN = HOST_STR + "/member/confimIN";//接受邀请
        String API_MYINFO = HOST_STR + "/member/myinfo";//根据用户id获取登录信息
        String API_GETUSERINFO_GET = HOST_STR + "/member/myinfo";
        String API_AUTH = HOST_STR + "/member/realname/auth";//实名认证
        String API_INFO = HOST_STR + "/member/update/info";//修改用户信息
        String API_PORTRAIT = HOST_STR + "/member/update/portrait";//修改头像
        String API_GETMESSAGEPAGE = HOST_STR + "/msg/getMessagePage";//获取信息列表
        String API_GETUNREADCOUNT = HOST_STR + "/msg/getUnReadCount";//获取未读消息
        String API_TASKINVITATION = HOST_STR + "/task/taskInvitation";//获得分享链接和邀请码
        String API_TASKLIST = HOST_STR + "/task/taskList";//任务列表
        String API_WALLET_MY = HOST_STR + "/wallet/my";//我的钱包首页
        String API_TOKENLOGPAGE = HOST_STR + "/wallet/tokenLogPage";//兑换记录

        /**
         * API_INDEX is shared by apiIndex and getIndexData, which parse the reply into different
         * types.
         */
        String API_INDEX = HOST_STR + "/index/index";//首页
        String API_INDEX_GETSPORT_DATA = HOST_STR + "/index/data";//首页体育信息
        String API_SAVEGOAL = HOST_STR + "/mGoal/saveGoal";//保存自定义分类目标公共值

        String API_SAVE = HOST_STR + "/feedback/save";//客户留言保存
        String API_UPLOAD = HOST_STR + "/data/upload";//上传数据
        String API_GETTOTALMETRE = HOST_STR + "/data/getTotalMetre";//累计公里数
        String API_GETGUBOTASKREWARD = HOST_STR + "/data/getGuboTaskReward";//任务奖励领取动作
        String API_GETDATA = HOST_STR + "/data/getData";//我的数据
        String API_GETSTATISDATA = HOST_STR + "/data/getStatisData";//统计数据
        String API_GETGOAL = HOST_STR + "/mGoal/getGoal";//获取目标
        String API_PLATFORMDATA = HOST_STR + "/platformData/getData";//平台数据
        String API_SHOP_INDEX = HOST_STR + "/shop/index";//积分商城
        String API_SHOP_CREATE_ORDER = HOST_STR + "/order/createOrder";//创建订单
        String API_GETADDRESS = HOST_STR + "/system/area";//地址选择
        String API_GETORDERSTATE = HOST_STR + "/order/getOrderState";//根据订单ID得到订单状态
        String API_RANK_ZICHAN = HOST_STR + "/wallet/tokenRanking";//资产排行榜
        String API_RANK_GONGXIAN = HOST_STR + "/wallet/toTokenUploadRanking";//贡献排行榜
        String API_ORDER_LIST = HOST_STR + "/order/list";//谷宝兑换订单列表
        String API_SHOP_INFO = HOST_STR + "/shop/product";//产品详情
        /**
         * Setting and verifying the pay password both go out as form POSTs, through setPayPassword
         * and verifyPayPassword.
         */
        String API_SETPAY_PASSWORD = HOST_STR + "/ma/set/payPwd";//修改支付密码
        String API_VERIFY_PASSWORD = HOST_STR + "/ma/verify/payPwd";//支付校验支付密码
        String URL_GUBAOJIDI = HOST_STR + "/help/base";//谷宝基地
        String URL_GUBAOPOWER = HOST_STR + "/help/power";//谷宝算力

    }


}
