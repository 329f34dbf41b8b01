package com.zaltatro.ctb.uilib.res;

import com.zaltatro.ctb.uilib.R;

/**
 * Icons of the tree rows: expanded, collapsed, and none (-1) for a node without children.
 */
public class IconRes {

    public static final int icon_expend = R.drawable.icon_tree_expand;

    public static final int icon_collapse = R.drawable.icon_tree_collapse;

    public static final int icon_no_child = -1;
}
