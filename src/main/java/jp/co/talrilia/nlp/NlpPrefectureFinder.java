/*
 * Recognises Japanese prefecture and municipality names in token runs. init fills prefectureMap
 * from the BcISO.ISO_3166_2_jp enum twice, once by bare name and once with its suffix, and fills
 * municipalitiesMap from a CSV resource. getNoun runs init on first use and checks prefectures
 * before municipalities, while find passes tokens to the inner helper that calls getNoun.
 */
package jp.co.talrilia.nlp;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.talrilia.base.core.BcConstants;
import jp.co.talrilia.base.log.BcLoggableObject;
import jp.co.talrilia.base.table.BcCsvToTable;
import jp.co.talrilia.base.table.BcTableModel;
import jp.co.talrilia.base.util.BcISO;

public class NlpPrefectureFinder extends BcLoggableObject implements NlpModule {

	private NounFinderHelper nounFinderHelper = new NounFinderHelper();
	private Map<String, NlpWord> prefectureMap;
	private Map<String, NlpWord> municipalitiesMap;

	public void init() throws Exception {
		
		this.prefectureMap = new LinkedHashMap<>();
		for(BcISO.ISO_3166_2_jp iso3166_2_jp : BcISO.ISO_3166_2_jp.values()) {
			NlpWord noun = new NlpWord();
			noun.key = iso3166_2_jp.name();
			noun.text = noun.key;
			noun.reading = iso3166_2_jp.kana;
			// Prefecture entries get score -1, while municipality entries get score 2.
			noun.score = -1;
			this.prefectureMap.put(noun.key, noun);
		}

		for(BcISO.ISO_3166_2_jp iso3166_2_jp : BcISO.ISO_3166_2_jp.values()) {
			NlpWord noun = new NlpWord();
			noun.key = iso3166_2_jp.name() + iso3166_2_jp.suffix;
			noun.text = noun.key;
			noun.reading = iso3166_2_jp.kana;
			// A suffix reading is appended only for these three suffixes; any other suffix keeps
			// the bare kana. For example, name X with suffix 県 and kana K gives key "X県" with
			// reading "Kケン".
			if(iso3166_2_jp.suffix.equals("県")) {
				noun.reading = noun.reading + "ケン";
			} else if(iso3166_2_jp.suffix.equals("府")){
				noun.reading = noun.reading + "フ";
			} else if(iso3166_2_jp.suffix.equals("都")){
				noun.reading = noun.reading + "ト";
			}
			noun.score = -1;
			this.prefectureMap.put(noun.key, noun);
		}
		getLogger().debug("prefectureMap.size=" + prefectureMap.size());
		
		{
			BcTableModel tableModel = null;
			try (
					InputStream is = this.getClass().getResourceAsStream("municipalities_2024-10-08.csv");) {
				InputStreamReader inputStreamReader = new InputStreamReader(is, BcConstants.charset);
				tableModel = BcCsvToTable.getInstance().csvToTable(inputStreamReader, -1);
			}
			this.municipalitiesMap = new LinkedHashMap<>();
			for (int i = 0; i < tableModel.getRowCount(); i++) {
				NlpWord noun = new NlpWord();
				noun.key = (String)tableModel.getValueAt(i, 1);
				noun.text = noun.key;
				noun.reading = (String)tableModel.getValueAt(i, 2);
				noun.score = 2;
				this.municipalitiesMap.put(noun.key, noun);
			}
			getLogger().debug("municipalitiesMap.size=" + municipalitiesMap.size());
		}
	}	

	@Override
	public List<NlpElement> find(List<NlpTokenWrap> tokenWrapList) throws Exception {
		List<NlpElement> elementList = nounFinderHelper.find(tokenWrapList);
		return elementList;
	}
	
	NlpWord getNoun(List<NlpTokenWrap> tokenWrapList) throws Exception {
		if (this.prefectureMap == null) {
			init();
		}
		String key = NlpUtil.toStringForJA(tokenWrapList);
		// A prefecture match takes precedence over a municipality with the same text.
		NlpWord noun = prefectureMap.get(key);
		if(noun == null) {
			noun = municipalitiesMap.get(key);
		}
		return noun;
	}
	
	class NounFinderHelper extends NlpNounFinderHelper {
		
		@Override
		NlpWord getNoun(List<NlpTokenWrap> tokenWrapList) throws Exception {
			return NlpPrefectureFinder.this.getNoun(tokenWrapList);
		}
	}

}
