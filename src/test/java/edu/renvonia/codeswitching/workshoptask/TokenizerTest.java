package edu.renvonia.codeswitching.workshoptask;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TokenizerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Writes the lines to an input file, runs the program on it and returns the output rows.
	private List<String> tokenize(String... lines) throws Exception {
		File in = folder.newFile("tweets.txt");
		File out = new File(folder.getRoot(), "tokens.tsv");
		Files.write(in.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		Tokenizer.main(new String[] { in.getPath(), out.getPath() });
		return Files.readAllLines(out.toPath(), StandardCharsets.UTF_8);
	}

	@Test
	public void writesOneRowPerWordWithOffsetsInTheTweetText() throws Exception {
		List<String> rows = tokenize("ID: 1 User ID: 10 Text: good morning all", "",
				"ID: 2 User ID: 20 Text: see you");
		assertEquals(Arrays.asList(
				"1\t10\t0\t3\tgood",
				"1\t10\t5\t11\tmorning",
				"1\t10\t13\t15\tall",
				"2\t20\t0\t2\tsee",
				"2\t20\t4\t6\tyou"), rows);
	}
}
