/*
 * Fetches the column list and the materials of a column with the same pattern as CommonService:
 * setters fill a request, x.http().get starts it, and the parsed response is posted on the default
 * bus.
 */
package com.zaltatro.ctb.networks.service;

import com.zaltatro.ctb.networks.request.GetColumnsRequest;
import com.zaltatro.ctb.networks.request.GetMaterialsRequest;
import com.zaltatro.ctb.networks.responses.GetColumnsResponse;
import com.zaltatro.ctb.networks.responses.GetMaterialsResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Singleton for the column and material lists. Like CommonService, it returns only a Cancelable
 * and hands each response to EventBus.getDefault().post in onSuccess.
 */
public class DiscoveryService extends BaseService {

    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static DiscoveryService service;

    private DiscoveryService() {}

    public static DiscoveryService getInstance()
    {
        if(service == null) service = new DiscoveryService();
        return service;
    }

        /**
         * GetColumnsRequest
         */
    public Callback.Cancelable getColumns(String token)
    {
        // Only the token is set; the columns come back as a posted GetColumnsResponse.
        GetColumnsRequest request = new GetColumnsRequest();
        request.setToken(token);
        return x.http().get(request, new BaseCommonCallback<GetColumnsResponse>() {
            @Override
            public void onSuccess(GetColumnsResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * GetMaterialsRequest
     */
    public Callback.Cancelable getMaterials(int columnId,
                                            String title,
                                            int curPage,
                                            int pageSize,
                                            String token)
    {
        // All five values are forwarded unchanged, with no check on the paging values or on an
        // empty title.
        GetMaterialsRequest request = new GetMaterialsRequest();
        request.setColumnId(columnId);
        request.setTitle(title);
        request.setCurPage(curPage);
        request.setPageSize(pageSize);
        request.setToken(token);
        return x.http().get(request, new BaseCommonCallback<GetMaterialsResponse>() {
            @Override
            public void onSuccess(GetMaterialsResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

}
