package jp.co.talrilia.base.table;

import javax.swing.table.DefaultTableModel;

/**
 * The table that CSV text is read into.
 */
public class BcTableModel extends DefaultTableModel {

	/**
	 * DefaultTableModel is Serializable, so the subclass fixes its own version id.
	 */
	private static final long serialVersionUID = 1L;
}
