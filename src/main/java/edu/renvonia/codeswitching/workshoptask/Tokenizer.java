package edu.renvonia.codeswitching.workshoptask;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Tokenizer {

	public Tokenizer() {
	}

	/*
	 * Read data from a file in which each line contains the fields "ID:",
	 * "User ID:" and "Text:", e.g. [ID: 123456 User ID: 123456 Text: sample
	 * text]. After extracting these individual elements, the tweet content is
	 * split on spaces and each piece is further tokenized into words and
	 * punctuation marks with a regular expression that splits on word
	 * boundaries and apostrophes. The tokens are written into a new file along
	 * with their IDs, User IDs, and character offsets within the tweet text in
	 * the tab-separated format: [ID User ID start_offset end_offset token].
	 */
	public static void iterateDataFromFile(String file_in, String file_out) throws IOException {
		String lineFromFile;
		String[] elements;
		String tweet_text;
		String tweet_id;
		String user_id;
		int start_offset;
		int end_offset;

		FileInputStream fis = new FileInputStream(file_in);
		BufferedReader in = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
		File fout = new File(file_out);

		if (!fout.exists()) {
			fout.createNewFile();
		}

		FileOutputStream fos = new FileOutputStream(fout.getAbsoluteFile());
		BufferedWriter out = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));

		while ((lineFromFile = in.readLine()) != null) {
			if (!(lineFromFile.trim().length() == 0)) {
				// The three labels must appear in this order; if one is missing, substring throws.
				tweet_id = lineFromFile.substring(lineFromFile.indexOf("ID:") + 3, lineFromFile.indexOf("User ID:")).trim();
				user_id = lineFromFile.substring(lineFromFile.indexOf("User ID:") + 8, lineFromFile.indexOf("Text:")).trim();
				// Offsets count from the first character of this trimmed text, not from the start
				// of the line.
				tweet_text = lineFromFile.substring(lineFromFile.indexOf("Text:") + 5, lineFromFile.length()).trim();
				// Runs of spaces yield empty elements; each one still moves tab forward by one.
				elements = tweet_text.split(" ");

				/*
				 * The tweet content starts at character offset 0 on each line
				 */
				start_offset = 0;
				// The first element is split like all others; "hi there" gives 0..1,
				// then tab = 3 and "there" spans 3..7.
				int tab = start_offset;

				for (int i = 0; i < elements.length; i++) {
					start_offset = tab;
					end_offset = start_offset + elements[i].length() - 1;

					/*
					 * spaces and newline characters are not tokenized as new
					 * tokens. However, the character offset still advances past
					 * them.
					 */
					if (elements[i].equals(" ") || elements[i].equals(null) || elements[i].equals("\n")) {
						;
					} else {
						// Splits at word boundaries except the one at index 1, and keeps
						// apostrophes as tokens: "don't" gives "don", "'" and "t", while "#tag" and "@user" stay
						// whole.
						String[] tokens = elements[i].split("(?<!^.)\\b|\'");

						// An element made only of apostrophes, such as "'", splits to an empty
						// array and is written whole.
						if (tokens.length > 0) {
							for (String token : tokens) {
								// the word was not whitespace or
								// empty ("")
								if (!(token.equals("") || token.equals(" ") || token == null || token == "\n")) {
									end_offset = start_offset + token.length() - 1;
									out.write(tweet_id + "\t" + user_id + "\t" + start_offset + "\t" + end_offset + "\t" + token.trim() + "\n");
									// the next token starts one character
									// after the end of the current token
									start_offset = end_offset + 1;
								}
							}
						} else {
							out.write(tweet_id + "\t" + user_id + "\t" + start_offset + "\t" + end_offset + "\t" + elements[i].trim() + "\n");
						}
					}
					// the next element starts after the separating space
					tab = end_offset + 2;
				}
			}
		}
		System.out.println("Done");
		// Closing flushes the buffered writer; without it the output file can be incomplete.
		out.close();
		in.close();
	}

	public static void main(String[] args) throws IOException {
		Tokenizer t = new Tokenizer();
		iterateDataFromFile(args[0], args[1]);
	}
}
