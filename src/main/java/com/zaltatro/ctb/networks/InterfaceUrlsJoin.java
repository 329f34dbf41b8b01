package com.zaltatro.ctb.networks;

/**
*  Api接口链接配置(联运版)
*/
public class InterfaceUrlsJoin {
    /**
     * 联运绑定学校
     */
    public static final String BIND_SCHOOLS = "ctbApp/bindSchools?";

    /**
     *联运查询绑定学校
     */
    public static final String QUERY_BIND_SCHOOLS = "ctbApp/querybindSchools?";

    /**
     *获取权限对应信息
     */
    public static final String GET_SCHOOL_ROLE_INFO = "ctbApp/getSchoolRoleInfo?";

    /**
     *联运获取老师已完成试卷信息
     */
    public static final String JOIN_GET_STAFF_FINISHED_TEST_INFO = "ctbApp/joinGetStaffFinishedTestInfo?";

    /**
     *联运老师上传试卷
     */
    public static final String JOINSTAFF_UPLOAD_TEST = "ctbApp/joinStaffUploadTest?";

    /**
     *修改密码
     */
    public static final String MOD_STAFF_PASSWD = "ctbApp/modStaffPasswd?";

}
