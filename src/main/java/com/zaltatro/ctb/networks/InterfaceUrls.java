package com.zaltatro.ctb.networks;

/**
 *  Api接口链接配置
 */
public class InterfaceUrls {

    /**
     * 用户登录接口
     */
    public static final String CHECK_LOGIN="ctbApp/check?";

    /**
     * 老师登录接口
     */
    public static final String TERCHER_LOGIN="ctbApp/tercherlogin?";
    /**
     * 根据学校ID获取班级接口
     */
    public static final String GET_CLASS_BY_SCHOOL_ID="ctbApp/getClassBySchoolID?";

    /**
     * 老师端老师登录接口
     */
    public static final String ZD_TEACHER_LOGIN="ctbApp/zdTeacherLogin?";

    /**
     * 作业本章节获取
     */
    public static final String GET_WORKBOOK_CHAPTER="ctbApp/getWorkBookChapter?";

    /**
     * 作业本根据章节获取试题
     */
    public static final String GET_CHAPTER_QUES="ctbApp/getchapterQues?";

    /**
     *根据题目编号获取单个题目信息
     */
    public static final String QUERY_SOURCE_BY_QID="ctbApp/querySourceByQid?";

    /**
     *根据知识点获取题目信息
     */
    public static final String GET_QUESTIONS_BY_KNOWLEDGE="ctbApp/getQuestionsByKnowLedge?";

    /**
     *根据知识点id获取单个知识点信息
     */
    public static final String GET_SINGLE_KNOWLEDGE_BY_CLASS_ID="ctbApp/getSingleKnowledgeByClassId?";

    /**
     *意见反馈
     */
    public static final String FEED_BACK ="ctbApp/feedback?";

    /**
     *下载pdf列表
     */
    public static final String GET_PDF_DOWNLIST ="ctbApp/getPDFDownList?";

    /**
     *验证码发送
     */
    public static final String SEND_V_CODE ="ctbApp/sendVCode?";

    /**
     *注册
     */
    public static final String REG_STUDENT="ctbApp/regStudent?";

    /**
     *获取系统参数
     */
    public static final String GET_SYSTEM_PRAM="ctbApp/getSysParam?";

    /**
     *修改学生密码
     */
    public static final String MOD_STUDENT_PASSWD="ctbApp/modStudentPasswd?";

    /**
     *修改老师密码
     */
    public static final String MOD_TEACHER_PASSWD="ctbApp/modTeacherPasswd?";

    /**
     * 学生登录接口
     */
    public static final String STUDENT_LOGIN = "ctbApp/studentlogin?";

    /**
     *获取地址信息
     */
    public static final String GET_ADDRESS_INFO = "ctbApp/getAddressInfo?";

    /**
     *修改学生用户信息
     */
    public static final String MOD_STUDENT_USER_INFO="ctbApp/modStudentUserInfo?";

    /**
     *修改老师班级信息
     */
    public static final String MOD_TEACHER_CLASS_INFO="ctbApp/modTeacherClassnInfo?";

    /**
     *修改学生班级信息
     */
    public static final String MOD_STUDENT_CLASS_INFO="ctbApp/modStudentClassInfo?";

    /**
     *获取每日一题
     */
    public static final String GET_DAY_QUESTION="ctbApp/getDayQuestion?";

    /**
     *获取推荐题目
     */
    public static final String GET_QUESTION_RECOM = "ctbApp/getQuestionRecom?";

    /**
     *根据题号打印
     */
    public static final String PRINT_BY_QIDS ="ctbApp/printByQids?";

    /**
     * 修改密码接口
     */
    public static final String  SF_MOD_STUDENT_PASSWD= "ctbApp/sfmodStudentPasswd?";

    /**
     * 修改用户信息接口
     */
    public static final String MOD_TERCHER_USER_INFO = "ctbApp/modTercherUserInfo?";

    /**
     * 修改老师密码接口
     */
    public static final String  MOD_ZD_TEACHER_PASSWD= "ctbApp/modzdTeacherPasswd?";



    /**
     * 老师和学生上传题目图片接口
     */
    public static final String UPLOAD_ANSWER_IMG = "ctbApp/uploadAnswerImg?";

