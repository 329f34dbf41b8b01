/*
 * Checks the chapter tree in two ways. TreeBuilder.buildTree turns a flat, unordered list of
 * annotated Chapter rows into nodes ordered parent before children, each with its depth. A
 * BaseTreeAdapter bound to a ListView then shows only the top-level rows until a click expands
 * one, and a second click collapses it again. NodeId, ParentId and NodeLabel mark which fields
 * give the node id, its parent and its name.
 */
package com.zaltatro.ctb.uilib.xlistview.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.ctb.uilib.res.IconRes;
import com.zaltatro.ctb.uilib.xlistview.adapter.tree.NodeId;
import com.zaltatro.ctb.uilib.xlistview.adapter.tree.NodeLabel;
import com.zaltatro.ctb.uilib.xlistview.adapter.tree.ParentId;
import com.zaltatro.ctb.uilib.xlistview.adapter.tree.TreeNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TreeBuilderTest {

    /** Shaped like ChapterPresenter.ChapterItem, the rows of the exercise chapter screen. */
    static class Chapter {
        @NodeId
        private int chapterId;
        /**
         * In the data below, a parent id of 0 marks a top-level chapter, since no row has id 0.
         */
        @ParentId
        private int parentChapterId;
        @NodeLabel
        private String chapterName;

        Chapter(int id, String name, int parentId) {
            chapterId = id;
            chapterName = name;
            parentChapterId = parentId;
        }
    }

    private TreeNode clicked;

    @Test
    public void buildsTheChapterTreeAndExpandsAChapterOnClick() throws Exception {
        // A section may come before its chapter.
        List<Chapter> chapters = Arrays.asList(new Chapter(5, "2.1", 4), new Chapter(1, "第一章", 0),
                new Chapter(2, "1.1", 1), new Chapter(4, "第二章", 0), new Chapter(3, "1.2", 1));

        // Built with level 1, the list holds all five nodes in tree order, and 2.1 moves under 第二章
        // although it came first in the input.
        List<TreeNode> all = TreeBuilder.buildTree(chapters, 1);
        assertEquals(Arrays.asList("第一章", "1.1", "1.2", "第二章", "2.1"), names(all));
        // Depth counts from 0 at a root, so each section sits at 1.
        assertEquals(Arrays.asList(0, 1, 1, 0, 1), levels(all));

        // The chapter screen builds with level 0: only the chapters show, collapsed.
        Context context = RuntimeEnvironment.getApplication();
        ListView listView = new ListView(context);
        // The subclass only has to supply getItemView, and here each row is a plain TextView
        // showing the node's name.
        BaseTreeAdapter<Chapter> adapter = new BaseTreeAdapter<Chapter>(listView, context, chapters, 0) {
            @Override
            public View getItemView(TreeNode node, int position, View convertView, ViewGroup parent) {
                TextView view = new TextView(context);
                view.setText(node.getName());
                return view;
            }
        };
        listView.setAdapter(adapter);
        // The adapter was given the ListView in its constructor, so performItemClick below reaches
        // the adapter and through it this listener.
        adapter.setItemClickListener(new BaseTreeAdapter.OnNodeClickListener() {
            @Override
            public void onClick(TreeNode node, int position) {
                clicked = node;
            }
        });
        assertEquals(Arrays.asList("第一章", "第二章"), rows(adapter));
        // A collapsed node that has children shows icon_collapse.
        assertEquals(IconRes.icon_collapse, ((TreeNode) adapter.getItem(0)).getIconRes());

        // Clicking position 0 expands the first chapter in place, inserting its two sections right
        // after it and before the second chapter.
        listView.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("第一章", "1.1", "1.2", "第二章"), rows(adapter));
        // The listener receives the clicked node itself, whose id is 1 and whose icon has turned
        // to icon_expend.
        assertEquals(1, clicked.getId());
        assertEquals(IconRes.icon_expend, clicked.getIconRes());
        // Row 1 is now section 1.1, a leaf, which shows icon_no_child.
        assertEquals(IconRes.icon_no_child, ((TreeNode) adapter.getItem(1)).getIconRes());

        // A second click on the same row collapses it and restores the two-row list.
        listView.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("第一章", "第二章"), rows(adapter));
    }

    private static List<String> names(List<TreeNode> nodes) {
        List<String> names = new ArrayList<String>();
        for (TreeNode node : nodes) {
            names.add(node.getName());
        }
        return names;
    }

    private static List<Integer> levels(List<TreeNode> nodes) {
        List<Integer> levels = new ArrayList<Integer>();
        for (TreeNode node : nodes) {
            levels.add(node.getLevel());
        }
        return levels;
    }

    /**
     * Unlike names and levels, which read the built list, this reads what the adapter currently
     * shows through getCount and getItem.
     */
    private static List<String> rows(BaseTreeAdapter<?> adapter) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(((TreeNode) adapter.getItem(i)).getName());
        }
        return rows;
    }
}
