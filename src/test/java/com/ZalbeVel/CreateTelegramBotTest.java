package com.ZalbeVel;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Each command of CreateTelegramBot, typed into the stand-in, and the sends that reach the chat.
 */
public class CreateTelegramBotTest {
	static StandInChat chat;

	@BeforeAll
	static void start() throws Exception {
		chat = new StandInChat(CreateTelegramBot.class, "hello", "sendMessage 1001: wELCOME back Alex", "samplefile",
				"CreateTelegramBot.java", "wallpaper.png", "wallpaper2.png", "giphy.gif", "giphy123.gif");
	}

	@AfterAll
	static void stop() throws Exception {
		chat.close();
	}

	@ParameterizedTest
	@CsvSource(delimiterString = "=>", quoteCharacter = '"', textBlock = """
			Hi         => sendMessage 1001: Hello Alex how are you | sendMessage 1001: Hello Alex,heres the second message
			Hello      => sendMessage 1001: wELCOME back Alex
			Doc        => sendDocument 1001: {samplefile} | sendMessage 1001: Heres the document.
			Doc2       => sendDocument 1001: {CreateTelegramBot.java} | sendMessage 1001: Heres the second document containing Java file
			Image      => "sendPhoto 1001: {wallpaper.png} | sendMessage 1001: Alex, Heres the image as requested : "
			Image2     => "sendPhoto 1001: {wallpaper2.png} | sendMessage 1001: ALEX, heres the second image as requested: "
			contact    => sendContact 1001: Alex Sample 5550100100 | sendMessage 1001: Heres your contact as requested
			notify     => sendMessage 1001: Alex, Heres your notification through code
			animation  => sendAnimation 1001: {giphy.gif} | sendMessage 1001: Hello Alex, Heres the animation as requested
			animation2 => sendAnimation 1001: {giphy123.gif} | sendMessage 1001: Heres the second animation
			animation3 => sendDocument 1001: https://giphy.com/gifs/community-passion-blockchain-3D0s8MH0OfG9fM3Dcn
			location   => sendLocation 1001: 19.2094 73.093948 | sendMessage 1001: Alex, Here's the latitdue and longitude for your location as requested
			hi there   => sendMessage 1001: Hello Alex, i dont understand what your saying, can you provide more clarity so i may assist you better
			""")
	public void answersEachCommand(String typed, String replies) throws Exception {
		chat.assertReplies(typed, replies.split(" \\| "));
	}

	@Test
	public void missingFileFailsOnlyItsOwnSend() throws Exception {
		Path doc = Path.of("/home/user/Downloads/samplefile");
		Path aside = doc.resolveSibling("samplefile.moved-by-test");
		Files.move(doc, aside);
		try {
			chat.assertReplies("Doc", "sendMessage 1001: Heres the document.");
		} finally {
			Files.move(aside, doc);
		}
	}
}
