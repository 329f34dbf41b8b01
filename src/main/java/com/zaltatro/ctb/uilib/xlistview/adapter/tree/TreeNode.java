package com.zaltatro.ctb.uilib.xlistview.adapter.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the tree that TreeBuilder builds and BaseTreeAdapter shows as a list row.
 */
public class TreeNode {

    private int id;
    /**
     * Root nodes have no parent node; their parent id points at no node of the list.
     */
    private int parentId;
    private String name;
    private int iconRes;
    private boolean expanded;
    private TreeNode parent;
    private List<TreeNode> children = new ArrayList<TreeNode>();

    public TreeNode(int id, int parentId, String name) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Collapsing a node collapses its whole subtree too, so no row below it stays shown.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (!expanded) {
            for (TreeNode child : children) {
                child.setExpanded(false);
            }
        }
    }

    public TreeNode getParent() {
        return parent;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isParentExpanded() {
        return parent != null && parent.isExpanded();
    }

    /**
     * Roots are at level 0, their children at level 1 and so on.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}
