/*
 * Shared keys and fixed values: intent extra keys, preference keys, numeric codes, third-party
 * settings and file paths under one folder on external storage. Sender and receiver must use the
 * same key. For example, ADDCTNotesActivity reads KEY_CT_ID and returns KEY_ERROR_REASON_ID,
 * KEY_ERROR_REASON and KEY_ERROR_SUMMARY to its caller. The path fields are computed once, when
 * the class is initialized, from the external storage directory and, for the PDF name, the current
 * date.
 */
package com.zaltatro.stuctb.constants;

import android.os.Environment;

import com.zaltatro.stuctb.utils.DateUtil;

import java.io.File;
import java.util.Date;

public class Constants {
    /* 学生相关常量 */
    public static final String KEY_STUDENT_NAME = "studentName"; // 姓名
    public static final String KEY_GRADE = "grade"; // 年级
    public static final String KEY_CLASS_ID = "classId"; // 班级id
    public static final String KEY_CLASS_NAME = "className"; // 班级
    public static final String KEY_PHONE_NUM = "phoneNum"; // 手机号
    public static final String KEY_MD5_PWD = "md5Pwd"; // md5密码
    public static final String KEY_AREA_ID = "areaId"; // 区域id
    public static final String KEY_AREA_INFO = "areaInfo"; // 区域名称
    public static final String KEY_SCHOOL_SEGMENTATION = "schoolSegmentation";
    public static final String KEY_SCHOOL_TYPE = "schoolType";
    public static final String KEY_SCHOOL_INFO = "schoolInfo";
    public static final String KEY_SCHOOL_ID = "schoolId"; // 学校id
    public static final String KEY_SCHOOL_NAME = "schoolName"; // 学校名称
    public static final String KEY_AUTH_CODE = "authCode";
    public static final String KEY_INVITE_CODE = "InviteCode";
    public static final String KEY_STUDENT_LEVEL_INFO = "studentLevelInfo"; // 学生等级信息
    public static final String KEY_IS_FROM_VIP = "isFromVip"; // 是否来自于会员页
    /**
     * AboutUsActivity sets this boolean extra to true on the intent that opens MainActivity in
     * exitToMain.
     */
    public static final String KEY_EXIT_APP = "exitApp"; // 退出应用标识
    public static final String KEY_NEED_AUTH = "needAuth";

    /* 其它 */
    public static final String JPG_SUFFIX = ".jpg";
    public static final String KEY_TEST_IMAGES_URL = "testImagesUrl";
    public static final String KEY_PAGE_TYPE = "pageType"; // 页面类型
    public static final String KEY_DOWNLOAD_URL = "downloadUrl"; // 下载地址
    public static final String KEY_KNOWLEDGE_ID = "knowledgeID"; // 知识点id
    public static final String KEY_KNOWLEDGE_TEXT = "knowledgeText"; // 知识点名称
    public static final String KEY_SUBJECT_ID = "subjectId"; // 科目id
    public static final String KEY_TEST_ID = "testId"; // 测试id
    public static final String KEY_TEST_NAME = "testName"; // 测试名称
    public static final String KEY_TEST_TIME = "testTime"; // 测试时间

    /* 图片裁剪相关 */
    public static final String KEY_CROP_PIC_SRC_PATH = "cropPicSrcPath"; // 图片裁剪 源文件Path
    public static final String KEY_CROP_PIC_SRC_URI = "cropPicSrcURI"; // 图片裁剪 源文件URI
    public static final String KEY_CROP_PIC_SAVE_PATH = "cropPicSavePath"; // 图片裁剪保存路径

    /* 作业相关常量 */
    public static final String KEY_JOBS = "jobs";
    public static final String KEY_JOB = "job";
    public static final String KEY_HAS_NEW_JOB = "hasNewJob";
    public static final String KEY_IS_FROM_ANSWER = "isFromAnswer";
    public static final String KEY_QUESTION_ID = "questionID"; // 题目id
    public static final String KEY_HOMEWORK_ID = "homeWorkID"; // 作业id
    public static final String KEY_NUM = "num";
    public static final String KEY_IMAGE_ANSWER_URL = "imageAnswerUrl"; // 答案图片Url
    public static final String KEY_UPLOAD_ANSWER = "uploadAnswer";
    public static final String KEY_TOPICS = "topics";
    public static final String KEY_TOPIC = "topic"; // 题目
    public static final String KEY_PDF_URL = "pdfURL"; // pdf地址
    public static final String KEY_QUESTIONS = "questions"; // 题目
    public static final String KEY_PAGE_NUM = "pageNum"; // 页码
    public static final String KEY_DAY_QUESTION = "dayQuestion"; // 每日一题
    public static final String KEY_START_TIME = "startTime"; // 开始时间
    public static final String KEY_END_TIME = "endTime"; // 结束时间

