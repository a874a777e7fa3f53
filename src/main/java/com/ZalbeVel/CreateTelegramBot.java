/*
 * Runs a long-polling Telegram bot that answers each text message by matching the whole text,
 * ignoring case, against a fixed set of keywords. For most keywords it asks TelegramBotSendDoc for
 * a prebuilt send request (document, photo, contact, animation, location or notification), sets
 * that request's chat id to the sender's chat, and executes it. Most branches also put reply text
 * into a local SendMessage, which goes out once at the end after any media. Text matching no
 * keyword gets a fallback reply. main registers the bot so the library starts passing updates to
 * onUpdateReceived.
 */
package com.ZalbeVel;

import org.telegram.telegrambots.bots.TelegramLongPollingBot;
import org.telegram.telegrambots.meta.TelegramBotsApi;
import org.telegram.telegrambots.meta.api.methods.send.SendAnimation;
import org.telegram.telegrambots.meta.api.methods.send.SendContact;
import org.telegram.telegrambots.meta.api.methods.send.SendDocument;
import org.telegram.telegrambots.meta.api.methods.send.SendLocation;
import org.telegram.telegrambots.meta.api.methods.send.SendMessage;
import org.telegram.telegrambots.meta.api.methods.send.SendPhoto;
import org.telegram.telegrambots.meta.api.objects.Update;
import org.telegram.telegrambots.meta.exceptions.TelegramApiException;
import org.telegram.telegrambots.updatesreceivers.DefaultBotSession;

public class CreateTelegramBot extends TelegramLongPollingBot {
	/**
	 * The builder has no fields and each of its calls shown returns a new request object, so one
	 * instance can serve every update.
	 */
	TelegramBotSendDoc sendDoc = new TelegramBotSendDoc();
	
