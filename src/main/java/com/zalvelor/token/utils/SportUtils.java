/*
 * Uploads sport records to the server: every public method passes its request model to postData,
 * which sends it with HttpKit's apiUpload. A successful response is only logged through Logger,
 * and errors are dropped. Callers therefore get no result back and no retry is made. DeviceUtils
 * supplies the daily walk and daily heart-rate requests.
 */
package com.zalvelor.token.utils;

import com.alibaba.fastjson.JSON;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.BaseModel;
import com.zalvelor.token.model.ReqModDailySportHeartRate;
import com.zalvelor.token.model.ReqSportRun;
import com.zalvelor.token.model.ReqSportWork;
import com.zalvelor.token.model.RquModDailyHeartRate;
import com.zalvelor.token.model.RquModDailyWalk;

import okhttp3.Request;

/**
 * 运动数据上传工具类
 */
public class SportUtils {

    private static void postData(Object object) {
        // The same upload call and the BaseModel response type serve all five request types.
        HttpKit.ApiService.apiUpload(object, new HttpKit.ResponseCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel responseObject) {
                // This appears only while Logger's DEBUG switch is on.
                Logger.i("运动上传完毕:" + JSON.toJSONString(responseObject));
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * 提交动态心率信息
     *
     * @param reqModDailySportHeartRate
     */
    public static void postReqModDailySportHeartRate(ReqModDailySportHeartRate reqModDailySportHeartRate) {
        postData(reqModDailySportHeartRate);
    }

    /**
     * 提交跑步运动的详情
     *
     * @param reqSportRun
     */
    public static void postReqSportRun(ReqSportRun reqSportRun) {
        postData(reqSportRun);
    }

    /**
     * 提交锻炼的运动到服务器
     *
     * @param reqSportWork
     */
    public static void postReqSportWork(ReqSportWork reqSportWork) {
        postData(reqSportWork);
    }

    /**
     * DeviceUtils calls this for each heart-rate reading whose first sample is non-zero.
     */
    public static void postRquModDailyHeartRate(RquModDailyHeartRate params) {
        postData(params);
    }

    /**
     * DeviceUtils calls this for each pedometer reading, including readings with zero steps.
     */
    public static void postRquModDailyWalk(RquModDailyWalk params) {
        postData(params);
    }
}