    /* 错题本相关常量 */
    public static final String KEY_ALL_RIGHT_TAG = "allRightTag"; // 全对标识
    public static final String KEY_QUESTION_IDS = "questionIds";
    public static final String KEY_CTB_ID = "ctbId"; // 错题本id
    public static final String KEY_CTB_NUM = "ctbNum"; // 错题本编号
    public static final String KEY_CTB_NAME = "ctbName"; // 错题本名称
    /**
     * Passed to ADDCTNotesActivity and sent back unchanged in its result intent.
     */
    public static final String KEY_CT_POSITION = "ctPosition"; // 错题位置
    public static final String KEY_CT_ID = "ctId"; // 错题id
    /**
     * Comes in as an int to preselect a reason and goes back as an Integer holding the chosen
     * reason's id; the reader's default is -1.
     */
    public static final String KEY_ERROR_REASON_ID = "errorReasonId"; // 错因id
    public static final String KEY_ERROR_REASON = "errorReason"; // 错因
    /**
     * Pre-fills the note field on the way in and carries the trimmed note on the way out.
     */
    public static final String KEY_ERROR_SUMMARY = "errorSummary"; // 笔记

    public static final String KEY_EXERCISE_ID = "exerciseId";
    public static final String KEY_EXERCISE_NAME = "exerciseName";
    public static final String KEY_EXERCISE_PAGE_NUM = "exercisePageNum";
    public static final String KEY_IS_FROM_PRINT = "isFromPrint";
    public static final String KEY_MATERIALS_PAGE_TITLE = "materialsPageTitle";
    public static final String KEY_MATERIALS_PAGE_URL = "materialsPageUrl";

    public static final String KEY_ORDER_DETAIL = "orderDetail"; // 订单详情
    public static final String KEY_ORDER_NUM = "orderNum"; // 订单编号
    public static final String KEY_ORDER_PRICE = "orderPrice"; // 订单价格
    public static final String KEY_PAY_RESULT = "payResult"; // 支付结果
    public static final String KEY_CORRECT_TYPE = "correctType"; // 批改类型
    public static final String KEY_CORRECT_RECORD = "correctRecord"; // 批改记录

    public static final String KEY_SUBJECT_JOB_COUNT = "subjectJobCount";
    public static final String KEY_ASCORE = "ascore";
    public static final String KEY_TIPS = "tips"; // 提示
    public static final String KEY_TSCORE = "tscore";

    /**
     * CODE_1C, CODE_1D and CODE_1B all equal 1. Other pairs also share a value: CODE_2 and
     * CODE_2B, CODE_16 and CODE_16B, CODE_0 and CODE_0B_2. Such constants cannot be told apart at
     * run time, and putting two of them as cases in one switch is a duplicate-label compile error.
     */
    public static final int CODE_1C = 1;

    public static final int CODE_1D = 1;
    public static final int CODE_101 = 101;
    public static final String KEY_OUTPUT_PATH = "outputPath";
    public static final String KEY_BAR_CODE = "barCode"; // 条码
    public static final String KEY_TEST_TAG = "testTag";

    public static final String KEY_LOGIN_CODE = "loginCode";
    public static final String KEY_PASSWORD = "password";

    /* 关于友盟 */
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    /* 关于极光 */
    public static final String KEY_JPUSH_EXAMPLE = "JPUSH_EXAMPLE";
    public static final String KEY_JPUSH_EXAMPLE_DAYS = "JPUSH_EXAMPLE_DAYS";
    public static final String KEY_PREFS_START_TIME = "PREFS_START_TIME";
    public static final String KEY_PREFS_END_TIME = "PREFS_END_TIME";
    public static final String KEY_JPUSH_APPKEY = "JPUSH_APPKEY";

