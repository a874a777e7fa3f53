/*
 * Runs a minimal long-polling bot that answers the text Doc with a fixed local file sent to the
 * sender's chat. Each text update builds a new SendDocument, fills it only when the text is Doc,
 * and executes it in every case. Any exception from that call is printed and the handler returns
 * normally.
 */
package com.ZalbeVel;

import java.io.File;

import org.telegram.telegrambots.bots.TelegramLongPollingBot;
import org.telegram.telegrambots.meta.TelegramBotsApi;
import org.telegram.telegrambots.meta.api.methods.send.SendDocument;
import org.telegram.telegrambots.meta.api.methods.send.SendMessage;
import org.telegram.telegrambots.meta.api.objects.InputFile;
import org.telegram.telegrambots.meta.api.objects.Update;
import org.telegram.telegrambots.meta.exceptions.TelegramApiException;
import org.telegram.telegrambots.updatesreceivers.DefaultBotSession;

public class TelegramBotSendDoc2 extends TelegramLongPollingBot {

	public void sendDocument() {
	}

	@Override
	public void onUpdateReceived(Update update) {
		// Updates without a text message (stickers, photos, edits) are ignored, so message below is
		// never null.
		if (!update.hasMessage() || !update.getMessage().hasText()) {
			return;
		}

		SendMessage response = new SendMessage();
		String message = update.getMessage().getText();
		String documentPath = "/home/user/Downloads/abc"; // Replace with the path to your document
		// Created for every text update, but it gets a chat id and a file only in the Doc branch
		// below.
		SendDocument sendDoc = new SendDocument();

		if (message.equalsIgnoreCase("Doc")) {
			sendDoc.setChatId(update.getMessage().getChatId().toString());
			sendDoc.setDocument(new InputFile(new File(documentPath)));
		} else {
			response.setText("Send Doc to get ur document.");
		}

		try {
			// The catch takes any Exception, not just TelegramApiException, so every failure here
			// is printed and the bot keeps polling.
			execute(sendDoc);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Telegram exception is: " + e);
		}
	}

	@Override
	public String getBotToken() {
		return "YOUR_BOT_TOKEN";
	}

	@Override // used to return bot username
	public String getBotUsername() {
		return "SampleHelperBot";
	}

	/**
	 * Starts this bot like the others: an optional API base URL from telegram.api.url, then
	 * registration, which begins polling.
	 */
	public static void main(String[] args) throws TelegramApiException {
		TelegramBotSendDoc2 doc2 = new TelegramBotSendDoc2();
		TelegramBotsApi botsapi = new TelegramBotsApi(DefaultBotSession.class);
		doc2.getOptions().setBaseUrl(System.getProperty("telegram.api.url", doc2.getOptions().getBaseUrl()));
		botsapi.registerBot(doc2);
	}

}
