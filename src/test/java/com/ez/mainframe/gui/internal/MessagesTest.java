/*
 * Scans the main sources for Messages.getString calls that name a class literal and a literal key.
 * It checks that each key resolves to a text and, when the call passes arguments, that a
 * placeholder gets filled.
 */
package com.ez.mainframe.gui.internal;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

public class MessagesTest {

	/** Every Messages.getString call of the sources finds its text, with its arguments filled in. */
	@Test
	public void everyKeyAskedForHasItsText() throws Exception {
		Path root = Paths.get("src/main/java");
		List<Path> files;
		try (Stream<Path> s = Files.walk(root)) {
			files = s.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
		}
		// Group 1 is the class name, group 2 the key, and group 3 the comma after the key, which
		// is empty when no arguments follow.
		Pattern call = Pattern.compile("Messages\\.getString\\((\\w+)\\.class,\\s*\"([^\"]+)\"\\s*(,?)");
		int calls = 0;
		for (Path f : files) {
			String src = new String(Files.readAllBytes(f), "UTF-8");
			Matcher m = call.matcher(src);
			while (m.find()) {
				Matcher imp = Pattern.compile("import ([\\w.]+\\." + m.group(1) + ");").matcher(src);
				// The class name comes from the file's import of it, or otherwise from the file's
				// own package, derived from its folder under the source root.
				String name = imp.find() ? imp.group(1)
						: root.relativize(f.getParent()).toString().replace('/', '.') + "." + m.group(1);
				// Passing false loads the class without running its static initialisers.
				Class<?> c = Class.forName(name, false, getClass().getClassLoader());
				boolean args = !m.group(3).isEmpty();
				String text = Messages.getString(c, m.group(2), args ? new Object[] { "ARG0" } : null);
				assertFalse(name + " " + m.group(2), text.startsWith("!"));
				assertTrue(text, !args || text.contains("ARG0"));
				calls++;
			}
		}
		// Requiring more than 30 matches keeps a pattern that matches nothing from passing.
		assertTrue(calls > 30);
		// A missing key comes back as the key between exclamation marks.
		assertEquals("!no.such.key!", Messages.getString(MessagesTest.class, "no.such.key"));
	}
}
