package jp.co.talrilia.example;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.talrilia.nlp.NlpFinderBuilder;
import jp.co.talrilia.nlp.NlpNoun;
import jp.co.talrilia.nlp.NlpNounFinder;
import jp.co.talrilia.nlp.NlpUtil;

/**
 * Example: builds the Japanese and the English finder and prints each noun they find in a text.
 * 
 * <pre>
 * NlpExample TEXT [JA_USER_DIC [EN_USER_DIC]]
 * </pre>
 */
public class NlpExample {

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.err.println("usage: NlpExample TEXT [JA_USER_DIC [EN_USER_DIC]]");
			// Exit code 2 marks a usage error; without the exit, args[0] below would throw.
			System.exit(2);
		}
		String text = args[0];
		// The builders can get null, since open gives null when a dictionary argument is absent.
		NlpNounFinder[] finders = { NlpFinderBuilder.build_jp(open(args, 1)), NlpFinderBuilder.build_en(open(args, 2)) };
		for (NlpNounFinder finder : finders) {
			for (NlpNoun noun : finder.find(text)) {
				System.out.println(NlpUtil.dispResult(noun, text));
			}
		}
	}

	/**
	 * Index 1 is the Japanese dictionary and 2 the English one; the caller owns any stream opened.
	 */
	private static InputStream open(String[] args, int index) throws IOException {
		return args.length > index ? new FileInputStream(args[index]) : null;
	}
}
