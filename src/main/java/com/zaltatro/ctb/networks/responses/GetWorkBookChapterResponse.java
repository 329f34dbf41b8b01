/*
 * Carries, as a list in datas, the textbook chapters that match a question bank for photo-based
 * question answering.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Chapter;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 拍照答疑获取题库对应的课本章节的响应体
 */
@HttpResponse(parser = GetAreasResponse.class)
public class GetWorkBookChapterResponse extends BaseCTBResponse
{
    /**
     * This field has no initializer, so it stays null until it is set; check it before iterating.
     */
    private List<Chapter> datas;

    public void setDatas(List<Chapter> datas)
    {
        this.datas = datas;
    }

    public List<Chapter> getDatas()
    {
        return datas;
    }
}
