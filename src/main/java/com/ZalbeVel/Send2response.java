/*
 * Runs a long-polling Telegram bot whose replies are built in two SendMessage fields that live on
 * the instance across updates. For each text message, DocandResponse and tworesponse run first and
 * may send their own messages. onUpdateReceived then sets the final text of response, replacing
 * whatever the helpers put there, and sends it. So "Hi" yields three text messages, "Doc" yields a
 * document plus one text, and any other text yields a single reply.
 */
package com.ZalbeVel;

import org.telegram.telegrambots.bots.TelegramLongPollingBot;
import org.telegram.telegrambots.meta.TelegramBotsApi;
import org.telegram.telegrambots.meta.api.methods.send.SendDocument;
import org.telegram.telegrambots.meta.api.methods.send.SendMessage;
import org.telegram.telegrambots.meta.api.objects.Update;
import org.telegram.telegrambots.meta.exceptions.TelegramApiException;
import org.telegram.telegrambots.updatesreceivers.DefaultBotSession;

public class Send2response extends TelegramLongPollingBot {
	/**
	 * Shared by all updates rather than created for each one. Every path that executes these
	 * fields sets the chat id and text first, so values left over from an earlier chat are
	 * replaced before use.
	 */
	SendMessage response = new SendMessage();
	SendMessage response2 = new SendMessage();
	TelegramBotSendDoc sendDoc = new TelegramBotSendDoc();

	@Override // used to return response according to user
	public void onUpdateReceived(Update update) {

		if (update.hasMessage() && update.getMessage().hasText()) {
			String message = update.getMessage().getText();
			String chatId = update.getMessage().getChatId().toString();
			System.out.println("Chat ID is" + chatId);
			// Order matters here. The helpers run before the final text is set, so the text
			// written by the Doc path is replaced and the Hi messages reach the chat before the
			// final reply.
			DocandResponse(message, update);
			tworesponse(message, update);

			if (message.equalsIgnoreCase("Hello")) {
				response.setChatId(update.getMessage().getChatId().toString());
				response.setText("wELCOME back Alex");

			} else {
				response.setChatId(update.getMessage().getChatId().toString());
				response.setText("Hello Alex, how may i help you");
			}
			try {
				// By the time this runs, the helpers' own sends have already happened. A failure
				// here is only printed.
				execute(response);
			} catch (TelegramApiException e) {
				e.printStackTrace();
				System.out.println("Telegram Exception is " + e);
			}
		}
	}

	@Override // used to return bot token
	public String getBotToken() {
		return "YOUR_BOT_TOKEN";
	}

	@Override // used to return bot username
	public String getBotUsername() {
		return "SampleHelperBot";
	}

	/**
	 * For Hi, sends response and then response2. Both calls share one try block, so if the first
	 * execute throws, the second message is skipped.
	 */
	public void tworesponse(String message, Update update) {


		if (message.equalsIgnoreCase("Hi")) {


			response.setChatId(update.getMessage().getChatId().toString());
			response.setText("Hello Alex how are you");

			response2.setChatId(update.getMessage().getChatId().toString());
			response2.setText("Hello Alex 2nd message");
			try {
				execute(response);
				execute(response2);
			} catch (TelegramApiException e) {
				e.printStackTrace();
				System.out.println("Telegram Exception is " + e);
			}
		}
	}

	/**
	 * For Doc, sends the document from TelegramBotSendDoc after readdressing it to the sender's
	 * chat. The text written into response here is replaced in onUpdateReceived before it is sent.
	 * A failed send is only printed.
	 */
	public void DocandResponse(String message, Update update) {
			

		if (message.equalsIgnoreCase("Doc")) {
			SendDocument sendDocument = sendDoc.sendDocument(update);
			sendDocument.setChatId(update.getMessage().getChatId().toString());
			response.setText("Heres the document.");

			response2.setChatId(update.getMessage().getChatId().toString());
			response2.setText("Hello Alex 2nd message");

			try {
				execute(sendDocument);
			} catch (TelegramApiException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts this bot the same way: an optional base URL from telegram.api.url, then registration,
	 * which begins polling.
	 */
	public static void main(String[] args) throws TelegramApiException {
		Send2response bot = new Send2response();
		TelegramBotsApi botsapi = new TelegramBotsApi(DefaultBotSession.class);
		bot.getOptions().setBaseUrl(System.getProperty("telegram.api.url", bot.getOptions().getBaseUrl()));
		botsapi.registerBot(bot);
	}



}
