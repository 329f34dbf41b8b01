/*
 * Shows a tree as a flat ListView: TreeBuilder turns the items into allNodes in depth-first order,
 * and visibleNodes holds just the rows currently shown. A row click toggles that node, rebuilds
 * visibleNodes from allNodes, notifies the list and then calls the optional listener. Subclasses
 * build each row view, and getView indents it by tree level.
 */
package com.zaltatro.ctb.uilib.xlistview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zaltatro.ctb.uilib.xlistview.adapter.tree.TreeNode;

import java.util.List;

public abstract class BaseTreeAdapter<T>
  extends BaseAdapter
{
  protected Context context;
  protected LayoutInflater inflater;
  /**
   * Built once in the constructor; toggling changes only the expanded flags on these nodes.
   */
  protected List<TreeNode> allNodes;
  /**
   * List positions index into this list, and it is replaced on every toggle.
   */
  protected List<TreeNode> visibleNodes;
  private OnNodeClickListener itemClickListener;
  
  public void setItemClickListener(OnNodeClickListener paramOnNodeClickListener)
  {
    itemClickListener = paramOnNodeClickListener;
  }
  
  /**
   * Sets its own item click listener on the list view, replacing any other. expandLevel is the
   * expand level passed to TreeBuilder.
   */
  public BaseTreeAdapter(ListView paramListView, Context paramContext, List<T> paramList, int expandLevel)
    throws IllegalArgumentException, IllegalAccessException
  {
    context = paramContext;
    allNodes = TreeBuilder.buildTree(paramList, expandLevel);
    visibleNodes = TreeBuilder.getExpandedNodes(allNodes);
    inflater = LayoutInflater.from(paramContext);
    paramListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
      {
        // The toggle runs first, so the listener receives whatever node sits at that position in
        // the rebuilt list.
        BaseTreeAdapter.this.toggleNode(paramInt);
        if (itemClickListener != null) {
          itemClickListener.onClick(visibleNodes.get(paramInt), paramInt);
        }
      }
    });
  }
  
  public void toggleNode(int paramInt)
  {
    TreeNode localTreeNode = visibleNodes.get(paramInt);
    // Leaves have nothing to expand, so a click on one changes nothing here but still reaches the
    // listener.
    if ((localTreeNode == null) || (localTreeNode.isLeaf())) {
      return;
    }
    localTreeNode.setExpanded(!localTreeNode.isExpanded());
    visibleNodes = TreeBuilder.getExpandedNodes(allNodes);
    notifyDataSetChanged();
  }
  
  public abstract View getItemView(TreeNode paramTreeNode, int paramInt, View paramView, ViewGroup paramViewGroup);
  
  public int getCount()
  {
    return visibleNodes.size();
  }
  
  public Object getItem(int paramInt)
  {
    return visibleNodes.get(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    // Positions serve as ids, so a node's id changes when rows above it expand or collapse.
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    TreeNode localTreeNode = visibleNodes.get(paramInt);
    View localView = getItemView(localTreeNode, paramInt, paramView, paramViewGroup);
    // Indent the row by its tree level
    int level = localTreeNode.getLevel();
    int padding = 3;
    // Padding is in pixels: level 2 gives 60 px on the left and 3 px on the other sides, replacing
    // any padding set by getItemView.
    int indent = level * 30;
    localView.setPadding(indent, padding, padding, padding);
    return localView;
  }
  
  public static abstract interface OnNodeClickListener
  {
    public abstract void onClick(TreeNode paramTreeNode, int paramInt);
  }
}
