package com.zaltatro.ctb.networks;

/**
 * OA接口管理
 */
public class InterfaceUrlsOA {
    /**
     * 员工登录接口
     */
    public static final String STAFF_LOGIN = "ctbOA/staffLogin?";

    /**
     * 获取员工审核列表接口
     */
    public static final String GET_AUDIT_LIST = "ctbOA/getAuditList?";

    /**
     * 员工审核接口
     */
    public static final String AUDIT = "ctbOA/audit?";

    /**
     * 员工报名表接口
     */
    public static final String GET_ENROLL_INFO = "ctbOA/getEnrollInfo?";

    /**
     * 查询课程列表
     */
    public static final String QUERY_COURSE_LIST = "ctbOA/queryCourseList?";

    /**
     * 获取资源基础信息接口
     */
    public static final String GET_RESOURCE_BASIC_INFO = "ctbOA/getResourceBasicInfo?";

    /**
     * 员工统计今日消耗接口
     */
    public static final String GET_STU_TYDAY_TOTAL_CONSUME = "ctbOA/getStuTYDayTotalConsume?";

    /**
     * 获取学生费用
     */
    public static final String GET_STU_COST = "ctbOA/getStuCost?";

    /**
     * 获取学生充值信息
     */
    public static final String QUERY_STU_TRADE = "ctbOA/queryStuTrade?";

}
