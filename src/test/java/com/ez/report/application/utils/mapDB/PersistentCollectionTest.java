/*
 * Checks where PersistentCollection puts its backing file and that close or clear deletes it. Each
 * instance is an empty anonymous subclass. The second test creates files with the next db numbers
 * to show that a new collection skips names already on disk.
 */
package com.ez.report.application.utils.mapDB;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PersistentCollectionTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void fileUnderTemporaryFolderIsDeletedOnClose() {
		PersistentCollection c = new PersistentCollection(PersistentCollectionTest.class, -1) {
		};
		// Built from a class with no folder given, the file goes in a mapdb folder under
		// java.io.tmpdir.
		assertEquals(new File(System.getProperty("java.io.tmpdir"), "mapdb"), c.file.getParentFile());
		assertTrue(c.file.exists());
		c.close();
		assertTrue(c.isClosed());
		assertFalse(c.file.exists());
	}

	@Test
	public void skipsNamesOnDiskAndClearDeletes() throws Exception {
		File dir = tmp.getRoot();
		PersistentCollection first = new PersistentCollection(-1, dir) {
		};
		// Names are db followed by a number. With db(n+1) and db(n+2) already on disk, the next
		// collection takes db(n+3).
		int n = Integer.parseInt(first.file.getName().substring(2));
		new File(dir, "db" + (n + 1)).createNewFile();
		new File(dir, "db" + (n + 2)).createNewFile();
		PersistentCollection second = new PersistentCollection(-1, dir) {
		};
		assertEquals(new File(dir, "db" + (n + 3)), second.file);
		// clear closes each collection as well as deleting its file.
		first.clear();
		second.clear();
		assertTrue(first.isClosed() && second.isClosed());
		assertFalse(first.file.exists() || second.file.exists());
	}
}