    /**
     * 老师和学生删除错题本巩固本题目接口
     */
    public static final String DEL_CT_IN_TEST = "ctbApp/delCTInTest?";


    /**
     * 老师和学生上传错题数据接口
     */
    public static final String STU_UPLOAD_TEST = "ctbApp/stuUploadTest?";

    /**
     * 老师上传巩固本接口
     */
    public static final String STAFF_UPLOAD_CTB = "ctbApp/staffUploadCTB?";

    /**
     * 老师和学生查询错题本错题列表接口
     */
    public static final String QUERY_CT_LIST = "ctbApp/queryCTList?";

    /**
     * 老师和学生查询巩固本列表接口
     */
    public static final String QUERY_TEST_INFO = "ctbApp/queryTestInfo?";


    /**
     * 老师和学生删除错题本题目接口
     */
    public static final String DEL_MY_QUESTION = "ctbApp/delMyQuestion?";

    /**
     * 老师和学生删除巩固本接口
     */
    public static final String DEL_CT_TEST = "ctbApp/delCTTest?";

    /**
     * 查询巩固本图片上传状态
     */
    public static final String QUERY_UPLOAD_CTB_IMG_STATUS = "ctbApp/queryUploadCTBImgStatus?";

    /**
     * 下单接口
     */
    public static final String ORDER = "ctbApp/order?";

    /**
     * 上传错题界面中的上传巩固本按钮
     */
    public static final String UPLOAD_CTB = "ctbApp/uploadCTB?";

    /**
     * 打印巩固本接口
     */
    public static final String PRINT_CTB = "ctbApp/printCTB?";

    /**
     * 教学计划打印接口
     */
    public static final String PRINT_TEACHING_PLAN = "ctbApp/printTeachingPlan?";

    /**
     * 错题本回顾接口
     */
    public static final String PRINT_REVIEW = "ctbApp/printReview?";

    /**
     * 考点打印巩固本接口
     */
    public static final String PRINT_CTB_BY_KNOWLEDG_ID = "ctbApp/printCTBByKnowledgID?";

    /**
     * 考点打印题本接口
     */
    public static final String PRINT_TLT_BY_KNOWLEDG_ID = "ctbApp/printTLTByKnowledgID?";

    /**
     * 根据页码打印作业本巩固本
     */
    public static final String PRINT_WORKBOOK_CTB_BY_PAGE_NUM = "ctbApp/printWorkBookCTBByPageNum?";

    /**
     * 巩固本章节根据章节打印巩固本
     */
    public static final String PRINT_WORKBOOK_CTB_BY_CHAPTER = "ctbApp/printWorkBookCTBByChapter?";

    /**
     * 题本回顾生成
     */
    public static final String PRINT_TEST_REVIEW = "ctbApp/printTestReview?";

    /**
     * 题本回顾知识点生成
     */
    public static final String PRINT_TEST_REVIEW_FILTER = "ctbApp/printTestReviewFilter?";




    /**
     * 巩固本题号根据题号打印接口
     */
    public static final String PRINT_BY_QUEST_ID = "ctbApp/printByQuestId?";

    /**
     * 打印DQ巩固本接口
     */
    public static final String PRINT_DQ_CTB = "ctbApp/printDQCTB?";

    /**
     * 点名接口
     */
    public static final String ROLL_CALL = "ctbApp/rollcall?";

    /**
     * 发送消息接口
     */
    public static final String  SEND_MSG= "ctbApp/sendMsg?";

    /**
     * 首页获取按钮隐藏数据接口
     */
    public static final String  GET_HIDE_LIST= "ctbApp/getHideList?";

    /**
     * 获取ICode注册数量接口
     */
    public static final String  GET_I_CODE_REG_COUNT= "ctbApp/getICodeRegCount?";

    /**
     * 获取我上传的巩固本接口
     */
    public static final String  GET_MY_UPLOAD_CTB= "ctbApp/getMyUploadCTB?";

    /**
     * 首页上传巩固本数据接口
     */
    public static final String  UPLOAD_MY_CTB= "ctbApp/uploadMyCTB?";

    /**
     * 根据错因打印错题接口
     */
    public static final String  PRINT_CT_BY_REASON= "ctbApp/printCTByReason?";

    /**
     * 批改题目
     */
    public static final String  CORRECT_QUESTIONS = "ctbApp/correctQuestions?";


