/*
 * Loads the list of columns and a page of materials, and routes each typed response to its own
 * view callbacks. Both load methods add their request to the inherited requests collection.
 * onEventMainThread tells the two results apart by type and uses ret 0 as the success test.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetColumnsResponse;
import com.zaltatro.ctb.networks.responses.GetMaterialsResponse;
import com.zaltatro.ctb.networks.service.DiscoveryService;
import com.zaltatro.stuctb.activity.view.DiscoveryView;

public class DiscoveryPresenter extends BasePresenter {

    private DiscoveryView view;

    public DiscoveryPresenter(DiscoveryView view) {
        super(view);
        this.view = view;
    }

    public void loadColumns(String token) {
        requests.add(DiscoveryService.getInstance().getColumns(token));
    }

    /**
     * columnId, materialName and the paging values pageIndex and pageSize go to the service
     * unchanged.
     */
    public void loadMaterials(int columnId, String materialName, int pageIndex, int pageSize,
                              String token) {
        requests.add(DiscoveryService.getInstance().getMaterials(columnId, materialName, pageIndex,
                pageSize, token));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }

        if (object instanceof GetColumnsResponse) {
            GetColumnsResponse response = (GetColumnsResponse) object;
            if (response.getRet() == 0) {
                view.showColumns(response.getDatas());
            } else {
                // A columns failure goes to the general showError, while a materials failure below
                // goes to its own showMaterialsError.
                view.showError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof GetMaterialsResponse) {
            GetMaterialsResponse response = (GetMaterialsResponse) object;
            if (response.getRet() == 0) {
                view.showMaterials(response.getDatas());
            } else {
                view.showMaterialsError(response.getRet(), response.getRetInfo());
            }
        }
    }
}
