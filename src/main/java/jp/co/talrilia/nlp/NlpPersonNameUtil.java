/*
 * Holds the resource names of the person-name tables and the helpers that read them. decode copies
 * a stream through InneerStreamTransmitter, which XORs every byte read with the next byte from a
 * BcStreamFilter built from key, and returns the result in memory. createNounMap parses a CSV into
 * words keyed by column 0, with column 1 as text and column 2 as reading.
 */
package jp.co.talrilia.nlp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.talrilia.base.core.BcConstants;
import jp.co.talrilia.base.io.BcStreamFilter;
import jp.co.talrilia.base.io.BcStreamTransmitter;
import jp.co.talrilia.base.table.BcCsvToTable;
import jp.co.talrilia.base.table.BcTableModel;

public class NlpPersonNameUtil {
	
	public static String key = "ABRACADABRA";
	public static String person_name_ja_dat ="person_name_ja.dat";
	public static String person_name_en_dat ="person_name_en.dat";
	public static String lastNameDat ="last_name.dat";
	public static String firstNameManDat ="first_name_man.dat";
	public static String firstNameWomanDat ="first_name_woman.dat";

	public static class InneerStreamTransmitter extends BcStreamTransmitter {
		
		/**
		 * Each decode call creates a new transmitter and therefore a new filter, whose byte
		 * sequence continues across successive reads of the same stream.
		 */
		BcStreamFilter streamFilter = new BcStreamFilter(key);
		
		public InneerStreamTransmitter()  {
			setBufferSize(1024000);
		}

		@Override
		protected byte[] read(byte[] bytes, int length) {
			// Only the first length bytes are transformed; bytes beyond length are copied
			// unchanged, and the returned array keeps the buffer's full size.
			byte[] bytes2 = new byte[bytes.length];
			for (int i = 0; i < bytes.length; ++i) {
				if(i < length) {
					byte filter = streamFilter.getNextByte();
					bytes2[i] = (byte) (bytes[i] ^ filter) ;
				} else {
					bytes2[i] = bytes[i];
				}
			} 
			return bytes2;
		}
	}
	
	public static ByteArrayInputStream decode(InputStream is) throws Exception {
		
		InneerStreamTransmitter streamTransmitter = new InneerStreamTransmitter();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		streamTransmitter.transmit(is, baos);
		// decode closes the given stream itself once the copy is done.
		is.close();
		byte bytes[] = baos.toByteArray();
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		return bais;
	}
	
	public static Map<String, NlpWord> createNounMap(InputStream is, boolean isEn) throws Exception {
		InputStreamReader inputStreamReader = new InputStreamReader(is, BcConstants.charset);
		BcTableModel tableModel = BcCsvToTable.getInstance().csvToTable(inputStreamReader, -1);
		Map<String, NlpWord> nounMap = new LinkedHashMap<>();
		for (int i = 0; i < tableModel.getRowCount(); i++) {
			NlpWord noun = new NlpWord();
			noun.key = (String)tableModel.getValueAt(i, 0);
			// For English tables the key is lower-cased to match lower-cased lookups. Each word
			// gets score 2, and a repeated key keeps the last row.
			if(isEn) {
				noun.key = noun.key.toLowerCase();
			}
			noun.text = (String)tableModel.getValueAt(i, 1);
			noun.reading = (String)tableModel.getValueAt(i, 2);
			noun.score = 2;
			nounMap.put(noun.key, noun);
		}
		return nounMap;
	}
	
	public static Map<String, NlpWord> createNounMap(File file, boolean isEn) throws Exception {
		try (FileInputStream is = new FileInputStream(file);) {
			return createNounMap(is, isEn);
		}
	}
}
