/*
 * Checks that CustomSerializer writes InfoData records and reads them back. Full and default
 * records go through a MapDB hash map kept in a temporary folder; a broken record and a null
 * record are run directly on data streams.
 */
package com.ez.mainframe.gui.datasetflow;

import static org.junit.Assert.*;

import com.ez.mainframe.model.Direction;
import com.ez.report.application.utils.mapDB.PersistentCollection;

import java.io.*;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Objects;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomSerializerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void recordsRoundTripThroughMapDB() throws Exception {
		InfoData full = new InfoData();
		full.id1 = "1";
		full.name1 = "PAYROLL";
		full.id2 = "2";
		full.name2 = "PAY.MASTER";
		full.cardInfo = new String[] { "//IN DD DSN=PAY.MASTER,", "// DISP=SHR" };
		full.jobName = "JOB1";
		full.pgmName = "PGM1";
		full.direction = Direction.BOTH;
		full.stepName = "STEP1";
		full.procName = "PROC1";
		full.lineInProc = "12";
		full.pgmPath = "/src/PGM1.cbl";
		full.pgmLine = "40";
		full.isProgram = true;
		// The map's values use CustomSerializer; reload commits and clears the engine cache so
		// that the later get calls read the stored bytes back through the serializer.
		var c = new PersistentCollection(CustomSerializerTest.class, -1, tmp.getRoot()) {
			Map<String, InfoData> map = db.createHashMap("records").valueSerializer(new CustomSerializer()).make();

			void reload() {
				db.commit();
				db.getEngine().clearCache();
			}
		};
		c.map.put("full", full);
		// A default InfoData checks that the null and default value of every field survive the
		// round trip too.
		c.map.put("empty", new InfoData());
		c.reload();
		assertSameFields(full, c.map.get("full"));
		assertSameFields(new InfoData(), c.map.get("empty"));
		c.close();
	}

	private static void assertSameFields(InfoData expected, InfoData actual) throws Exception {
		assertNotSame(expected, actual);
		// Compares every public field with deepEquals, so the cardInfo arrays are compared by
		// content; assertNotSame shows a new object was read.
		for (Field f : InfoData.class.getFields())
			assertTrue(f.getName(), Objects.deepEquals(f.get(expected), f.get(actual)));
	}

	@Test
	public void partialRecordsFail() throws IOException {
		InfoData data = new InfoData();
		data.cardInfo = new String[] { "//IN DD", null };
		// A null element inside cardInfo makes serialize throw NullPointerException.
		assertThrows(NullPointerException.class, () -> new CustomSerializer().serialize(new DataOutputStream(new ByteArrayOutputStream()), data));
		data.cardInfo = null;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new CustomSerializer().serialize(new DataOutputStream(bytes), data);
		// Dropping the last 5 bytes of a valid record makes deserialize run past the end of the
		// input and throw EOFException.
		DataInput in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray(), 0, bytes.size() - 5));
		assertThrows(EOFException.class, () -> new CustomSerializer().deserialize(in, bytes.size() - 5));
	}

	@Test
	public void nullRecordReadsBackAsNull() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// serialize accepts a null record, and deserialize gives null back from the bytes it
		// wrote.
		new CustomSerializer().serialize(new DataOutputStream(bytes), null);
		DataInput in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		assertNull(new CustomSerializer().deserialize(in, bytes.size()));
	}
}
