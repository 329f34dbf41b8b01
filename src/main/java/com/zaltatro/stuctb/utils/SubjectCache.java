/*
 * Caches the subject list in memory and in the Subject table of the same "CTB" database file that
 * StudentSession uses. saveSubjects sorts the list and replaces both copies. getSubjects reads the
 * database only when the in-memory list is null. findSubjectById searches the list that
 * getSubjects returns.
 */
package com.zaltatro.stuctb.utils;

import android.content.Context;

import com.zaltatro.ctb.networks.responses.bean.Subject;

import java.util.Collections;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 科目的缓存，保存在内存和数据库中
 */
public class SubjectCache {
    private List<Subject> subjects;
    private static SubjectCache instance;

    public static final String DB_NAME = "CTB";
    private static DbManager.DaoConfig daoConfig;

    private SubjectCache(){
    }

    public static SubjectCache getInstance(){
        if(instance == null){
            // Unlike the config in StudentSession, this one sets no upgrade listener.
            daoConfig = new DbManager.DaoConfig()
                    .setDbDir(x.app().getDir("databases", Context.MODE_PRIVATE))
                    .setDbName(DB_NAME)
                    .setDbVersion(5);
            instance = new SubjectCache();
        }

        return instance;
    }

    public void saveSubjects(List<Subject> subjects){
        // The list is kept by reference and then sorted in place by Subject's natural order, so
        // the caller's own list becomes sorted too.
        this.subjects = subjects;

        if(this.subjects != null){
            for(Subject subject : this.subjects){
                LogUtil.d(subject.toString());
            }
        }
        else{
            LogUtil.d("subjects is null when save it!");
        }

        if(this.subjects != null){
            Collections.sort(this.subjects);
        }

        try {
            // 初始化数据库操作类
            DbManager db = x.getDb(daoConfig);
            // Removing all stored subjects first makes the table hold only the latest list. Errors
            // are logged and swallowed, leaving the in-memory list updated.
            db.delete(Subject.class);
            // 存科目列表
            db.save(subjects);
        } catch (Throwable ex) {
            LogUtil.e(ex.getLocalizedMessage() + "");
            ex.printStackTrace();
        }
    }

    public List<Subject> getSubjects(){
        // Only a null field triggers a database read; an empty list already in memory is returned
        // as is.
        if(subjects == null) {
            try {
                // 初始化数据库操作类
                DbManager db = x.getDb(daoConfig);
                subjects = db.findAll(Subject.class);
            } catch (DbException e) {
                e.printStackTrace();
                LogUtil.e(e.getLocalizedMessage());
            }
        }
        if(subjects != null){
            for(Subject subject : subjects){
                LogUtil.d(subject.toString());
            }
        }
        else{
            LogUtil.d("subjects is null!");
        }
        return subjects;
    }

    public Subject findSubjectById(int id){
        // An empty list calls getSubjects again, but that only reloads when the field is null.
        if(subjects == null || subjects.size() < 1) {
            subjects = getSubjects();
        }
        if(subjects != null && subjects.size() > 0){
            for(Subject subject : subjects){
                // This is a linear search that returns the first subject with a matching id, or
                // null when none matches.
                if(subject.getSubjectId() == id){
                    return subject;
                }
            }
        }
        return null;
    }
}
