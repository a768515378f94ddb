package jp.co.talrilia.swing.tree;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

import jp.co.talrilia.base.core.BcInteger;

public final class BcTreeUtil {

	/**
	 * コンストラクタ。
	 */
	private BcTreeUtil() {
	}

	/**
	 * 引数で指定されたTreeModelから階層構造をパスとkeyとしたHashtableを返します。
	 * 
	 * @param treeModel
	 *            treeModel
	 * @param delimiter
	 *            区切り文字
	 * @return Hashtable
	 */
	public static Hashtable toHashtable(TreeModel treeModel, String delimiter) {
		Hashtable hashtable = new Hashtable();
		TreeNode rootTreeNode = (TreeNode) treeModel.getRoot();
		// The root itself is never put in the table; only its descendants are added.
		toHashtable2(rootTreeNode, hashtable, delimiter);

		return hashtable;
	}

	/**
	 * 引数で指定されたTreeNodeから階層構造をパスとkeyとして再帰的にMapに登録します。
	 * 
	 * @param parentTreeNode
	 *            対象ノード
	 * @param map
	 *            マップ
	 * @param delimiter
	 *            区切り文字
	 */
	protected static void toHashtable2(TreeNode parentTreeNode, Map map, String delimiter) {
		for (int i = 0; i < parentTreeNode.getChildCount(); i++) {
			TreeNode treeNode = parentTreeNode.getChildAt(i);
			// Keys are full paths from the root, for example "root/a/b" with delimiter "/".
			// Siblings with the same display text get the same key, so the last one visited
			// replaces the earlier ones.
			map.put(getPath(treeNode, delimiter), treeNode);
			toHashtable2(treeNode, map, delimiter);
		}
	}

	/**
	 * 引数で指定したTreeNodeの親ノード全ての階層を引数で指定した区切り文字を使って現在のTreeNodeまでが表示されるように返します。
	 * 
	 * @param leafTreeNode
	 *            指定のTreeNode
	 * @param delimiter
	 *            区切り文字
	 * @return String
	 */
	protected static String getPath(TreeNode leafTreeNode, String delimiter) {
		// Uses toString of each node, so the path follows the display text of the user objects.
		String retStr = leafTreeNode.toString();
		TreeNode treeNode = leafTreeNode;
		while (true) {
			treeNode = treeNode.getParent();
			if (treeNode == null) {
				break;
			} else {
				retStr = treeNode.toString() + delimiter + retStr;
			}
		}
		return retStr;
	}

	/**
	 * TreeViewのツリー構造を全て展開します.
	 * 
	 * @param treeView
	 *            TreeView
	 */
	public static void expandAll(JTree treeView) {
		// Rows are expanded from the top down and the row count is read again each pass, so the
		// rows that open below the current index are reached too.
		for (int i = 0; i < treeView.getRowCount(); i++) {
			treeView.expandRow(i);
		}
	}

