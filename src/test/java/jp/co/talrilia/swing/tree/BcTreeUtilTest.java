/*
 * Checks the tree helpers on one fixed five-node tree. It covers the path table, the node count,
 * lookup by hash code and by id, numbering in depth-first order, and opening or closing every row
 * of a JTree.
 */
package jp.co.talrilia.swing.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Hashtable;
import java.util.Set;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

class BcTreeUtilTest {

	private final BcTreeNode root = new BcTreeNode("r");
	private final BcTreeNode a = new BcTreeNode("a");
	private final BcTreeNode a1 = new BcTreeNode("a1");
	private final BcTreeNode a11 = new BcTreeNode("a11");
	private final BcTreeNode b = new BcTreeNode("b");

	/**
	 * Builds r with children a and b, and the chain a, a1, a11, so depth-first order is r, a, a1,
	 * a11, b.
	 */
	BcTreeUtilTest() {
		root.add(a);
		a.add(a1);
		a1.add(a11);
		root.add(b);
	}

	@Test
	void walksTheTree() {
		Hashtable<?, ?> table = BcTreeUtil.toHashtable(new DefaultTreeModel(root), "/");
		// The table has a key for each node except the root, each path joined with the given
		// separator.
		assertEquals(Set.of("r/a", "r/a/a1", "r/a/a1/a11", "r/b"), table.keySet());
		assertSame(a11, table.get("r/a/a1/a11"));
		// The count includes the root itself: four descendants plus r makes 5.
		assertEquals(5, BcTreeUtil.getChiledCountAll(root));
		assertSame(b, BcTreeUtil.getNodeByHashCode(root, b.hashCode()));

		// Numbers start at 1 on the root and follow depth-first order, so a11 gets 4 and b gets 5,
		// and id 6 finds nothing.
		BcTreeUtil.setSequenceNumber(root);
		assertEquals(1, root.transId);
		assertEquals(2, a.transId);
		assertEquals(5, b.transId);
		assertSame(a11, BcTreeUtil.getNodeById(root, 4));
		assertNull(BcTreeUtil.getNodeById(root, 6));
	}

	@Test
	void collapseAllClosesEveryRow() {
		JTree tree = new JTree(root);
		// Row 1 is a; opening it shows r, a, a1 and b, four rows, while a11 stays hidden under a1.
		tree.expandRow(1);
		assertEquals(4, tree.getRowCount());

		BcTreeUtil.collapseAll(tree);
		// After collapsing, only the root row is left.
		assertEquals(1, tree.getRowCount());
		assertFalse(tree.isExpanded(new TreePath(a.getPath())));
	}

	@Test
	void expandAllOpensEveryLevel() {
		JTree tree = new JTree(root);

		BcTreeUtil.expandAll(tree);
		// All five nodes show only if a1 is opened as well, which proves that every level was
		// expanded.
		assertEquals(5, tree.getRowCount());
		assertTrue(tree.isExpanded(new TreePath(a1.getPath())));
	}
}