    /**
     * 我的巩固本
     */
    public static final String GET_MY_UPLOAD_CTB_INFO = "ctbApp/getMyUploadCTBInfo?";

    /**
     * 我的巩固本状态修改
     */
    public static final String UPDATE_UPLOAD_MY_CTB = "ctbApp/updateUploadMyCTB?";


    /**
     * 创建错题试卷
     */
    public static final String CREAT_CT_TEST = "ctbApp/creatCTTest?";

    /**
     * 修改班级试卷
     */
    public static final String MOD_CLASS_TEST = "ctbApp/modClassTest?";

    /**
     * 删除班级试卷
     */
    public static final String DEL_CLASS_TEST = "ctbApp/delClassTest?";


    /**
     * 获取班级历史上传试卷
     */
    public static final String GET_CLASS_HIS_UPLOAD_TEST = "ctbApp/getClassHisUploadTest?";

    /**
     * 获取老师上传试卷信息列表
     */
    public static final String GET_STAFF_UPLOAD_TEST_INFO_LIST = "ctbApp/getStaffUploadTestInfoList?";

    /**
     * 获取我的试卷
     */
    public static final String GET_MY_TEST = "ctbApp/getMyTest?";

    /**
     * 推送接口
     */
    public static final String PUSH = "ctbApp/push?";


    /**
     * 获取知识点巩固本
     */
    public static final String GET_CTB_BY_KNOWLEDGE = "ctbApp/getCTBByKnowLedge?";

    /**
     * 更新巩固本知识点
     */
    public static final String UPDATE_CTB_KNOWLEGE = "ctbApp/updateCTBKnowlege?";


    /**
     *题库题本数据
     */
    public static final String GET_MY_TEST_CTB = "ctbApp/getMyTestCTB?";

    /**
     *更新老师审阅标记
     */
    public static final String UPDATE_TEACHER_CHECK_TAG= "ctbApp/updateTeacherCheckTag?";


    /**
     *搜索
     */
    public static final String SEARCH= "ctbApp/search?";

    /**
     *打印试卷
     */
    public static final String PRINT_TEST= "ctbApp/printTest?";

    /**
     *获取试卷信息
     */
    public static final String GET_TEST_INFO= "ctbApp/getTestInfo?";

    /**
     *查询我的角色
     */
    public static final String  QUERY_MY_ROLE= "ctbApp/queryMyRole?";

    /**
     *知识点条件题库数据
     */
    public static final String GET_KNOWLEDGE_LIST= "ctbApp/getknowledgeList?";


    /**
     *文件上传老师使用
     */
    public static final String STAFF_UPLOAD_CTB_IMG= "ctbApp/staffUploadCTBImg?";

    /**
     *搜索知识点列表
     */
    public static final String SEARCH_KNOWLEDGE_LIST= "ctbApp/searchknowledgeList?";


    /**
     * 上传老师题目
     */
    public static final String UPLOAD_TEACHER_QUES = "ctbApp/uploadTeacherQues?";

    /**
     * 添加到题集
     */
    public static final String ADD_THEME_QUES = "ctbApp/addThemeQues?";

    /**
     * 从题集中删除试题
     */
    public static final String DEL_THEME_QUES = "ctbApp/delThemeQues?";

    /**
     *修改题集名称
     */
    public static final String UPDATE_TEA_THEME = "ctbApp/updateTeaTheme?";

    /**
     *创建题集名称
     */
    public static final String CREATE_TEA_THEME = "ctbApp/createTeaTheme?";

    /**
     *获取题集数据
     */
    public static final String GET_TEA_THEME = "ctbApp/getTeaTheme?";

    /**
     *上传作业本巩固本
     */
    public static final String UPLOAD_WORKBOOK_CTB = "ctbApp/uploadWorkBookCTB?";

    /**
     *删除题集
     */
    public static final String DEL_TEA_THEME = "ctbApp/delTeaTheme?";

    /**
     *上传巩固本图片答案
     */
    public static final String UPLOAD_CTB_IMG_ANSWER = "ctbApp/uploadCtbImgAnswer?";

    /**
     *获取答案图片列表
     */
    public static final String GET_ANSWER_IMG_LIST = "ctbApp/getAnswerImgList?";

