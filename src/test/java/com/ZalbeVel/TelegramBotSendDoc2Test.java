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

	/**
	 * Typed together with Doc, so both reach the bot in one batch: an update that throws in the
	 * handler would lose the Doc.
	 */
	@Test
	public void anythingElseSendsNothing() throws Exception {
		chat.assertReplies("Send me the doc\nDoc", "sendDocument 1001: {abc}");
	}

	/** An empty line is a sticker, a message with no text. */
	@Test
	public void messageWithoutTextIsIgnored() throws Exception {
		chat.assertReplies("\nDoc", "sendDocument 1001: {abc}");
	}
}
