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

/**
 * Turns a flat list of annotated items into TreeNode objects and orders them depth first, with
 * each parent before its children.
 */
public class TreeBuilder
{
  // Reads the annotated id, parent id and label fields of each item and links parents with children
  private static <T> List<TreeNode> collectNodes(List<T> paramList)
    throws IllegalArgumentException, IllegalAccessException
  {
    List localList = new ArrayList();
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      Object localObject1 = localIterator.next();
      // Only fields declared on the item's own class are read, not inherited ones. Id fields must
      // be int.
      Field[] arrayOfField = localObject1.getClass().getDeclaredFields();
      int j = arrayOfField.length;
      String str = null;
      // -1 and null mark an annotation that was not found, and such values are kept in the node.
      int m = -1;
      int n = -1;
      for (int k = 0; k < j; k++)
      {
        Field localField = arrayOfField[k];
        if (localField.getAnnotation(NodeId.class) != null)
        {
          localField.setAccessible(true);
          n = localField.getInt(localObject1);
        }
        if (localField.getAnnotation(ParentId.class) != null)
        {
          localField.setAccessible(true);
          m = localField.getInt(localObject1);
        }
        if (localField.getAnnotation(NodeLabel.class) != null)
        {
          localField.setAccessible(true);
          str = (String)localField.get(localObject1);
        }
        if ((n != -1) && (m != -1) && (str != null)) {
          break;
        }
      }
      localList.add(new TreeNode(n, m, str));
    }
    // Every pair is compared once and linked in whichever direction matches, so input order does
    // not matter. With duplicate ids a node can become a child of several nodes and keeps the
    // parent linked last.
    for (int i = 0; i < localList.size(); i++)
    {
      TreeNode localTreeNode1 = (TreeNode)localList.get(i);
      for (int i1 = i + 1; i1 < localList.size(); i1++)
      {
        TreeNode localTreeNode2 = (TreeNode)localList.get(i1);
        if (localTreeNode2.getParentId() == localTreeNode1.getId())
        {
          localTreeNode1.getChildren().add(localTreeNode2);
          localTreeNode2.setParent(localTreeNode1);
        }
        else if (localTreeNode2.getId() == localTreeNode1.getParentId())
        {
          localTreeNode2.getChildren().add(localTreeNode1);
          localTreeNode1.setParent(localTreeNode2);
        }
      }
    }
    // Icons are set only after linking, so child counts are final.
    Iterator localIterator1 = localList.iterator();
    while (localIterator1.hasNext()) {
      setIcon((TreeNode)localIterator1.next());
    }
    return localList;
  }
  
  /**
   * Keeps only root nodes, and each one starts one subtree walk.
   */
  private static List<TreeNode> filterVisible(List<TreeNode> paramList)
  {
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      TreeNode localTreeNode = (TreeNode)localIterator.next();
      if (localTreeNode.isRoot()) {
        localArrayList.add(localTreeNode);
      }
    }
    return localArrayList;
  }
  
  // Adds the node and its subtree; nodes up to the given level are expanded
  private static void appendNode(List<TreeNode> paramList, TreeNode paramTreeNode, int paramInt1, int paramInt2)
  {
    paramList.add(paramTreeNode);
    // paramInt1 is the expand level and paramInt2 the depth, starting at 1 for roots. With level
    // 2, roots and their children are expanded, and deeper nodes keep their current state.
    if (paramInt1 >= paramInt2) {
      paramTreeNode.setExpanded(true);
    }
    if (paramTreeNode.isLeaf()) {
      return;
    }
    for (int i = 0; i < paramTreeNode.getChildren().size(); i++) {
      appendNode(paramList, (TreeNode)paramTreeNode.getChildren().get(i), paramInt1, paramInt2 + 1);
    }
  }
  
  private static void setIcon(TreeNode paramTreeNode)
  {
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
  
  /**
   * Returns every node in depth-first order, with roots in input order. An expand level of 0 or
   * less sets no node expanded.
   */
  public static <T> List<TreeNode> buildTree(List<T> paramList, int paramInt)
    throws IllegalArgumentException, IllegalAccessException
  {
    ArrayList localArrayList = new ArrayList();
    List localList = filterVisible(collectNodes(paramList));
    Iterator localIterator = localList.iterator();
    while (localIterator.hasNext())
    {
      TreeNode localTreeNode = (TreeNode)localIterator.next();
      appendNode(localArrayList, localTreeNode, paramInt, 1);
    }
    return localArrayList;
  }
  
  /**
   * Keeps input order, so the rows stay depth first.
   */
  public static List<TreeNode> getExpandedNodes(List<TreeNode> paramList)
  {
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      TreeNode localTreeNode = (TreeNode)localIterator.next();
      if ((localTreeNode.isRoot()) || (localTreeNode.isParentExpanded()))
      {
        // Icons are refreshed because expansion may have changed since the tree was built.
        setIcon(localTreeNode);
        localArrayList.add(localTreeNode);
      }
    }
    return localArrayList;
  }
}