    /**
     *题集中的题目
     */
    public static final String GET_TEA_THEME_QUESTIONS  = "ctbApp/getTeaThemeQuestions?";

    /**
     *根据题号获取知识点
     */
    public static final String GET_KNOWLEDGE_BY_QID = "ctbApp/getKnowledgeByQid?";

    /**
     *根据巩固本编号打印拓展题
     */
    public static final String PRINT_TLT_BY_CTB_NUM = "ctbApp/printTLTByCTBNum?";

    /**
     *作业本题目
     */
    public static final String GET_WORKBOOK_QUE_BY_PAGE_NUM = "ctbApp/getWorkBookQueByPageNum?";

    /**
     *引用题目
     */
    public static final String QUOTE_QUESTIONS = "ctbApp/quoteQuestions?";

    /**
     *复制题目
     */
    public static final String CLONE_QUESTIONS = "ctbApp/cloneQuestions?";

    /**
     * 教师端获取商品接口
     */
    public static final String QUERY_GOODS = "ctbApp/queryGoods?";


    /**
     * 教师端订单支付接口
     */
    public static final String PAY = "ctbApp/pay?";



    /**
     * 教师端教学计划查询列表接口
     */
    public static final String QUERY_TEACH_PLAN_LIST = "ctbApp/queryTeachPlanList?";

    /**
     * 获取教学计划详情接口
     */
    public static final String GET_TEACH_PLAN_INFO = "ctbApp/getTeachPlanInfo?";

    /**
     * 获取教学计划数量接口
     */
    public static final String GET_TEACH_PLAN_NUM= "ctbApp/getTeachPlanNum?";

    /**
     * 修改教学计划接口
     */
    public static final String MOD_TEACH_PLAN= "ctbApp/modTeachPlan?";

    /**
     * 复制教学计划接口
     */
    public static final String CLONE_TEACH_PLAN= "ctbApp/cloneTeachPlan?";

    /**
     * 删除教学计划接口
     */
    public static final String DEL_TEACH_PLAN= "ctbApp/delTeachPlan?";

    /**
     * 首页获取本月份打印数据
     */
    public static final String GET_CURR_MONTH_TEST= "ctbApp/getCurrMonthTest?";

    /**
     * 课程打印巩固本接口（根据用户上传巩固本）
     */
    public static final String PRINT_CTB_LIST = "ctbApp/printCtbList?";

    /**
     * 查询学生一个月的试卷接口
     */
    public static final String QUERY_STU_A_MONTH_TESTS = "ctbApp/queryStuaMonthTests?";


    /**
     * 根据习题编号获取习题来源信息
     */
    public static final String GET_TOPIC_BY_TEST_ID= "ctbApp/getTopicByTestID?";

    /**
     * 获取题目接口
     */
    public static final String GET_TOPIC= "ctbApp/getTopic?";

    /**
     * 上传自选作业接口
     */
    public static final String SUBMIT_HOME_WORK= "ctbApp/submitHomeWork?";

    /**
     * 学生和老师通过巩固本题目编号打印对应考点拓展习题接口
     */
    public static final String PRINT_TLT_BY_TEST_ID = "ctbApp/printTLTByTestID?";

    /**
     * 打印练习册接口
     */
    public static final String PRINT_HOME_WORK = "ctbApp/printHomeWork?";

    /**
     * 主页未提交作业
     */
    public static final String  GET_HOME_WORK_LIST = "ctbApp/getHomeWorkList?";

    /**
     * 首页获取未处理消息数量
     */
    public static final String  GET_UNTREATED_MSG_COUNT = "ctbApp/getUntreatedMsgCount?";

    /**
     *更新检测
     */
    public static final String  GET_UPDATE_EVENT = "ctbApp/getUpdateEvent?";


    /**
     *获取消息
     */
    public static final String  GET_MSG = "ctbApp/getMsg?";

    /**
     *从来源获取题目
     */
    public static final String  GET_TOPIC_FROM_SOURCE="ctbApp/getTopicFromSource?";

    /**
     *获取本月课程数量
     */
    public static final String  GET_CURR_MONTH_COURSE_COUNT = "ctbApp/getCurrMonthCourseCount?";

