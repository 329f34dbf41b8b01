package com.zaltatro.ctb.networks;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.ParamsBuilder;

import javax.net.ssl.SSLSocketFactory;

/**
 * 请求参数构建：服务器地址加上请求注解里的路径。
 * The request's fields become parameters in xUtils itself (RequestParams reads the fields of the
 * subclass), so nothing is added here.
 */
public class CTBParamsBuilder implements ParamsBuilder {

    @Override
    public String buildUri(RequestParams params, HttpRequest httpRequest) throws Throwable {
        return NetWorkLibConfig.ctbServerPath + httpRequest.path();
    }

    /**
     * null lets xUtils key the cache by the request's text.
     */
    @Override
    public String buildCacheKey(RequestParams params, String[] cacheKeys) {
        return null;
    }

    /**
     * null keeps the platform's default factory.
     */
    @Override
    public SSLSocketFactory getSSLSocketFactory() throws Throwable {
        return null;
    }

    @Override
    public void buildParams(RequestParams params) throws Throwable {
    }

    @Override
    public void buildSign(RequestParams params, String[] signs) throws Throwable {
    }
}
