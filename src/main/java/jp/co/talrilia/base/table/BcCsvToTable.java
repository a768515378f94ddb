package jp.co.talrilia.base.table;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

import jp.co.talrilia.base.util.BcCsvUtil;

/**
 * Reads CSV text into a table, one row a line; blank lines are passed over.
 */
public class BcCsvToTable {

	private static final BcCsvToTable instance = new BcCsvToTable();

	public static BcCsvToTable getInstance() {
		return instance;
	}

	/**
	 * @param headerRow the line, counted from 0 among the non-blank ones, that holds the column
	 *            names; -1 reads every line as data
	 */
	public BcTableModel csvToTable(Reader reader, int headerRow) throws IOException {
		Vector<Vector<Object>> rows = new Vector<>();
		Vector<Object> columnNames = new Vector<>();
		BufferedReader bufferedReader = new BufferedReader(reader);
		String line;
		// lineNo counts only non-blank lines, so blank lines never shift which line is the header.
		for (int lineNo = 0; (line = bufferedReader.readLine()) != null;) {
			if (line.isEmpty()) {
				continue;
			}
			// Values are not trimmed.
			Vector<Object> values = new Vector<>(BcCsvUtil.parseCsvRow(line, false));
			// A headerRow past the last line leaves the names empty, and every column gets a
			// numbered name.
			if (lineNo++ == headerRow) {
				columnNames = values;
			} else {
				rows.add(values);
			}
		}
		// Names are padded to the widest row by position: header ["a"] with a 3-value row gives
		// ["a", "1", "2"].
		for (Vector<Object> row : rows) {
			while (columnNames.size() < row.size()) {
				columnNames.add(String.valueOf(columnNames.size()));
			}
		}
		BcTableModel tableModel = new BcTableModel();
		tableModel.setDataVector(rows, columnNames);
		return tableModel;
	}
}