    /**
     *获取学校列表
     */
    public static final String  GET_SCHOOL_LIST = "ctbApp/getSchoolList?";

    /**
     *绑定教务系统提交绑定申请
     */
    public static final String  REQ_VERIFY_CLASS_MATE = "ctbApp/reqVerifyClassmate?";

    /**
     *正式教务员审核家校通学生
     */
    public static final String  PUT_VERIFY_CLASS_MATE = "ctbApp/putVerifyClassmate?";

    /**
     *标记非同班学生
     */
    public static final String  PUT_NOT_CLASS_MATE = "ctbApp/putNotClassmate?";

    /**
     *老师上传教学计划巩固本
     */
    public static final String  STAFF_UPLOAD_PLAN_CTB = "ctbApp/staffUploadPlanCTB?";

    /**
     * 获取我的题目
     */
    public static final String GET_MY_QUESTIONS = "ctbApp/getMyQuestions?";

    /**
     * 老师反馈
     */
    public static final String TEACHER_FEEDBACK = "ctbApp/teacherFeedback?";

    /**
     *获取积分信息
     */
    public static final String GET_SCORE_INFO = "ctbApp/sc/getscoreInfo?";

    /**
     *签到
     */
    public static final String SIGN = "ctbApp/sc/sign?";

    /**
     *获取积分
     */
    public static final String GET_SCORE = "ctbApp/sc/getScore?";

    /**
     *兑换奖品
     */
    public static final String EXCHANGE_BUSINESS = "ctbApp/sc/exchangebusiness?";

    /**
     *获取巩固本图片
     */
    public static final String GET_CTB_IMG = "ctbApp/getCTBImg?";

    /**
     *获取学生签到信息
     */
    public static final String GET_STU_SIGN = "ctbApp/sc/getStuSign?";

    /**
     *积分充值
     */
    public static final String RECHARGE = "ctbApp/sc/recharge?";

    /**
     *获取学生自选中的课程列表
     */
    public static final String GET_STU_CURRENT_COURSE = "ctbApp/getStuCurrentCourse?";

    /**
     *查询内部测试信息
     */
    public static final String QUERY_INTERNAL_TEST_INFO = "ctbApp/queryInternalTestInfo?";

    /**
     *获取当前课程列表
     */
    public static final String GET_CURRENT_COURSE = "ctbApp/getCurrentCourse?";

    /**
     *积分获得明细
     */
    public static final String GET_SCORE_INCOME_INFO = "ctbApp/sc/getScoreIncomeInfo?";

    /**
     *消耗积分明细
     */
    public static final String GET_SCORE_CONSUME_INFO = "ctbApp/sc/getScoreConsumeInfo?";

    /**
     * 获取应用配置
     */
    public static final String  GET_APP_CONFIG = "ctbApp/getAppConfig?";

    /**
     * 应用配置
     */
    public static final String  APP_CONFIG = "ctbApp/appConfig?";

    /**
     * OCR识别
     */
    public static final String  BD_OCR = "ctbApp/bdocr?";

    /**
     *获取学生信息
     */
    public static final String  GET_STUDENT_INFO = "ctbApp/getStudentInfo?";

    /**
     *根据关联试卷ID获取学生列表
     */
    public static final String  GET_STUDENTS_BY_REL_TEST_ID = "ctbApp/getStudentsByReltestId?";

    /**
     *获取历史课程
     */
    public static final String  GET_HISTORY_COURSE= "ctbApp/getHistoryCourse?";

    /**
     *获取学生自选中历史课程
     */
    public static final String GET_STU_HISTORY_COURSE = "ctbApp/getStuHistoryCourse?";

    /**
     * 学生删除试卷接口
     */
    public static final String STU_DEL_TEST = "ctbApp/stuDelTest?";

    /**
     * 学生修改试卷接口
     */
    public static final String STU_MOD_TEST = "ctbApp/stuModTest?";


    /**
     *学生订正题目接口
     */
    public static final String STU_CORRECT_QUESTIONS = "ctbApp/stuCorrectQuestions?";


    /**
     *获取海报
     */
    public static final String  GET_POSTER= "ctbApp/getPoster?";

    /**
     *快速学生完成数据
     */
    public static final String SF_FINISH_ANALOG = "ctbApp/sfFinishAnalog?";

