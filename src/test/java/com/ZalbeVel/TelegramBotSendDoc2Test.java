package com.ZalbeVel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * TelegramBotSendDoc2's commands, typed into the stand-in, and the sends that reach the chat.
 */
public class TelegramBotSendDoc2Test {
	static StandInChat chat;

	@BeforeAll
	static void start() throws Exception {
		chat = new StandInChat(TelegramBotSendDoc2.class, "doc", "sendDocument 1001: {abc}", "abc");
	}

	@AfterAll
	static void stop() throws Exception {
		chat.close();
	}

	@Test
	public void docSendsTheDocument() throws Exception {
		chat.assertReplies("Doc", "sendDocument 1001: {abc}");
	}

	@Test
	public void anythingElseSendsNothing() throws Exception {
		chat.assertReplies("Send me the doc");
	}
}
