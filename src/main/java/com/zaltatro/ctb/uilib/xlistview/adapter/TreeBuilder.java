/*
 * Builds tree rows from plain objects by reading fields marked with NodeId, ParentId and NodeLabel
 * through reflection. collectNodes makes one TreeNode per item and links each pair whose ids
 * match, and filterVisible keeps the nodes for which isRoot holds. appendNode walks each of those
 * depth-first, so every node precedes its subtree in the list from buildTree. getExpandedNodes
 * later filters that list to the rows to show and resets each kept node's icon from its current
 * state.
 */
package com.zaltatro.ctb.uilib.xlistview.adapter;

import com.zaltatro.ctb.uilib.res.IconRes;
import com.zaltatro.ctb.uilib.xlistview.adapter.tree.NodeId;
import com.zaltatro.ctb.uilib.xlistview.adapter.tree.NodeLabel;
import com.zaltatro.ctb.uilib.xlistview.adapter.tree.ParentId;
import com.zaltatro.ctb.uilib.xlistview.adapter.tree.TreeNode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TreeBuilder
{
  // Reads the annotated id, parent id and label fields of each item and links parents with children
  private static <T> List<TreeNode> collectNodes(List<T> items)
    throws IllegalArgumentException, IllegalAccessException
  {
    List nodes = new ArrayList();
    Iterator localIterator = items.iterator();
    while (localIterator.hasNext())
    {
      Object item = localIterator.next();
      // getDeclaredFields returns only the item class's own fields, so annotated fields declared
      // in a superclass are not read.
      Field[] fields = item.getClass().getDeclaredFields();
      int fieldCount = fields.length;
      String label = null;
      // Missing annotations leave the id and parent id at -1 and the label null.
      int parentId = -1;
      int nodeId = -1;
      for (int k = 0; k < fieldCount; k++)
      {
        Field field = fields[k];
        if (field.getAnnotation(NodeId.class) != null)
        {
          field.setAccessible(true);
          // getInt needs an integer-compatible field or throws IllegalArgumentException; likewise
          // the label field must hold a String or the cast below throws.
          nodeId = field.getInt(item);
        }
        if (field.getAnnotation(ParentId.class) != null)
        {
          field.setAccessible(true);
          parentId = field.getInt(item);
        }
        if (field.getAnnotation(NodeLabel.class) != null)
        {
          field.setAccessible(true);
          label = (String)field.get(item);
        }
        if ((nodeId != -1) && (parentId != -1) && (label != null)) {
          break;
        }
      }
      nodes.add(new TreeNode(nodeId, parentId, label));
    }
    // Each pair is compared once and linked in whichever direction matches, so every children list
    // keeps input order; duplicate ids make a node a child of every node with that id, while its
    // parent link keeps the last match.
    for (int i = 0; i < nodes.size(); i++)
    {
      TreeNode node = (TreeNode)nodes.get(i);
      for (int i1 = i + 1; i1 < nodes.size(); i1++)
      {
        TreeNode other = (TreeNode)nodes.get(i1);
        if (other.getParentId() == node.getId())
        {
          node.getChildren().add(other);
          other.setParent(node);
        }
        else if (other.getId() == node.getParentId())
        {
          other.getChildren().add(node);
          node.setParent(other);
        }
      }
    }
    Iterator localIterator1 = nodes.iterator();
    while (localIterator1.hasNext()) {
      // These icons reflect the expanded state before appendNode runs; getExpandedNodes sets them
      // again.
      setIcon((TreeNode)localIterator1.next());
    }
    return nodes;
  }
  
  private static List<TreeNode> filterVisible(List<TreeNode> paramList)
  {
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      TreeNode localTreeNode = (TreeNode)localIterator.next();
      // Kept nodes stay in input order, and each one seeds a separate depth-first walk in
      // buildTree.
      if (localTreeNode.isRoot()) {
        localArrayList.add(localTreeNode);
      }
    }
    return localArrayList;
  }
  
  // Adds the node and its subtree; nodes up to the given level are expanded
  private static void appendNode(List<TreeNode> paramList, TreeNode paramTreeNode, int expandLevel, int depth)
  {
    paramList.add(paramTreeNode);
    // depth starts at 1 for roots. With an expand level of 2, roots and their children are
    // expanded, and deeper nodes keep their current state.
    if (expandLevel >= depth) {
      paramTreeNode.setExpanded(true);
    }
    if (paramTreeNode.isLeaf()) {
      return;
    }
    // Recursion depth grows with tree depth, and children are visited in their list order.
    for (int i = 0; i < paramTreeNode.getChildren().size(); i++) {
      appendNode(paramList, paramTreeNode.getChildren().get(i), expandLevel, depth + 1);
    }
  }
  
  private static void setIcon(TreeNode paramTreeNode)
  {
    // Expanded parents get icon_expend, collapsed parents icon_collapse, and nodes without
    // children icon_no_child.
    if ((paramTreeNode.getChildren().size() > 0) && (paramTreeNode.isExpanded()))
    {
      paramTreeNode.setIcon(IconRes.icon_expend);
      return;
    }
    if ((paramTreeNode.getChildren().size() > 0) && (!paramTreeNode.isExpanded()))
    {
      paramTreeNode.setIcon(IconRes.icon_collapse);
      return;
    }
    paramTreeNode.setIcon(IconRes.icon_no_child);
  }
  
  public static <T> List<TreeNode> buildTree(List<T> items, int expandLevel)
    throws IllegalArgumentException, IllegalAccessException
  {
    ArrayList localArrayList = new ArrayList();
    List localList = filterVisible(collectNodes(items));
    Iterator localIterator = localList.iterator();
    while (localIterator.hasNext())
    {
      TreeNode localTreeNode = (TreeNode)localIterator.next();
      // Nodes not reachable from a kept root never enter the result.
      appendNode(localArrayList, localTreeNode, expandLevel, 1);
    }
    return localArrayList;
  }
  
  public static List<TreeNode> getExpandedNodes(List<TreeNode> paramList)
  {
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      TreeNode localTreeNode = (TreeNode)localIterator.next();
      // Relies on the depth-first order from buildTree; kept nodes stay in that order and get a
      // fresh icon.
      if ((localTreeNode.isRoot()) || (localTreeNode.isParentExpanded()))
      {
        setIcon(localTreeNode);
        localArrayList.add(localTreeNode);
      }
    }
    return localArrayList;
  }
}
