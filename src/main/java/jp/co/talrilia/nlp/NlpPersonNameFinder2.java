/*
 * Recognises Japanese full names in a token run that splits into a known last name followed by a
 * known first name, and returns a word whose text joins the two parts with a space. init builds
 * four lookup maps: three from resource tables read through NlpPersonNameUtil.decode, and a fourth
 * from the readings of first names. It then adds the two halves of each space-separated entry in
 * famousPersonNounMap, so that public map must be assigned before init runs. find passes tokens to
 * the inner helper, which calls back into getNoun for each candidate run, and getNoun runs init on
 * first use while lastNameMap is still null.
 */
package jp.co.talrilia.nlp;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.talrilia.base.core.BcConstants;
import jp.co.talrilia.base.core.BcUnicode;
import jp.co.talrilia.base.log.BcLoggableObject;
import jp.co.talrilia.base.table.BcCsvToTable;
import jp.co.talrilia.base.table.BcTableModel;
import jp.co.talrilia.base.util.BcCollectionUtil;
import jp.co.talrilia.base.util.BcCsvUtil;
import jp.co.talrilia.base.util.BcKanaUtil;

public class NlpPersonNameFinder2 extends BcLoggableObject implements NlpModule {
	
	private NounFinderHelper nounFinderHelper = new NounFinderHelper();
	private Map<String, NlpWord> lastNameMap;
	private Map<String, NlpWord> firstNameManMap;
	private Map<String, NlpWord> firstNameWomanMap;
	private Map<String, NlpWord> kanaMap;
	public Map<String, NlpWord> famousPersonNounMap;
	
	public void init() throws Exception {
		
		getLogger().debug("ExtNameFinderImpl2 setup...");
		
		this.lastNameMap = new LinkedHashMap<>();
		setup_L2(lastNameMap, NlpPersonNameUtil.lastNameDat, false); 
		this.firstNameManMap = new LinkedHashMap<>();
		setup_L2(firstNameManMap, NlpPersonNameUtil.firstNameManDat, true);
		this.firstNameWomanMap = new LinkedHashMap<>();
		setup_L2(firstNameWomanMap, NlpPersonNameUtil.firstNameWomanDat, true);

		// Index of first-name readings, one entry for each reading of a name, so a first name written
		// only in kana can still match; the first reading seen wins and later duplicates are skipped.
		kanaMap = new LinkedHashMap<>();
		for (Map<String, NlpWord> firstNameMap : List.of(firstNameManMap, firstNameWomanMap)) {
			for (NlpWord noun1 : firstNameMap.values()) {
				for (String reading : BcCsvUtil.parseCsvRow(noun1.reading, false)) {
					if(kanaMap.containsKey(reading)) {
						continue;
					}
					NlpWord noun2 = new NlpWord();
					noun2.key = reading;
					noun2.text = noun2.key;
					noun2.reading = noun2.key;
					noun2.score = 1;
					kanaMap.put(noun2.key, noun2);
				}
			}
		}

		// 有名人単語マップからセットアップ
		for (Map.Entry<String, NlpWord> mapEntry : famousPersonNounMap.entrySet()) {
			NlpWord noun1 = mapEntry.getValue();
			if(noun1.text.indexOf(BcUnicode.Unicode.SPACE.char_) < 0) {
				continue;
			}
			// Only entries that split into exactly two parts are used. For example, text "A B"
			// adds "A" as a last name and "B" as a man's first name, each with score 1 and no
			// reading, unless that key is already present.
			String[] strArray = noun1.text.split("\\s");
			if(strArray.length != 2) {
				continue;
			}
			if(!lastNameMap.containsKey(strArray[0])) {
				NlpWord noun2 = new NlpWord();
				noun2.key = strArray[0];
				noun2.text = noun2.key;
				noun2.score = 1;
				lastNameMap.put(noun2.key, noun2);
			}
			if(!firstNameManMap.containsKey(strArray[1])) {
				NlpWord noun2 = new NlpWord();
				noun2.key = strArray[1];
				noun2.text = noun2.key;
				noun2.score = 1;
				firstNameManMap.put(noun2.key, noun2);
			}
		}
	}

