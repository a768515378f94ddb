package jp.co.talrilia.base.util;

import java.util.ArrayList;
import java.util.List;

/**
 * One CSV row to values and back. A value in double quotes may hold commas, and "" stands for one
 * quote inside it.
 */
public final class BcCsvUtil {

	private BcCsvUtil() {
	}

	/**
	 * @param trim true to strip white space around each value
	 * @return the row's values, in a list that may be changed
	 */
	public static List<String> parseCsvRow(String row, boolean trim) {
		List<String> valueList = new ArrayList<>();
		StringBuilder sb = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < row.length(); i++) {
			char aChar = row.charAt(i);
			if (quoted && aChar == '"') {
				// Inside quotes, "" is one quote, and a lone quote ends quoting; the value goes
				// on: a"b,c"d gives ab,cd.
				if (i + 1 < row.length() && row.charAt(i + 1) == '"') {
					sb.append('"');
					i++;
				} else {
					quoted = false;
				}
			} else if (quoted) {
				sb.append(aChar);
			} else if (aChar == '"') {
				quoted = true;
			} else if (aChar == ',') {
				valueList.add(trim ? sb.toString().trim() : sb.toString());
				sb.setLength(0);
			} else {
				sb.append(aChar);
			}
		}
		// The last value is always added: an empty row gives one empty value, and a trailing comma
		// gives an empty last value.
		valueList.add(trim ? sb.toString().trim() : sb.toString());
		return valueList;
	}

	/**
	 * Joins the values with commas, quoting each one that holds a comma, a quote or a line break.
	 */
	public static String toCsv(List<String> valueList) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < valueList.size(); i++) {
			String value = valueList.get(i);
			if (i > 0) {
				sb.append(',');
			}
			// (?s) lets . match line breaks, so a value with a newline in the middle is still
			// quoted.
			if (value.matches("(?s).*[,\"\r\n].*")) {
				sb.append('"').append(value.replace("\"", "\"\"")).append('"');
			} else {
				sb.append(value);
			}
		}
		return sb.toString();
	}
}
