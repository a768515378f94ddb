/*
 * Wraps an OpenNLP English tokenizer and location name-finder model loaded from classpath
 * resources, and can separately load a CSV word table into nounMap. init() must run before find,
 * which tokenizes the text, finds location spans and only logs the text of each span, returning
 * nothing. nounMap is filled by init(InputStream) and is not consulted by find.
 */
package jp.co.talrilia.nlp;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.talrilia.base.core.BcConstants;
import jp.co.talrilia.base.log.BcLoggableObject;
import jp.co.talrilia.base.table.BcCsvToTable;
import jp.co.talrilia.base.table.BcTableModel;

import opennlp.tools.namefind.NameFinderME;
import opennlp.tools.namefind.TokenNameFinderModel;
import opennlp.tools.tokenize.Tokenizer;
import opennlp.tools.tokenize.TokenizerME;
import opennlp.tools.tokenize.TokenizerModel;
import opennlp.tools.util.Span;

public class NlpLocationFinderEN extends BcLoggableObject
{

	protected TokenizerModel tokenizerModel;
	protected Tokenizer tokenizer;
	protected TokenNameFinderModel tokenNameFinderModel;
	protected NameFinderME nameFinder;
	protected Map<String, NlpWord> nounMap;

	/**
	 * Each model stream is fully consumed by its constructor before it is closed.
	 */
	public void init() throws Exception
	{
		InputStream is = getClass().getResourceAsStream("en-token-1.5.bin");
		tokenizerModel = new TokenizerModel(is);
		is.close();
		tokenizer = new TokenizerME(tokenizerModel);

		is = getClass().getResourceAsStream("en-ner-location.bin");
		tokenNameFinderModel = new TokenNameFinderModel(is);
		is.close();
		nameFinder = new NameFinderME(tokenNameFinderModel);
	}

	/**
	 * Reads columns 0, 1 and 2 of each CSV row as key, text and reading, and gives every word
	 * score 2. A repeated key keeps the later row's word at the first row's insertion position.
	 */
	protected void init(InputStream is) throws Exception
	{
		InputStreamReader inputStreamReader = new InputStreamReader(is,
				BcConstants.charset);

		BcTableModel tableModel = BcCsvToTable.getInstance().csvToTable(
				inputStreamReader, -1);

		nounMap = new LinkedHashMap<>();
		for (int i = 0; i < tableModel.getRowCount(); i++)
		{
			NlpWord noun = new NlpWord();
			noun.key = (String) tableModel.getValueAt(i, 0);
			noun.text = (String) tableModel.getValueAt(i, 1);
			noun.reading = (String) tableModel.getValueAt(i, 2);
			noun.score = 2;
			nounMap.put(noun.key, noun);
		}

		getLogger().debug("NlpPersonNameFinderEN:nounMap.size()="
				+ nounMap.size());
	}

	public void find(String src) throws Exception
	{
		String[] tokens = tokenizer.tokenize(src);
		Span[] nameSpans = nameFinder.find(tokens);
		// names[i] is the text of nameSpans[i], built from that span's tokens.
		String[] names = Span.spansToStrings(nameSpans, tokens);
		for (int i = 0; i < nameSpans.length; i++)
		{
			// name
			String name = names[i];
			getLogger().debug("personName.getName()=" + name);
		}
	}

}
