/*
 * Two independent loads feed one screen, columns and materials, each with its own error callback,
 * so a failure names which load it came from.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Column;
import com.zaltatro.ctb.networks.responses.bean.Materials;

import java.util.List;

/**
 * DiscoveryPresenter的回调,由MainDiscoveryFragment实现
 */
public interface DiscoveryView extends BaseView {
    void showColumns(List<Column> columnList);

    void showError(int errCode, String msg);

    void showMaterials(List<Materials> materials);

    void showMaterialsError(int errCode, String msg);
}