    /**
     *快速检测模拟测试
     */
    public static final String SF_ANALOG_TEST = "ctbApp/sfAnalogTest?";

    /**
     *快速学生快速检测历史数据
     */
    public static final String SF_HISTORY_ANALOG = "ctbApp/sfHistoryAnalog?";

    /**
     *老师上传学生试卷
     */
    public static final String  STAFF_UPLOAD_STU_TEST = "ctbApp/staffUploadStuTest?";

    /**
     *学生登录
     */
    public static final String SF_STUDENT_LOGIN = "ctbApp/sfStudentLogin?";


    /**
     *根据SId获取学生列表
     */
    public static final String GET_ZD_STUDENTS_BY_SID = "ctbApp/getZdStudentsBySId?";

    /**
     *布置打印作业
     */
    public static final String ASSIGN_PRINT_ZD_HOMEWORK = "ctbApp/assignPrintZDHomeWork?";


    /**
     *管理员登录
     */
    public static final String ADMIN_LOGIN = "ctbApp/adminLogin?";


    /**
     *获取客户端版本
     */
    public static final String GET_CLIENT_VERSION = "ctbApp/getClientVersion?";

    /**
     *获取初中高
     */
    public static final String GET_CARDS = "ctbApp/getCards?";

    /**
     *获取教辅
     */
    public static final String GET_MATERIALS = "ctbApp/getMaterials?";

    /**
     *获取地区
     */
    public static final String GET_AREAS = "ctbApp/getAreas?";

    /**
     *老师端获取栏目
     */
    public static final String GET_COLUMNS = "ctbApp/getColumns?";

    /**
     * 管理员关联用户
     */
    public static final String ADMIN_REL_USERS = "ctbApp/adminRelUsers?";

    /**
     * 根据老师ID获取任务接口
     */
    public static final String GET_TEACHER_TASK = "ctbApp/getTeacherTask?";


    /**
     * 根据老师ID获取新建任务接口
     */
    public static final String CREATE_JOB = "ctbApp/createJob?";

    /**
     * 任务完成情况查询接口
     */
    public static final String GET_JOB = "ctbApp/getJob?";

    /**
     * 获取老师作业列表接口
     */
    public static final String GET_TEACHER_HOMEWORK_LIST = "ctbApp/getTeacherHomeWorkList?";

    /**
     * 根据ID打印教学计划接口
     */
    public static final String PRINT_TEACHING_PLAN_BY_ID = "ctbApp/printTeachingPlanById?";


    /**
     * 获取学生判对题目接口
     */
    public static final String GET_STU_CORRECT = "ctbApp/getStuCorrect?";

    /**
     * 获取预览试卷列表
     */
    public static final String GET_PREVIEW_TEST_LIST = "ctbApp/getPreviewTestList?";

    /**
     * 获取最后上传页码
     */
    public static final String GET_LAST_UPLOAD_PAGE_NUM = "ctbApp/getLastUpLoadPageNum?";

    /**
     *各个班级科目总数
     */
    public static final String GET_SUBJECT_TASK_NUM= "ctbApp/getSubjectTaskNum?";

    /**
     *获取学校信息
     */
    public static final String GET_SCHOOL_INFO= "ctbApp/getSchoolInfo?";

    /**
     *获取学生学情分析的详情
     */
    public static final String GET_STUDENT_LEVEL_INFO = "ctbApp/getStudentLevelInfo?";

    /**
     *获取班级学生列表
     */
    public static final String GET_CLASS_STUDENT_LIST = "ctbApp/getClassStudentList?";

    /**
     *巩固本条码扫描
     */
    public static final String SCAN_UPLOAD_ZZ_CTB = "ctbApp/scanUploadZZCTB?";

    /**
     *获取学生作业
     */
    public static final String GET_STUDENT_HOME_WORK =  "ctbApp/getStudentHomeWork?";

    /**
     *班级的各个学生数量和信息
     */
    public static final String GET_ALL_TEACHER_TASK_CNUM= "ctbApp/getAllTeacherTaskCNum?";

    /**
     *获取巩固本学生列表
     */
    public static final String GET_CTB_STU_LIST = "ctbApp/getCtbStuList?";