	/**
	 * TreeViewのツリー構造を全て折り畳みます。
	 * 
	 * @param treeView
	 *            TreeView
	 */
	public static void collapseAll(JTree treeView) {
		int rowCount = treeView.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			// Rows are collapsed from the bottom up, so collapsing one row does not shift the rows
			// still to be visited.
			treeView.collapseRow((rowCount - i) - 1);
		}
	}

	/**
	 * 指定のBcTreeNode自身を含む全子孫ノードの合計個数を返します。
	 * 
	 * @param treeNode
	 *            樹形図ノード
	 * @return 合計個数
	 */
	public static int getChiledCountAll(BcTreeNode treeNode) {
		// A mutable counter is shared through the recursion. Every child must be a BcTreeNode, or
		// the cast throws.
		BcInteger count = new BcInteger(0);
		// 最上位のBcTreeNodeを数える
		count.value++;
		for (int i = 0; i < treeNode.getChildCount(); i++) {
			BcTreeNode childNode = (BcTreeNode) treeNode.getChildAt(i);
			getChiledCountAll(childNode, count);
		}

		return count.value;
	}

	/**
	 * 指定のBcTreeNode自身と全子孫ノードの個数をcountに加算します。
	 * 
	 * @param treeNode
	 *            樹形図ノード
	 * @param count
	 *            合計個数を格納するカウンタ
	 */
	protected static void getChiledCountAll(BcTreeNode treeNode, BcInteger count) {
		count.value++;
		for (int i = 0; i < treeNode.getChildCount(); i++) {
			BcTreeNode childNode = (BcTreeNode) treeNode.getChildAt(i);
			getChiledCountAll(childNode, count);
		}
	}

	/**
	 * TreeNodeからhashCodeが一致するノード以下を再帰的に取得します。
	 * 
	 * @param baseTreeNode
	 *            検索対象のTreeNode
	 * @param hashcode
	 *            hashcode
	 * @return 一致したTreeNode、見つからない場合はnull
	 */
	public static TreeNode getNodeByHashCode(TreeNode baseTreeNode, int hashcode) {
		// The first match in depth-first preorder is returned. Hash codes can collide, so a
		// different node may match.
		if (baseTreeNode.hashCode() == hashcode) {
			return baseTreeNode;
		}
		for (int i = 0; i < baseTreeNode.getChildCount(); i++) {
			TreeNode childNode = baseTreeNode.getChildAt(i);
			TreeNode tmpTreeNode = getNodeByHashCode(childNode, hashcode);
			if (tmpTreeNode != null) {
				return tmpTreeNode;
			}
		}
		return null;
	}

	/**
	 * BcTreeNodeからdataIdが一致するノード以下を再帰的に取得します。
	 * 
	 * @param baseTreeNode
	 *            検索対象のBcTreeNode
	 * @param dataId
	 *            データID
	 * @return 一致したBcTreeNode、見つからない場合はnull
	 */
	public static BcTreeNode getNodeById(BcTreeNode baseTreeNode, int dataId) {
		// Preorder search. Unnumbered nodes all hold -1, so searching for -1 returns the first one
		// found.
		if (baseTreeNode.transId == dataId) {
			return baseTreeNode;
		}
		for (int i = 0; i < baseTreeNode.getChildCount(); i++) {
			BcTreeNode childNode = (BcTreeNode) baseTreeNode.getChildAt(i);
			BcTreeNode tmpTreeNode = getNodeById(childNode, dataId);
			if (tmpTreeNode != null) {
				return tmpTreeNode;
			}
		}
		return null;
	}

	/**
	 * 引数で指定したBcTreeNodeに連番を設定します。 連番は引数で指定したBcTreeNodeを1とし、子孫ノードへ深さ優先で順に設定していきます。
	 * 
	 * @param baseTreeNode
	 *            連番設定対象のBcTreeNode
	 */
	public static void setSequenceNumber(BcTreeNode baseTreeNode) {
		// 連番設定内部利用カウンター
		BcInteger intNum = new BcInteger(0);
		// 最上位のBcTreeNodeを数える
		intNum.value++;
		// Numbers run in preorder from 1: a root with children A(A1) and B gives root=1, A=2,
		// A1=3, B=4.
		baseTreeNode.transId = intNum.value;
		for (int i = 0; i < baseTreeNode.getChildCount(); i++) {
			BcTreeNode childNode = (BcTreeNode) baseTreeNode.getChildAt(i);
			setNumber(childNode, intNum);
		}
	}

	/**
	 * 引数で指定したBcTreeNodeとその子孫ノードに、連番設定内部利用カウンターを使って順に連番を設定します。
	 * 
	 * @param baseTreeNode
	 *            連番設定対象のBcTreeNode
	 * @param intNum
	 *            連番設定内部利用カウンター
	 */
	protected static void setNumber(BcTreeNode baseTreeNode, BcInteger intNum) {
		intNum.value++;
		baseTreeNode.transId = intNum.value;
		for (int i = 0; i < baseTreeNode.getChildCount(); i++) {
			BcTreeNode childNode = (BcTreeNode) baseTreeNode.getChildAt(i);
			setNumber(childNode, intNum);
		}
	}

}
