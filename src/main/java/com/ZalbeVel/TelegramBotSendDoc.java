/*
 * Builds outgoing Telegram requests without sending them. Each method takes the incoming Update
 * and returns a new, filled-in send object for a document, photo, animation, contact, location or
 * text message. Local files are referenced by path and uploaded only when the caller executes the
 * request. Chat ids differ: some methods copy the sender's chat id, some set a fixed value, and
 * sendlocation sets none, so the callers shown assign the chat id themselves before executing.
 */
package com.ZalbeVel;

import java.io.File;

import org.telegram.telegrambots.meta.api.methods.send.SendAnimation;
import org.telegram.telegrambots.meta.api.methods.send.SendContact;
import org.telegram.telegrambots.meta.api.methods.send.SendDocument;
import org.telegram.telegrambots.meta.api.methods.send.SendLocation;
import org.telegram.telegrambots.meta.api.methods.send.SendMessage;
import org.telegram.telegrambots.meta.api.methods.send.SendPhoto;
import org.telegram.telegrambots.meta.api.objects.InputFile;
import org.telegram.telegrambots.meta.api.objects.Update;

public class TelegramBotSendDoc {

	/**
	 * Returns a document request for a fixed local file. Its fixed chat id is replaced with the
	 * sender's chat by CreateTelegramBot and Send2response. Nothing here checks that the file
	 * exists; that only matters once the request is executed.
	 */
	public SendDocument sendDocument(Update update) {
		String message = update.getMessage().getText();
		SendMessage response = new SendMessage();
		String documentPath = "/home/user/Downloads/samplefile"; // Replace with the path to your document
		SendDocument sendDoc = new SendDocument();

			sendDoc.setChatId("YOUR_CHAT_ID");
			sendDoc.setDocument(new InputFile(new File(documentPath)));
		// Replace with your chat id, or pass it as an argument

		return sendDoc;

	}

	/**
	 * Addresses the sender's chat directly, so the request can be sent without the caller setting
	 * a chat id.
	 */
	public SendMessage sendNotification(Update update) {

		SendMessage sendmessage = new SendMessage();
		sendmessage.setChatId(update.getMessage().getChatId());
		sendmessage.setText("Alex, Heres your notification through code");
		return sendmessage;

	}

	/**
	 * Same as sendDocument but with a different fixed file; the caller must still replace the
	 * fixed chat id.
	 */
	public SendDocument sendDoc2(Update update) {

		String message = update.getMessage().getText();
		String documentPath2 = "/home/user/Downloads/CreateTelegramBot.java";
		SendDocument sendDoc2 = new SendDocument();

		sendDoc2.setChatId("YOUR_CHAT_ID");
		sendDoc2.setDocument(new InputFile(new File(documentPath2)));
		return sendDoc2;

	}

	/**
	 * Photo request for a fixed local image; the caller sets the real chat id before sending.
	 */
	public SendPhoto sendImage(Update update) {
		String message = update.getMessage().getText();
		String imagePath = "/home/user/Downloads/wallpaper.png";
		SendPhoto sendImage = new SendPhoto();
		sendImage.setChatId("YOUR_CHAT_ID");
		sendImage.setPhoto(new InputFile(new File(imagePath)));
		return sendImage;
	}

	/**
	 * Same as sendImage, using a second image file.
	 */
	public SendPhoto sendImage2(Update update) {
		String message = update.getMessage().getText();
		String imagePath = "/home/user/Downloads/wallpaper2.png";
		SendPhoto sendImage = new SendPhoto();
		sendImage.setChatId("YOUR_CHAT_ID");
		sendImage.setPhoto(new InputFile(new File(imagePath)));
		return sendImage;
	}

	/**
	 * Builds a contact card with fixed name and phone fields, addressed to the sender's chat. The
	 * Bot API requires the phone number and first name, and both are set here.
	 */
	public SendContact sendcontact(Update update) {
		SendContact contact = new SendContact();
		contact.setChatId(update.getMessage().getChatId().toString());
		contact.setFirstName("Alex");
		contact.setLastName("Sample");
		contact.setPhoneNumber("5550100100");
		return contact;
	}

	// used to send animations
	public SendAnimation sendanimation(Update update) {
		SendAnimation sendanimation = new SendAnimation();
		sendanimation.setChatId(update.getMessage().getChatId().toString());
		// The GIF is read from the local file system when the request is executed, not when it is
		// built.
		File animationFile = new File("/home/user/Downloads/giphy.gif");
		InputFile inputfile = new InputFile(animationFile);
		sendanimation.setAnimation(inputfile);
		return sendanimation;
	}

	/**
	 * Like sendanimation but with a second GIF file, addressed to the sender's chat.
	 */
	public SendAnimation sendsecondAnimation(Update update) {
		String pathname = "/home/user/Downloads/giphy123.gif";
		SendAnimation sendanimation2 = new SendAnimation();
		sendanimation2.setChatId(update.getMessage().getChatId().toString());
		File animationFile2 = new File(pathname);
		InputFile inputfile2 = new InputFile(animationFile2);
		sendanimation2.setAnimation(inputfile2);
		return sendanimation2;
	}

	/**
	 * Returns a document request rather than an animation request, addressed to the sender's chat.
	 */
	public SendDocument animation3(Update update) {

		String url = "https://giphy.com/gifs/community-passion-blockchain-3D0s8MH0OfG9fM3Dcn";
		SendDocument sendoc3 = new SendDocument();
		sendoc3.setChatId(update.getMessage().getChatId().toString());
		// remote URL is passed directly so Telegram fetches it
		InputFile inputfile3 = new InputFile(url);
		sendoc3.setDocument(inputfile3);
		return sendoc3;
	}

	public SendLocation sendlocation(Update update) {
		SendLocation sndlocation = new SendLocation();
		// Fixed coordinates in decimal degrees. No chat id is set, so the caller must assign one
		// before executing.
		sndlocation.setLatitude(19.2094);
		sndlocation.setLongitude(73.0939480);
		return sndlocation;
	}

}
