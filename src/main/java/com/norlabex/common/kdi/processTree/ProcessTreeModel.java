/*
 * Wraps a Swing tree model whose nodes hold IProcessTreeNode user objects. It renders the whole
 * tree as indented text and picks the node to select. getSelectionNode tries the first
 * calling-process node and falls back to the first branching node. Both searches walk the same
 * depth-first order from the root.
 */
package com.norlabex.common.kdi.processTree;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * Class represents a process tree's model
 */
public class ProcessTreeModel  extends DefaultTreeModel {

	private static final long serialVersionUID = -8729165827335673546L;

	public ProcessTreeModel(TreeNode root) {
		super(root);
	}

	/**
	 * Pre-order walk: each node goes on its own line, and children get one more leading space than
	 * their parent. A root "R" with child "C" gives " R\n  C\n". Recursion depth equals tree
	 * depth.
	 */
	private void addChildToString(TreeNode node, StringBuilder sb, String indent) {
		sb.append(indent);
		indent = indent + " ";
		sb.append(node.toString());
		sb.append('\n');
		int childCount = node.getChildCount();
		for (int i = 0; i < childCount; i++) {
			TreeNode child = node.getChildAt(i);
			addChildToString(child, sb, indent);
		}
	}

	public String toString() {
		// Needs a non-null root, since its toString is called at once; a model built with a null
		// root cannot be printed.
		TreeNode root = (TreeNode) getRoot();

		StringBuilder sb = new StringBuilder();
		addChildToString(root, sb, " ");
		return sb.toString();
	}

	public DefaultMutableTreeNode getSelectionNode() {
		DefaultMutableTreeNode callingNode = getCallingNode();
		// A calling-process node always wins over a branching one; null is returned only when the
		// tree has neither.
		return callingNode == null ? getBranchingNode() : callingNode;
	}

	public DefaultMutableTreeNode getCallingNode() {
		// depthFirstEnumeration visits children before their parent, so the deepest, leftmost
		// match is found first and the root is checked last. Every user object must be a non-null
		// IProcessTreeNode, or the cast or the call fails.
		Enumeration <TreeNode> treeEnumeration = ((DefaultMutableTreeNode) this.root).depthFirstEnumeration();
        while (treeEnumeration.hasMoreElements()) {
            DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) treeEnumeration.nextElement();
            if (((IProcessTreeNode) currentNode.getUserObject()).isCallingProcess()) {
                return currentNode;
            }
        }
        return null;
	}
	
    public DefaultMutableTreeNode getBranchingNode() {
    	// Same post-order walk as getCallingNode, but it tests the branching flag; the first match
    	// in that order is returned.
    	Enumeration <TreeNode> treeEnumeration = ((DefaultMutableTreeNode)this.root).depthFirstEnumeration();
        while (treeEnumeration.hasMoreElements()) {
            DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) treeEnumeration.nextElement();
            if (((IProcessTreeNode)currentNode.getUserObject()).isBranchingProcess()) {
                return currentNode;
            }
        }
        return null;
    }
}
