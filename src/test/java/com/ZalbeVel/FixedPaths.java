package com.ZalbeVel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Puts small files at the fixed paths the code reads, and on close removes the files and folders
 * it created and gives back what it replaced.
 */
class FixedPaths implements AutoCloseable {
	private final Deque<Path> created = new ArrayDeque<>();
	private final Map<Path, byte[]> replaced = new HashMap<>();

	/**
	 * Writes content at path; a file already there stays as it is unless replace is set.
	 */
	void put(String path, String content, boolean replace) throws IOException {
		Path file = Path.of(path);
		if (Files.exists(file)) {
			if (!replace) {
				return;
			}
			replaced.put(file, Files.readAllBytes(file));
		} else {
			Deque<Path> folders = new ArrayDeque<>();
			for (Path p = file.getParent(); !Files.exists(p); p = p.getParent()) {
				folders.push(p);
			}
			for (Path p : folders) {
				Files.createDirectory(p);
				created.push(p);
			}
			created.push(file);
		}
		Files.writeString(file, content);
	}

	@Override
	public void close() throws IOException {
		for (Map.Entry<Path, byte[]> e : replaced.entrySet()) {
			Files.write(e.getKey(), e.getValue());
		}
		for (Path p : created) {
			Files.delete(p);
		}
	}
}
