package com.ez.report.application.utils.mapDB;

import com.ez.workspace.preferences.Utils;

import java.io.File;

import org.mapdb.DB;
import org.mapdb.DBMaker;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for collections whose records are kept in a mapDB file on disk.
 */
public abstract class PersistentCollection {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2018.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static final Logger L = LoggerFactory.getLogger(PersistentCollection.class);

	/**
	 * mapDB database files are put under this folder
	 * Filenames are "db" + count where count is a number incremented at each object creation
	 */
	private File dbFolder;
	
	private static int count = 0;
	
	/**
	 * the db backing file
	 */
	protected File file;
	/**
	 * -1 means no cache size is set on the DB maker
	 */
	protected static final int CACHE_SIZE_DEFAULT = -1;
	protected int cacheSize = CACHE_SIZE_DEFAULT;

	protected DB db = null;
	
	/**
	 * create the mapdb with cacheSize 
	 * DB file is deleted on DB close
	 * @param clazz the calling class; the file name is chosen under PersistentCollection's lock,
	 *        which guards the shared counter
	 * @param cacheSize a value of -1 leaves the mapdb default cache size
	 * @param tempFolder the folder where the mapdb files will be stored
	 */
	public PersistentCollection(Class clazz, int cacheSize, File tempFolder) {
		// With no folder given, files go under "mapdb" in the temporary folder.
		if(tempFolder == null) dbFolder = new File(Utils.getTemporaryFolder() + File.separator + "mapdb" + File.separator);
		else dbFolder = tempFolder;
		if(!dbFolder.exists()) dbFolder.mkdirs();
		/* 
		 * pick the first file name not already present in the folder
		 */
		synchronized (PersistentCollection.class) {
			// Starts from the shared counter and skips names already on disk. With db0 and db1
			// present and count 0, this picks db2 and leaves count at 3.
			file = new File(dbFolder, "db" + count);
			while(file.exists()) {
				count++;
				file = new File(dbFolder, "db" + count);
			}
			count ++;
		}
		DBMaker dbMaker = DBMaker.newFileDB(file);
		// The backing file is removed when the db is closed.
		dbMaker.deleteFilesAfterClose();
		// With -1 the mapdb default cache is kept and cacheSize stays -1.
		if(cacheSize != CACHE_SIZE_DEFAULT) {
			dbMaker.cacheSize(cacheSize);
			this.cacheSize = cacheSize;
		}
		db = dbMaker.make();
	}
	
	public PersistentCollection(Class clazz, int cacheSize) {
		this(clazz, cacheSize,null);
	}

	/**
	 * Locks on PersistentCollection.class when choosing the file name.
	 */
	PersistentCollection(int cacheSize, File tempFolder) {
		this(PersistentCollection.class, cacheSize, tempFolder);
	}
	/**
	 * closes the db if open and deletes the backing file
	 */
	public void clear() {
		if(db!=null && ! db.isClosed()){
			close();
		}
		// Runs even when the db was already closed, and only deletes a file that still exists.
		deleteFile();
	}
	
	public void close() {
		try{
			db.close();
		}
		catch(Exception ex){
			L.error("error at closing mapdb; it will be ignored", ex);
			// A failed close still deletes the backing file.
			deleteFile();
		}
	}
	
	public boolean isClosed() {
		// A collection whose db was never made counts as closed.
		boolean closed = db==null || this.db.isClosed();
		L.trace("isClosed={}", closed);
		return closed;
	}

	protected void deleteFile() {
		if(file!=null && file.exists()){
			try{
				boolean del = file.delete();
				L.debug("file{} deleted={}",file, del);
			}
			catch(Exception ex){
				L.warn("error trying to delete mapdb file", ex);
			}
		}
	}
}