	/**
	 * Reads a decoded CSV in which column 1 is the name and column 2 its reading. When isOne is
	 * true, one-character names are dropped. A repeated name keeps a single entry and gathers its
	 * readings into a CSV list, so rows (x, A) and (x, B) leave x with reading list [A, B].
	 */
	protected void setup_L2(Map<String, NlpWord> map1, String fileName, boolean isOne) throws Exception {
		BcTableModel tableModel = null;
		try (
				InputStream is = this.getClass().getResourceAsStream(fileName);) {
			ByteArrayInputStream bais = NlpPersonNameUtil.decode(is);
			InputStreamReader inputStreamReader = new InputStreamReader(bais, BcConstants.charset);
			tableModel = BcCsvToTable.getInstance().csvToTable(inputStreamReader, -1);
		}
		// The table is parsed inside the try block, and only the stream is released when the block
		// ends; the rows are walked afterwards.
		for (int i = 0; i < tableModel.getRowCount(); i++) {
			String key = (String)tableModel.getValueAt(i, 1);
			if (isOne && key.length() == 1) {
				continue;
			}
			NlpWord noun = map1.get(key);
			if (noun == null) {
				noun = new NlpWord();
				noun.key = key;
				noun.text = noun.key;
				noun.reading = (String)tableModel.getValueAt(i, 2);
				noun.score = 1;
				map1.put(noun.key, noun);
			} else {
				List<String> valueList = BcCsvUtil.parseCsvRow(noun.reading, false);
				valueList.add((String)tableModel.getValueAt(i, 2));
				noun.reading = BcCsvUtil.toCsv(valueList);
			}
		}
		getLogger().debug(fileName + ":map-size=" + map1.size());
	}
	
	@Override
	public List<NlpElement> find(List<NlpTokenWrap> tokenWrapList) throws Exception {
		List<NlpElement> elementList = nounFinderHelper.find(tokenWrapList);
		return elementList;
	}
	
	NlpWord getNoun(List<NlpTokenWrap> tokenWrapList) throws Exception {
		
		if (this.lastNameMap == null) {
			init();
		}
		
		NlpWord noun = null;
		// Tries each split point from the left, and the loop bound keeps at least one token on
		// each side, so fewer than two tokens yields null. For tokens [a, b, c] it tries last "a"
		// with first "bc", then last "ab" with first "c", and stops at the first split where both
		// parts resolve.
		for (int i = 0; i < tokenWrapList.size() - 1; i++) {
			List<NlpTokenWrap> lastNameTokenWrapList = tokenWrapList.subList(0, i+1);
			String lastName = NlpUtil.toStringForJA(lastNameTokenWrapList);
			List<NlpTokenWrap> firstNameTokenWrapList = tokenWrapList.subList(i+1, tokenWrapList.size());
			String firstName = NlpUtil.toStringForJA(firstNameTokenWrapList);
			NlpWord noun_lastName = lastNameMap.get(lastName);
			if (noun_lastName == null) {
				continue;
			} 
			NlpWord noun_firstName = firstNameManMap.get(firstName);
			if (noun_firstName == null) {
				noun_firstName = firstNameWomanMap.get(firstName);
			}
			// As a fallback, the first name is passed through the two BcKanaUtil conversions and
			// looked up in kanaMap, whose keys are readings. The resulting word keeps the written
			// form as its key and borrows the matched entry's readings.
			if (noun_firstName == null) {
				String kana = BcKanaUtil.hanKanaToZenKana(firstName, 2);
				kana = BcKanaUtil.hiraganaToZenKana(kana, 2);
				NlpWord noun_kana = kanaMap.get(kana);
				if (noun_kana != null) {
					noun_firstName = new NlpWord();
					noun_firstName.key = firstName;
					noun_firstName.text = noun_firstName.key;
					noun_firstName.reading = noun_kana.reading;
				}
			}
			if (noun_firstName == null) {
				continue;
			} 
			noun = new NlpWord();
			noun.key = noun_lastName.key + noun_firstName.key;
			noun.text = noun_lastName.text + " " + noun_firstName.text;
			// A reading is set only when both parts have one, and only the first reading of each
			// part is used, so a part with readings [A, B] contributes A.
			if(noun_lastName.reading != null && noun_firstName.reading != null) {
				noun.reading = getFirst(noun_lastName.reading) + " " + getFirst(noun_firstName.reading);
			}
			noun.score = 1;

			break;
		}

		// Stays null when no split matched, so the method returns null in that case.
		NlpWord noun2 = null;
		if(noun != null) {
			noun2 = (NlpWord)noun.clone();
		}
		
		return noun2;
	}
	
	/**
	 * Parses a CSV reading list and returns its first entry.
	 */
	protected String getFirst(String csvValue) throws Exception {
		List<String> valueList = BcCsvUtil.parseCsvRow(csvValue, false);
		String first = BcCollectionUtil.getFirst(valueList);
		return first;
	}
	
	/**
	 * Lets the shared NlpNounFinderHelper scan tokens while each lookup goes to the enclosing
	 * finder's getNoun.
	 */
	class NounFinderHelper extends NlpNounFinderHelper {
		
		@Override
		NlpWord getNoun(List<NlpTokenWrap> tokenWrapList) throws Exception {
			return NlpPersonNameFinder2.this.getNoun(tokenWrapList);
		}
	}
}