    /**
     *获取学生学情分析
     */
    public static final String GET_STU_LEARNING_ANALYSIS = "ctbApp/getStuLearningAnalysis?";

    /**
     *学生知识点详情
     */
    public static final String GET_STU_KNOWLEDGE_ANALYSIS = "ctbApp/getStuKnowledgeAnalysis?";

    /**
     *根据编号获取巩固本
     */
    public static final String GET_CTB_BY_NUM = "ctbApp/getCTBbyNum?";

    /**
     *获取我的DQ巩固本
     */
    public static final String GET_MY_DQ_CTB= "ctbApp/getMyDQCTB?";

    /**
     *根据id获取错题班级各个学生信息
     */
    public static final String GET_CLASS_ERROR_STU_LIST_BY_QUESTIONS_ID = "ctbApp/getClassErrorStuListByQuestionsId?";

    /**
     *老师获取考点统计
     */
    public static final String GET_CLASS_KNOWLEDGE_ANALYSIS = "ctbApp/getClassKnowledgeAnalysis?";

    /**
     *统计未审阅次数
     */
    public static final String GET_NOT_AUDITED_TEST_NUM ="ctbApp/getNotAuditedTestNum?";

    /**
     *重置学生密码
     */
    public static final String RESET_STUDENT_PASSWD ="ctbApp/resetStudentPasswd?";

    /**
     *未提交空间作业列表接口
     */
    public static final String GET_NOT_DO_HOMEWORK_STU_LIST ="ctbApp/getNotDoHomeworkStuList?";

    /**
     *未上传错题列表接口
     */
    public static final String GET_NOT_UPLOAD_STU_LIST  ="ctbApp/getNotUploadStuList?";

    /**
     *重置老师密码
     */
    public static final String RESET_TEACHER_PASSWD  ="ctbApp/resetTeacherPasswd?";

    /**
     *隐藏错题
     */
    public static final String HIDE_CT  ="ctbApp/hideCT?";

    /**
     *获取班级题目分析
     */
    public static final String GET_CLASS_QUESTIONS_ANALYSIS = "ctbApp/getClassQuestionsAnalysis?";

    /**
     * 获取老师当前任务数量
     */
    public static final String GET_NOW_TEACHER_TASK_CNUM = "ctbApp/getNowTeacherTaskCNum?";

    /**
     * 获取单科任务
     */
    public static final String GET_ONE_SUBJECT_TASK= "ctbApp/getOneSubjectTask?";


    /**
     * 上传班级试卷
     */
    public static final String UPLOAD_CLASS_TEST = "ctbApp/uploadClassTest?";

    /**
     * 以JSON获取试卷信息
     */
    public static final String GET_TEST_INFO_BY_JSON ="ctbApp/getTestInfoByJson?";


    /**
     * 获取对应知识点
     */
    public static final String GET_TEACHER_QUE_KNOWLEDGE ="ctbApp/getTeacherQueKnowledge?";

    /**
     * 添加错题笔记
     */
    public static final String ADD_CT_NOTES = "ctbApp/addCTNotes?";

    /**
     * 添加作业
     */
    public static final String ADD_HOMEWORK = "ctbApp/addHomeWork?";

    /**
     * 添加作业本
     */
    public static final String ADD_WORK_BOOK = "ctbApp/addWorkBook?";

    /**
     * 提现申请
     */
    public static final String CASH_APPLY = "ctbApp/cashApply?";

    /**
     * 提交作业
     */
    public static final String COMMIT_HOME_WORK = "ctbApp/commitHomeWork?";

    /**
     * 删除教学计划题目
     */
    public static final String DEL_TEACH_PLAN_QUE = "ctbApp/delTeachPlanQue?";

    /**
     * 删除作业本
     */
    public static final String DEL_WORK_BOOK = "ctbApp/delWorkBook?";

    /**
     * 获取错题试卷
     */
    public static final String GET_CT_TEST = "ctbApp/getCTTest?";

    /**
     * 获取错题试卷题目
     */
    public static final String GET_CT_TEST_QUESTIONS = "ctbApp/getCTTestQuestions?";

    /**
     * 获取学生的当前课程
     */
    public static final String GET_CURRENT_COURSE_IN_STUS = "ctbApp/getCurrentCourseInStus?";

