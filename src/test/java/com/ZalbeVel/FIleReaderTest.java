package com.ZalbeVel;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * Runs FIleReader.main against its fixed path and reads what it prints.
 */
public class FIleReaderTest {
	static final String PATH = "/wildfly/upload_failed/edi_data_1683810516575.json";

	@Test
	public void printsTheFileJoinedWithoutLineBreaks() throws Exception {
		String lines;
		try (FixedPaths files = new FixedPaths()) {
			files.put(PATH, "{\"a\":1,\n\"b\":2,\n\"c\":3}\n", true);
			lines = runMain();
		}
		assertTrue(lines.contains("Line::null"), lines);
		assertTrue(lines.contains("Input::{\"a\":1,\"b\":2,\"c\":3}" + System.lineSeparator()), lines);
	}

	@Test
	public void missingFileIsReported() {
		assumeFalse(new File(PATH).exists());
		String lines = runMain();
		assertTrue(lines.contains("Exception isjava.io.FileNotFoundException: " + PATH), lines);
	}

	private static String runMain() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true));
			FIleReader.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}
}
