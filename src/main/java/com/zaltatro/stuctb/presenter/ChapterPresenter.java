/*
 * Loads a workbook's chapters for a tree list and requests a printout of one chapter. Chapter
 * replies are copied into ChapterItem nodes before the view gets them; each node's annotated
 * fields give its id, label and parent. Print replies hand the PDF link, count and page count to
 * the view. Both request methods add their call to the inherited requests collection, and
 * onEventMainThread tells the replies apart by type.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetWorkBookChapterResponse;
import com.zaltatro.ctb.networks.responses.PrintWorkBookCTBByChapterResponse;
import com.zaltatro.ctb.networks.responses.bean.Chapter;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.ctb.uilib.xlistview.adapter.tree.NodeId;
import com.zaltatro.ctb.uilib.xlistview.adapter.tree.NodeLabel;
import com.zaltatro.ctb.uilib.xlistview.adapter.tree.ParentId;
import com.zaltatro.stuctb.activity.view.ChapterView;

import java.util.ArrayList;
import java.util.List;

public class ChapterPresenter extends BasePresenter {
    private ChapterView view;

    public ChapterPresenter(ChapterView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        if (o instanceof GetWorkBookChapterResponse) {
            GetWorkBookChapterResponse response = (GetWorkBookChapterResponse) o;
            if (response.getRet() == 0) {
                List<ChapterItem> chapterItemList = new ArrayList<>();
                List<Chapter> datas = response.getDatas();
                // Each Chapter becomes one ChapterItem in the same list order, so a chapter with
                // id 5 and parent id 2 becomes a node whose parent id is 2.
                for (Chapter chapter : datas) {
                    chapterItemList.add(new ChapterItem(chapter.getId(), chapter.getName(), chapter.getParentId()));
                }
                // Empties the response's own chapter list after the copy, so the view only ever
                // sees the new ChapterItem list.
                datas.removeAll(datas);
                view.onGetChaptersSuccess(chapterItemList);
            } else {
                view.onGetChaptersFail(response.getRet(), response.getRetInfo());
            }
        } else if (o instanceof PrintWorkBookCTBByChapterResponse) {
            PrintWorkBookCTBByChapterResponse response = (PrintWorkBookCTBByChapterResponse) o;
            if (response.getRet() == 0) {
                view.onPrintChapterSuccess(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                view.onPrintChapterFail(response.getRet(), response.getRetInfo());
            }
        }
    }

    public void loadWorkBookChapters(int studentId, int classId, int workBookId, String token) {
        // The 1 before the token is a fixed argument sent with every chapter load.
        requests.add(StudentCTBService.getInstance().getWorkBookChapter(studentId, classId, workBookId, 1, token));
    }

    public void printWorkBookByChapter(int studentId, int classId, int workBookId, int chapterId, String token) {
        // The 0 before the token is fixed, and chapterId picks the single chapter to print.
        requests.add(PrintService.getInstance().printWorkBookCTBByChapter(studentId, classId, workBookId, chapterId, 0, token));
    }

    /**
     * Chapter node for the tree list, annotated with id, label and parent id.
     */
    public class ChapterItem extends Chapter {
        @NodeId
        private int chapterId;

        @ParentId
        private int parentChapterId;

        @NodeLabel
        private String chapterName;

        /**
         * The constructor fills only this class's annotated fields, not the inherited Chapter
         * ones.
         */
        public ChapterItem(int id, String name, int parentId) {
            this.chapterId = id;
            this.chapterName = name;
            this.parentChapterId = parentId;
        }
    }
}
