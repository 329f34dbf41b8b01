/*
 * Common result fields for the response classes, plus the xUtils ResponseParser that turns a
 * response body into an object with Gson. Each subclass names itself as parser in its annotation
 * and inherits parse from here, so the same logic serves all of them. parse deserializes into the
 * requested class, while checkResponse does nothing. When a request fails, BaseCommonCallback
 * builds an instance of this class directly, with a fixed ret code.
 */
package com.zaltatro.ctb.networks.responses.base;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.xutils.common.util.LogUtil;
import org.xutils.http.annotation.HttpResponse;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

@HttpResponse(parser = BaseCTBResponse.class)
public class BaseCTBResponse implements ResponseParser {
    /**
     * Result code; BaseCommonCallback sets 900001 here on a request error, so subscribers can tell
     * that case apart from a parsed reply.
     */
    protected int ret;
    protected String retInfo;
    protected String RHS;
    protected long RHTL;

    protected String tips;

    // 任务完成后新增的积分
    protected int tscore;

    // 获益星数
    protected int ascore;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public void setRHS(String RHS) {
        this.RHS = RHS;
    }

    public void setRHTL(long RHTL) {
        this.RHTL = RHTL;
    }

    public int getRet() {
        return ret;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public String getRHS() {
        return RHS;
    }

    public long getRHTL() {
        return RHTL;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getTscore() {
        return tscore;
    }

    public void setTscore(int tscore) {
        this.tscore = tscore;
    }

    public int getAscore() {
        return ascore;
    }

    public void setAscore(int ascore) {
        this.ascore = ascore;
    }

    /**
     * Performs no check of its own, leaving all handling of the body to parse.
     */
    @Override
    public void checkResponse(UriRequest request) throws Throwable {

    }

    /**
     * Ignores resultType and deserializes the body into resultClass with a new Gson instance. A
     * null or empty body returns null without throwing: for example, an empty string logs length
     * 0, skips Gson and yields null.
     */
    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        // the body may carry tokens, so only its length is logged
        LogUtil.d("response : "+resultClass +" , result length : "+(result == null ? 0 : result.length()));
        Object mData = null;
        if (!TextUtils.isEmpty(result)) {
            try {
                // A key absent from the body leaves its field at the Java default, for example ret
                // 0, tscore 0 and retInfo null.
                mData = new Gson().fromJson(result, resultClass);
            } catch (Exception e) {
                // Malformed JSON is logged and rethrown, so the caller gets an exception
                // instead of null.
                e.printStackTrace();
                throw e;
            }
        }
        // Logged even when the body was empty and mData is still null.
        LogUtil.d("response : "+"parse obj ok!");
        return mData;
    }
}
