/*
 * Loads a page of jobs for a student and subject through CommonService and shows only some of them
 * on a view typed CTListPresenter. The reply arrives on the event bus; on ret 0 the list is
 * filtered before it reaches showJobs together with the response's verify tag.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetJobResponse;
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.stuctb.activity.view.CTListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.Cancelable;

public class JobPresenter extends BasePresenter {

    private CTListPresenter view;

    public JobPresenter(CTListPresenter view) {
        super(view);
        this.view = view;
    }
    /**
     * 获取作业
     * @param studentId
     * @param subjectId
     * @param testName
     * @param page
     * @param pageSize
     * @param token
     */
    public void loadJobs(int studentId , int subjectId , String testName , int page  , int pageSize , String token) {
        // The fixed values 2, 2 and 0 go with every job request. studentId is sent as the second
        // argument.
        Cancelable getJobRequest = CommonService.getInstance().getJob(2 ,  studentId  , 2, subjectId , testName , page , pageSize , 0, token);
        requests.add(getJobRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }


        if (object instanceof GetJobResponse) {
            GetJobResponse response = (GetJobResponse) object;
            // 返回成功
            if (response.getRet() == 0) {
                // The loop keeps a job only when its job type is 2 and its subject id equals the
                // response's subject id; for example, a type 2 job of subject 5 survives only in a
                // response whose subject id is 5.
                List<CTBWorkJob> list = response.getDatas();
                List<CTBWorkJob> jobList = new ArrayList<CTBWorkJob>();
                for(CTBWorkJob ctbWorkJob : list){
                    if(2  == ctbWorkJob.getJobType()
                            && response.getSubjectId() == ctbWorkJob.getSubjectId()) {
                        jobList.add(ctbWorkJob);
                    }
                }
                // The view gets the filtered list, which may be empty even when the page had
                // items.
                view.showJobs(response.getVerifyTag(), jobList);
            } else{
                view.onError(response.getRet(), response.getRetInfo());
            } 
        } 
    }

}
