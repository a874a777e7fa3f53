package com.ZalbeVel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Each command of Send2response, typed into the stand-in, and the sends that reach the chat.
 */
public class Send2responseTest {
	static StandInChat chat;

	@BeforeAll
	static void start() throws Exception {
		chat = new StandInChat(Send2response.class, "hello", "sendMessage 1001: wELCOME back Alex", "samplefile");
	}

	@AfterAll
	static void stop() throws Exception {
		chat.close();
	}

	@ParameterizedTest
	@CsvSource(delimiterString = "=>", textBlock = """
			Hi       => sendMessage 1001: Hello Alex how are you | sendMessage 1001: Hello Alex 2nd message | sendMessage 1001: Hello Alex, how may i help you
			Hello    => sendMessage 1001: wELCOME back Alex
			Doc      => sendDocument 1001: {samplefile} | sendMessage 1001: Hello Alex, how may i help you
			hi there => sendMessage 1001: Hello Alex, how may i help you
			""")
	public void answersEachCommand(String typed, String replies) throws Exception {
		chat.assertReplies(typed, replies.split(" \\| "));
	}
}
