/*
 * Role query result; on failure the callback still hands over a Role list along with the code and
 * message.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Role;

import java.util.List;

/**
 * RolePresenter的回调,由MyRoleActivity实现
 */
public interface RoleView extends BaseView {
    void onQueryRoleSuccess(List<Role> roles);

    void onQueryRoleFail(List<Role> errorRoles, int result, String errMsg);
}
