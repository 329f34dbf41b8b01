/*
 * Shows the chapters of one exercise book as a tree and asks the server for a printable PDF of the
 * chapter the student taps. The exerciseId field, set through setExerciseId, feeds both the
 * chapter request made from initData and the print request, and stays 0 if it is never set. The
 * presenter is built with this fragment as its view, and the ChapterView callbacks below receive
 * its answers. The chapter list builds the adapter, whose click listener records
 * selectedChapterNode, and the print button needs that node. A non-empty PDF URL opens
 * PrintReviewActivity, and an empty one is handled as a failure.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.xlistview.adapter.BaseTreeAdapter;
import com.zaltatro.ctb.uilib.xlistview.adapter.tree.TreeNode;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.PrintReviewActivity;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.activity.view.ChapterView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.ChapterPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_print_ctb_by_exercise_chapter)
public class PrintByExerciseChapterFragment extends BaseFragment implements ChapterView{

    @ViewInject(R.id.chapterListView)
    private ListView chapterListView;

    private int exerciseId;
    /**
     * Null until a node is tapped; after that it keeps the last tapped node, whatever level it
     * sits at.
     */
    private TreeNode selectedChapterNode;
    private ChapterPresenter presenter;

    /**
     * Stays null until a chapter list arrives and the adapter is built without an exception.
     */
    private BaseTreeAdapter chapterAdapter;

    @Override
    public BasePresenter createPresenter() {
        // Kept in a field as well as returned, because this fragment calls the typed presenter's
        // load and print methods.
        presenter = new ChapterPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        requestChapters();
    }

    private void requestChapters() {
        Student student = StudentSession.getInstance().getStudent();
        // Without a student or token the list is simply not requested: there is no toast and no
        // logout, and the tree stays empty.
        if(null == student || TextUtils.isEmpty(student.getToken())) {
            return;
        }

        presenter.loadWorkBookChapters(student.getId(), student.getClassid(), exerciseId, student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_knowledge);
    }

    @Event(value = R.id.printPreviewBtn, type = View.OnClickListener.class)
    private void printPreviewClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        // Here a missing login ends the session, tells the user and closes the host activity,
        // unlike the silent return in requestChapters.
        if(null == student || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            getActivity().finish();
            return;
        }

        if(selectedChapterNode == null) {
            UiUtils.showToastRes(R.string.tip_no_selected_chapter);
            return;
        }

        presenter.printWorkBookByChapter(student.getId(), student.getClassid(), exerciseId,
                selectedChapterNode.getId(), student.getToken());
        // The dialog is closed by onPrintChapterSuccess or onPrintChapterFail, whichever one
        // answers the request.
        loadingDialog.show(context, getString(R.string.tip_ctb_producing));

        // The analytics event label names the book; for example, exerciseId 12 gives "exercise id
        // : 12".
        MobclickAgent.onEvent(context, "print_exercise_chapter", "exercise id : " + exerciseId);
    }

    @Override
    public void onGetChaptersSuccess(List<ChapterPresenter.ChapterItem> chapters) {
        // The adapter is built only once, so later chapter lists are ignored. The tree opens with
        // every chapter collapsed.
        if (chapterAdapter == null) {
            try {
                // If the constructor throws IllegalAccessException, the assignment never happens,
                // so chapterAdapter stays null and the next chapter list tries again.
                chapterAdapter = new ChapterListAdapter(chapterListView, context, chapters, 0);
                chapterListView.setAdapter(chapterAdapter);
                chapterAdapter.setItemClickListener(new BaseTreeAdapter.OnNodeClickListener() {
                    @Override
                    public void onClick(TreeNode node, int position) {
                        LogUtil.d("node name : " + node.getName());
                        // Every node the adapter reports becomes the selection, and the print
                        // request later sends its id.
                        selectedChapterNode = node;
                    }
                });

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetChaptersFail(int code, String message) {
        // An empty server message falls back to the generic list-failed text.
        if(TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_get_knowledge_list_failed);
        } else {
            UiUtils.showToast(message);
        }
    }

    @Override
    public void onPrintChapterSuccess(String pdfUrl, int num, int pageNum) {
        loadingDialog.dismiss();

        if(TextUtils.isEmpty(pdfUrl)) {
            LogUtil.d("on print ctb success, pdf Url is : "+ pdfUrl);
            // An empty or null URL becomes a failure with code -1 and no message, so the user sees
            // the generic print-failed toast.
            onPrintChapterFail(-1, "");
            return;
        }

        Intent intent = new Intent(context, PrintReviewActivity.class);
        // All three print fragments use these same three extra keys to hand the PDF to
        // PrintReviewActivity.
        intent.putExtra("pdfURL", pdfUrl);
        intent.putExtra("num", num);
        intent.putExtra("pageNum", pageNum);
        startActivity(intent);
    }

    @Override
    public void onPrintChapterFail(int code, String message) {
        loadingDialog.dismiss();

        if(TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(message);
        }
    }


    /**
     * xUtils injection fills it from the row layout, and it is stored in the row's tag so a
     * recycled row skips the lookup.
     */
    public final class ChapterViewHolder {
        @ViewInject(R.id.chapterNameText)
        public TextView chapterNameText;
    }

    class ChapterListAdapter extends BaseTreeAdapter {
        public ChapterListAdapter(ListView listView, Context context, List nodes,
                                  int defaultExpandLevel) throws IllegalArgumentException, IllegalAccessException {
            super(listView, context, nodes, defaultExpandLevel);
        }

        @Override
        public View getItemView(TreeNode node, int position, View convertView, ViewGroup parent) {
            ChapterViewHolder viewHolder;
            if (convertView == null) {
                // A new row has its holder injected once; a recycled row takes the holder back
                // from its tag.
                convertView = inflater.inflate(R.layout.item_list_chapter, null);
                viewHolder = new ChapterViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChapterViewHolder) convertView.getTag();
            }

            int iconRes = node.getIconRes();
            // A positive value is taken as a drawable resource id.
            if(iconRes > 0) {
                Drawable drawable = getResources().getDrawable(iconRes);
                if(drawable != null) {
                    // setCompoundDrawables draws with the drawable's own bounds, so without
                    // setting them to the intrinsic size the icon would have no size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    viewHolder.chapterNameText.setCompoundDrawables(drawable, null, null, null);
                }
            } else {
                // Clearing matters because a recycled row may still hold the previous node's icon.
                viewHolder.chapterNameText.setCompoundDrawables(null, null, null, null);
            }

            viewHolder.chapterNameText.setText(node.getName());
            return convertView;
        }
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }
}