    /* 用来存储SharedPreferences的key */
    public static final String KEY_IS_FIRST_ENTER_ICODE = "isFirstEnterForICode";
    /**
     * These keys are stored through PreferenceUtil. KEY_IS_FIRST_ENTER_ICODE, above, is read with
     * a default of true in EDUApplication and set to false after the first-launch cleanup
     * succeeds.
     */
    public static final String KEY_IS_FIRST_UPLOAD_CT = "isFirstUploadCt"; // 是否第一次添加错题
    public static final String KEY_IS_FIRST_UPLOAD_TEST = "isFirstUploadTest"; // 是否第一次添加试卷
    public static final String KEY_IS_FIRST_ADD_TEST_PIC = "isFirstAddTestPic";
    public static final String KEY_IS_FIRST_CORRECT = "isFirstCorrect"; // 是否是第一次批改
    public static final String KEY_PREVIEW_SCHOOL_ID = "previewSchoolId";
    public static final String KEY_PREVIEW_SCHOOL_NAME = "previewSchoolName";
    public static final String KEY_IS_FIRST_SCAN_EXERCISE_BCODE = "isFirstScanExerciseBCode";
    public static final String KEY_IF_KEEP_BLANK = "ifKeepBlank"; // 是否保留空白
    public static final String KEY_IF_JUST_PRINT_STEM = "ifJustPrintStem"; // 是否仅打印题干

    /**
     * Each name only repeats its own value, for example CODE_MINUS_2 is -2, so the name does not
     * tell what a code means; check the code that compares against it before reusing one.
     */
    public static final int CODE_1000 = 1000;
    public static final int CODE_MINUS_2 = -2;
    public static final int CODE_MINUS_1 = -1;
    public static final int CODE_0 = 0;
    public static final int CODE_1B = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_2B = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_71 = 71;
    public static final int CODE_8 = 8;
    public static final int CODE_81 = 81;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_131 = 131;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_16B = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_20 = 20;
    public static final int CODE_31 = 31;
    public static final int CODE_600 = 600;
    public static final int CODE_6001 = 6001;
    public static final int CODE_6002 = 6002;
    public static final int CODE_6003 = 6003;
    public static final int CODE_6004 = 6004;
    public static final int CODE_6005 = 6005;
    public static final int CODE_6006 = 6006;
    public static final int CODE_6007 = 6007;
    public static final int CODE_6008 = 6008;
    public static final int CODE_6011 = 6011;

    /* JPush */
    public static final String KEY_JPUSH_ALIAS = "jPush_alias";

    /* 保存学生头像的文件名 */
    public static final String USER_LOGO_FILE_NAME = "userLogo.jpg";

    /**
     * Action of the broadcast that AboutUsActivity sends from exitToMain; only receivers
     * registered for this exact string get it.
     */
    public static final String ACTION_EXIT = "action.exit";

    /**
     * Evaluated once at class initialization, and every path below is built from it, so a later
     * change in the storage location is not picked up.
     */
    public static final String CTB_STUDENT_DIR = Environment.getExternalStorageDirectory() + File.separator + "CTB_STUDENT";
    public static final String TEMP_IMAGE_PATH = CTB_STUDENT_DIR + File.separator + "temp/temp.jpg";
    public static final String LOGO_DIR = CTB_STUDENT_DIR + File.separator + "logo";
    /**
     * One fixed file name, so anything written here replaces the previous file.
     */
    public static final String UPDATE_APK_PATH = CTB_STUDENT_DIR + File.separator + "update" + File.separator + "CTB_2.0.apk";
    /**
     * The date is formatted once, when the class loads. If the process starts on one day and the
     * PDF is written the next, the file still carries the first day's date, and every PDF from
     * that process gets the same name.
     */
    public static final String PDF_PATH = CTB_STUDENT_DIR + File.separator + "ctb_" + DateUtil.formatAsDate(new Date()) + ".pdf";
    public static final String ANSWER_DIR = CTB_STUDENT_DIR + File.separator + "answer";
    public static final String UPLOAD_CTB_DIR = CTB_STUDENT_DIR + File.separator + "uploadCtb";
    public static final String UPLOAD_TEST_DIR = CTB_STUDENT_DIR + File.separator + "uploadTest";
    public static final String CORRECT_DIR = CTB_STUDENT_DIR + File.separator + "correct";

    public static final int CODE_0B_2 = 0;
    /**
     * This is only a prefix: a contact number has to be appended after the uin parameter to form
     * the full address.
     */
    public static final String QQ_CHAT_URL_PREFIX = "mqqwpa://im/chat?chat_type=wpa&uin=";
}