	@Override//used to return respose according to user
	public void onUpdateReceived(Update update) {
		// Updates without a text message get no reply at all.
		if (update.hasMessage() && update.getMessage().hasText()) {
			// response holds the text reply sent after the if-chain; response2 is only filled and
			// sent by the Hi branch.
			SendMessage response = new SendMessage();
			SendMessage response2 = new SendMessage();
			String message = update.getMessage().getText();
			String chatId = update.getMessage().getChatId().toString();
			System.out.println("Chat ID is: " + chatId);

			// The whole text must match, so "hi" matches but "hi there" falls through to the final
			// else.
			if (message.equalsIgnoreCase("Hi")) {
				
				response.setChatId(update.getMessage().getChatId().toString());
				response.setText("Hello Alex,heres the second message");
				response2.setChatId(update.getMessage().getChatId().toString());
				response2.setText("Hello Alex how are you");
				try {
					// Only response2 is sent here. response, set above, is sent by the shared send
					// at the end, so the chat receives response2's text first.
					execute(response2);
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("Exception is" + e);
					}
			} else if (message.equalsIgnoreCase("Hello")) {
				// Nothing is executed in this branch; the shared send at the end delivers this
				// text.
				response.setChatId(update.getMessage().getChatId().toString());
				response.setText("wELCOME back Alex");
				
			} else if (message.equalsIgnoreCase("Doc")) {
				SendDocument sendDocument = sendDoc.sendDocument(update);
				// The builder puts a fixed chat id on the document, and this line replaces it with
				// the sender's chat so the file goes to whoever asked.
				sendDocument.setChatId(update.getMessage().getChatId().toString());
				response.setChatId(update.getMessage().getChatId().toString());
				response.setText("Heres the document.");
				try {
					// The document goes out before the text reply. If this send fails, the
					// exception is printed and the text reply below is still sent.
					execute(sendDocument);
				} catch (TelegramApiException e) {
					e.printStackTrace();
				}				
		} else if (message.equalsIgnoreCase("Doc2")) {
			SendDocument sendDocument2 = sendDoc.sendDoc2(update);
			sendDocument2.setChatId(update.getMessage().getChatId().toString());
			response.setChatId(update.getMessage().getChatId().toString());response.setText("Heres the second document containing Java file");
			try {
				execute(sendDocument2);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("The exception is " + e);
			}
		} else if (message.equalsIgnoreCase("Image")) {
			SendPhoto sendimg3 = sendDoc.sendImage(update);
			// The builder's fixed chat id on the photo is replaced here, and the text reply is
			// addressed to the same chat.
			sendimg3.setChatId(update.getMessage().getChatId().toString());response.setChatId(update.getMessage().getChatId().toString());
			response.setText("Alex, Heres the image as requested : ");
			try {
				execute(sendimg3);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("The exception is: " + e);
			}
		} else if (message.equalsIgnoreCase("Image2")) {
			SendPhoto sendphoto2 = sendDoc.sendImage2(update);
			sendphoto2.setChatId(update.getMessage().getChatId().toString());
			response.setChatId(update.getMessage().getChatId().toString());
			response.setText("ALEX, heres the second image as requested: ");
			try {
				execute(sendphoto2);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("The exception is as follows:"+e);
			}
		} else if (message.equalsIgnoreCase("contact")) {
			// sendcontact already sets the sender's chat id, so the next line reassigns the same
			// value.
			SendContact sendcontact = sendDoc.sendcontact(update);
			sendcontact.setChatId(update.getMessage().getChatId().toString());
			response.setChatId(update.getMessage().getChatId().toString());
			response.setText("Heres your contact as requested");
			try {
				execute(sendcontact);
			}catch(Exception e) {
				e.printStackTrace();
				System.out.println("Exception is as follow: "+e);
			}
		} else if(message.equalsIgnoreCase("notify")) {
			// The notification builder already targets the sender's chat. The next line passes the
			// Long chat id straight to setChatId instead of a String.
			SendMessage sndmsg = sendDoc.sendNotification(update);
			sndmsg.setChatId(update.getMessage().getChatId());
			try {
				execute(sndmsg);
			}catch(Exception e) {
				e.printStackTrace();
				System.out.println("Exception reported in:"+e);
			}			
		}
		else if (message.equalsIgnoreCase("animation")) {
			SendAnimation sendanimation = sendDoc.sendanimation(update);
			sendanimation.setChatId(update.getMessage().getChatId().toString());
			response.setChatId(update.getMessage().getChatId());
			response.setText("Hello Alex, Heres the animation as requested");
			try {
				execute(sendanimation);
			} catch(Exception e) {
				e.printStackTrace();
				System.out.println("Exception is"+e);
			}			
		}
		else if (message.equalsIgnoreCase("animation2")) {
			SendAnimation sendAnimation2 = sendDoc.sendsecondAnimation(update);
			sendAnimation2.setChatId(update.getMessage().getChatId().toString());
			response.setChatId(update.getMessage().getChatId());
			response.setText("Heres the second animation");
			try {
				execute(sendAnimation2);
			} catch(Exception e) {
				e.printStackTrace();
				System.out.println("Exception is"+e);
			}			
		}
		else if (message.equalsIgnoreCase("animation3")) {
			// animation3 returns a SendDocument, not a SendAnimation, so this branch sends it as a
			// document.
			SendDocument senddoc3 = sendDoc.animation3(update);
			senddoc3.setChatId(update.getMessage().getChatId());
			try {
				execute(senddoc3);
			} catch(Exception e) {
				e.printStackTrace();
				System.out.println(e);
			}			
		} else if(message.equalsIgnoreCase("location")) {	
			SendLocation sendloc = sendDoc.sendlocation(update);
			// sendlocation sets only the coordinates, so this assignment is what gives the
			// location request a recipient.
			sendloc.setChatId(update.getMessage().getChatId().toString());
			response.setChatId(update.getMessage().getChatId().toString());
			response.setText("Alex, Here's the latitdue and longitude for your location as requested");
			try {
				execute(sendloc);
			} catch(Exception e) {
				e.printStackTrace();
				System.out.println("The exception is"+e);
			}
		}			
		else {
				// Fallback for any text that matched none of the keywords above.
				response.setChatId(update.getMessage().getChatId().toString());
				response.setText(
						"Hello Alex, i dont understand what your saying, can you provide more clarity so i may assist you better");
			}
			// Skipped for the branches that leave response without text (notify, animation3); a
			// failure here is logged.
			if (response.getText() != null) {
				try {
					execute(response);
				} catch (TelegramApiException e) {
					e.printStackTrace();
					System.out.println("Telegram Exception is " + e);
				}	
			}
	}
}
	@Override //used to return bot token
	public String getBotToken() {
		return "YOUR_BOT_TOKEN";
	}
	
	@Override //used to return bot username
	public String getBotUsername() {
		return "SampleHelperBot";
	}
	/**
	 * Creates the bot, builds the API object with DefaultBotSession for long polling, and
	 * registers the bot. Registration starts polling, so the base URL has to be set before it.
	 */
	public static void main(String[] args) throws TelegramApiException {
		CreateTelegramBot bot = new CreateTelegramBot();
		TelegramBotsApi botsapi = new TelegramBotsApi(DefaultBotSession.class);
		// If the system property telegram.api.url is set, requests go to that server. Otherwise
		// the library's current default base URL is written back unchanged.
		bot.getOptions().setBaseUrl(System.getProperty("telegram.api.url", bot.getOptions().getBaseUrl()));
		botsapi.registerBot(bot);
	}
}
