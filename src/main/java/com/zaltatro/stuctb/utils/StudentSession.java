/*
 * Keeps the logged-in student in memory and as the row of a database table, with login code and
 * password kept separately in preferences through PreferenceUtil. getInstance lazily creates the
 * shared instance together with the database config that the other methods pass to x.getDb.
 * getStudent reads memory first and falls back to the first stored row, setStudent replaces the
 * stored row, and logout clears memory, image caches and the table. isLoggedIn derives its answer
 * from the stored student's token.
 */
package com.zaltatro.stuctb.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zaltatro.ctb.networks.responses.bean.Student;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 登录用户的session
 */
public class StudentSession {
    private boolean loggedIn;
    private Student student;
    private static StudentSession instance;

    public static final String DB_NAME = "CTB";
    private static DbManager.DaoConfig daoConfig;

    private StudentSession(){
    }

    public static StudentSession getInstance(){
        if(instance == null){
            // The config is built only when the first instance is created. When the database
            // version changes, the listener drops the Student table, so stored students are
            // discarded rather than migrated.
            daoConfig = new DbManager.DaoConfig()
                    .setDbDir(x.app().getDir("databases", Context.MODE_PRIVATE))
                    .setDbName(DB_NAME)
                    .setDbVersion(5)
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                            try {
                                db.dropTable(Student.class);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }
                    });

            instance = new StudentSession();
        }

        return instance;
    }

    /**
     * Sets the flag to true when a student with a non-empty token is found, but never sets it back
     * to false; only logout clears it.
     */
    public boolean isLoggedIn(){
        Student student = getStudent();
        if(student != null && !TextUtils.isEmpty(student.getToken())){
            setLoggedIn(true);
        }
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn){
        this.loggedIn = loggedIn;
    }

    public void setLoginCode(String loginCode){
        PreferenceUtil.put("loginCode", loginCode);
    }

    /**
     * Returns an empty string when nothing was saved. logout does not remove these preference
     * entries.
     */
    public String getLoginCode(){
        return (String)PreferenceUtil.get("loginCode", "");
    }

    public void setPassword(String password){
        PreferenceUtil.put("password", password);
    }

    public String getPassword(){
        return (String)PreferenceUtil.get("password", "");
    }

    /**
     * With no student, logout runs and -1 is returned. Otherwise the id comes from the field that
     * getStudent has just filled.
     */
    public int getStudentId(){
        if(getStudent() == null){
            logout();
            return -1;
        }
        return student.getId();
    }

    public void setStudent(Student student){
        this.student = student;
        if(student != null){
            LogUtil.d(student.toString());
        }
        else{
            LogUtil.d("logined student is null !");
        }

        try {
            // 初始化数据库操作类
            DbManager db = x.getDb(daoConfig);
            // Deleting every row before saving leaves only the new student in the table. Errors
            // are logged and swallowed, so the in-memory student stays set even if the write
            // fails.
            db.delete(Student.class);
            // 存一个实体
            db.save(student);
        } catch (Throwable ex) {
            LogUtil.e(ex.getLocalizedMessage() + "");
            ex.printStackTrace();
        }
    }

    public Student getStudent(){
        if(student == null){
            try {
                // 初始化数据库操作类
                DbManager db = x.getDb(daoConfig);
                // The row found here is cached in the field, so later calls skip the database
                // until logout clears it.
                student = db.findFirst(Student.class);
            } catch (DbException e) {
                e.printStackTrace();
                LogUtil.e(e.getLocalizedMessage());
            }
        }
        if(student != null){
            LogUtil.d(student.toString());
        }
        else{
            LogUtil.d("logined student is null !");
        }
        return student;
    }

    public void logout(){
        loggedIn = false;
        student = null;
        //清除下内存
        x.image().clearMemCache();
        //清除下已缓存的图片
        x.image().clearCacheFiles();

        // 初始化数据库操作类
        DbManager db = x.getDb(daoConfig);
        try {
            // A delete failure is only printed, and the in-memory state has already been cleared
            // by then.
            db.delete(Student.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
