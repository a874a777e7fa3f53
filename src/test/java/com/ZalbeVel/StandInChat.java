package com.ZalbeVel;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * The Bot API stand-in from stubs/, started as the README starts it, with one bot started by its
 * own main and pointed at it through telegram.api.url. Lines typed are the user's messages; each
 * send the stand-in prints is read back in order. The files the bot sends are put under
 * /home/user/Downloads when absent, and removed on close.
 */
class StandInChat implements AutoCloseable {
	private static final Pattern FILE = Pattern.compile("\\{(.+)\\}");
	private final BlockingQueue<String> printed = new LinkedBlockingQueue<>();
	private final FixedPaths files = new FixedPaths();
	private final Process standIn;
	private final Process bot;
	private final Writer typing;
	private final String sentinel;
	private final String sentinelReply;

	/**
	 * sentinel is a command typed after each checked one; its reply, sentinelReply, marks where
	 * the checked command's replies end. It is typed once first, to wait for the bot to poll.
	 */
	StandInChat(Class<?> botClass, String sentinel, String sentinelReply, String... downloads)
			throws IOException, InterruptedException {
		this.sentinel = sentinel;
		this.sentinelReply = sentinelReply;
		for (String name : downloads) {
			files.put("/home/user/Downloads/" + name, "a small " + name + "\n", false);
		}
		String java = new File(System.getProperty("java.home"), "bin/java").getPath();
		standIn = new ProcessBuilder(java, "stubs/TelegramBotApi.java", "0")
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		typing = standIn.outputWriter(UTF_8);
		BufferedReader out = new BufferedReader(new InputStreamReader(standIn.getInputStream(), UTF_8));
		String url = out.readLine();
		if (url == null) {
			standIn.destroy();
			files.close();
			throw new IOException("the stand-in did not start");
		}
		Thread reader = new Thread(() -> {
			try {
				for (String line = out.readLine(); line != null; line = out.readLine()) {
					printed.add(line);
				}
			} catch (IOException e) {
				// the stand-in was stopped
			}
		});
		reader.setDaemon(true);
		reader.start();
		bot = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "-Dtelegram.api.url=" + url,
				botClass.getName()).redirectErrorStream(true)
				.redirectOutput(new File("target", botClass.getSimpleName() + ".log")).start();
		try {
			type(sentinel);
			assertEquals(expand(sentinelReply), next(), "the bot did not answer");
		} catch (Throwable e) {
			close();
			throw e;
		}
	}

	/**
	 * Types text, then the sentinel, and asserts that the chat gets exactly the expected lines
	 * before the sentinel's reply. "{NAME}" in a line stands for "NAME (N bytes)", N being the size
	 * of /home/user/Downloads/NAME.
	 */
	void assertReplies(String text, String... expected) throws IOException, InterruptedException {
		type(text);
		for (String line : expected) {
			assertEquals(expand(line), next());
		}
		type(sentinel);
		assertEquals(expand(sentinelReply), next(), "more reached the chat after " + text);
	}

	private static String expand(String line) {
		return FILE.matcher(line).replaceAll(
				m -> m.group(1) + " (" + new File("/home/user/Downloads", m.group(1)).length() + " bytes)");
	}

	private void type(String line) throws IOException {
		typing.write(line + "\n");
		typing.flush();
	}

	private String next() throws InterruptedException {
		String line = printed.poll(30, TimeUnit.SECONDS);
		assertNotNull(line, "nothing reached the chat in 30 seconds");
		return line;
	}

	@Override
	public void close() throws IOException {
		bot.destroy();
		standIn.destroy();
		bot.onExit().join();
		standIn.onExit().join();
		files.close();
	}
}
