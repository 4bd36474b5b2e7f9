/*
 * Runs Tokenizer.main end to end: each test writes tweet lines to a temporary input file and
 * compares the tab-separated rows written back. A row holds tweet ID, user ID, inclusive start and
 * end offsets counted within the text after the Text label, then the token.
 */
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

	/**
	 * The rule gives each test a fresh folder, so the fixed file names never clash across tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Writes the lines to an input file, runs the program on it and returns the output rows.
	private List<String> tokenize(String... lines) throws Exception {
		// newFile fails if the file already exists, so tokenize can run only once per test.
		File in = folder.newFile("tweets.txt");
		File out = new File(folder.getRoot(), "tokens.tsv");
		Files.write(in.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		Tokenizer.main(new String[] { in.getPath(), out.getPath() });
		return Files.readAllLines(out.toPath(), StandardCharsets.UTF_8);
	}

	@Test
	public void writesOneRowPerWordWithOffsetsInTheTweetText() throws Exception {
		// The blank line between tweets yields no rows.
		List<String> rows = tokenize("ID: 1 User ID: 10 Text: good morning all", "",
				"ID: 2 User ID: 20 Text: see you");
		assertEquals(Arrays.asList(
				"1\t10\t0\t3\tgood",
				"1\t10\t5\t11\tmorning",
				"1\t10\t13\t15\tall",
				"2\t20\t0\t2\tsee",
				"2\t20\t4\t6\tyou"), rows);
	}

	@Test
	public void splitsPunctuationAndApostrophesKeepingOffsetsInTheTweetText() throws Exception {
		// The double space after don't moves #tag to offset 21, since t ends at 18.
		List<String> rows = tokenize("ID: 1 User ID: 10 Text: hi you, there don't  #tag @user! ' ok", "",
				"ID: 2 User ID: 20 Text: hello, world.");
		assertEquals(Arrays.asList(
				"1\t10\t0\t1\thi",
				"1\t10\t3\t5\tyou",
				"1\t10\t6\t6\t,",
				"1\t10\t8\t12\tthere",
				"1\t10\t14\t16\tdon",
				"1\t10\t17\t17\t'",
				"1\t10\t18\t18\tt",
				"1\t10\t21\t24\t#tag",
				"1\t10\t26\t30\t@user",
				"1\t10\t31\t31\t!",
				"1\t10\t33\t33\t'",
				"1\t10\t35\t36\tok",
				"2\t20\t0\t4\thello",
				"2\t20\t5\t5\t,",
				"2\t20\t7\t11\tworld",
				"2\t20\t12\t12\t."), rows);
	}

	@Test(expected = StringIndexOutOfBoundsException.class)
	public void lineWithoutItsLabelsThrows() throws Exception {
		// A line without the ID and Text labels makes main throw this exception.
		tokenize("no labels here");
	}
}