    /**
     * 获取历史每日一题
     */
    public static final String GET_HIS_DAY_QUESTION = "ctbApp/getHisDayQuestion?";

    /**
     * 获取作业题目错误列表
     */
    public static final String GET_HOMEWORK_QUESTIONS_ERROR_LIST = "ctbApp/getHomeworkQuestionsErrorList?";

    /**
     * 获取作业学生错误列表
     */
    public static final String GET_HOMEWORK_STUDENT_ERROR_LIST = "ctbApp/getHomeworkStudentErrorList?";

    /**
     * 根据试卷ID获取我的错题
     */
    public static final String GET_MY_CT_BY_TEST_ID = "ctbApp/getMyCTbyTestID?";

    /**
     * 获取题目批改结果
     */
    public static final String GET_QUE_CORRECT = "ctbApp/getQueCorrect?";

    /**
     * 获取老师审阅题目列表
     */
    public static final String GET_TEACHER_CHECK_Q_LIST = "ctbApp/getTeacherCheckQList?";

    /**
     * 获取老师批改题目
     */
    public static final String GET_TEACHER_CORRECT_QUESTIONS = "ctbApp/getTeachercorrectQuestions?";

    /**
     * 获取老师作业
     */
    public static final String GET_TEACHER_HOME_WORK = "ctbApp/getTeacherHomeWork?";

    /**
     * 获取作业本
     */
    public static final String GET_WORK_BOOK = "ctbApp/getWorkBook?";

    /**
     * 修改学生登录信息
     */
    public static final String MOD_STUDENT_USER_LOGIN_INFO = "ctbApp/modSUserLoginInfo?";

    /**
     * 修改老师登录信息
     */
    public static final String MOD_TUSER_LOGIN_INFO = "ctbApp/modTUserLoginInfo?";

    /**
     * 根据题号打印拓展题
     */
    public static final String PRINT_TLT_BY_QID = "ctbApp/printTLTByQid?";

    /**
     * 查询余额
     */
    public static final String QUERY_BALANCE = "ctbApp/queryBalance?";

    /**
     * 查询收入
     */
    public static final String QUERY_INCOME = "ctbApp/queryIncome?";

    /**
     * 查询收入明细
     */
    public static final String QUERY_INCOME_DETAIL = "ctbApp/queryIncomeDetail?";

    /**
     * 查询内部测试列表
     */
    public static final String QUERY_INTERNAL_TEST_LIST = "ctbApp/queryInternalTestList?";

    /**
     * 查询订单详情
     */
    public static final String QUERY_ORDER_DETAIL = "ctbApp/queryOrderDetail?";

    /**
     * 查询学生错题
     */
    public static final String QUERY_STUDENTS_CT = "ctbApp/queryStudentsCT?";

    /**
     * 根据课程查询学生巩固本
     */
    public static final String QUERY_STUDENT_CTB_BY_COURSE = "ctbApp/queryStudentCTBByCourse?";

    /**
     * 根据试卷查询学生巩固本
     */
    public static final String QUERY_STUDENT_CTB_BY_TEST = "ctbApp/queryStudentCTBByTest?";

    /**
     * 查询学生教学计划
     */
    public static final String QUERY_STU_TEACH_PLAN = "ctbApp/queryStuTeachPlan?";

    /**
     * 规则页面
     */
    public static final String RULE_HTML = "ctbApp/rule.html?";

    /**
     * 员工登录
     */
    public static final String STAFF_LOGIN = "ctbApp/staffLogin?";

    /**
     * 学生获取历史上传试卷
     */
    public static final String STU_GET_HIS_UPLOAD_TEST = "ctbApp/stuGetHisUploadTest?";

    /**
     * 上传DQ巩固本
     */
    public static final String UPLOAD_DQ_CTB = "ctbApp/uploadDQCTB?";

    /**
     * 上传内部测试巩固本
     */
    public static final String UPLOAD_INTERNAL_TEST_CTB = "ctbApp/uploadInternalTestCTB?";

    /**
     * 上传学生评语
     */
    public static final String UPLOAD_STU_COMMENT = "ctbApp/uploadStuComment?";

    /**
     * 作业本置顶
     */
    public static final String WB_TOP = "ctbApp/wbTop?";

}
