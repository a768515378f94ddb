package jp.co.talrilia.swing.tree;

import java.io.Serializable;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A Swing tree node with an int id, transId; -1 means no id has been set.
 */
public class BcTreeNode extends DefaultMutableTreeNode implements Serializable {

	/** シリアルバージョンUID */
	private static final long serialVersionUID = -7176367779377603029L;

	/** id */
	public int transId = -1;

	/**
	 * コンストラクタ。
	 */
	public BcTreeNode() {
		super();
	}

	/**
	 * コンストラクタ。
	 * 
	 * @param userObject
	 *            表示文字列
	 */
	public BcTreeNode(Object userObject) {
		super(userObject);
	}

	/**
	 * コンストラクタ。
	 * 
	 * @param userObject
	 *            表示文字列
	 * @param allowsChildren
	 *            trueの場合、子が追加可能
	 */
	public BcTreeNode(Object userObject, boolean allowsChildren) {
		super(userObject, allowsChildren);
	}

	/**
	 * コンストラクタ。
	 * 
	 * @param userObject
	 *            表示文字列
	 * @param transId
	 *            id
	 */
	public BcTreeNode(Object userObject, int transId) {
		super(userObject);
		// The id is set after the node is built; the superclass allows children by default.
		this.transId = transId;
	}

}
