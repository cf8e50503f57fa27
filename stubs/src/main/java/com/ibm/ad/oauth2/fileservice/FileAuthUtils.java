package com.ibm.ad.oauth2.fileservice;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the signed-in file service of the host product, which cannot be had here: it reads
 * the file from the local file system, as UTF-8, and never expands it. A missing file throws.
 */
public class FileAuthUtils
{
	public static FileExtraContentConsumer getFileContent(String path, boolean expand) throws IOException
	{
		return new FileExtraContentConsumer(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), false);
	}

	/**
	 * The content of a file and whether the service expanded it.
	 */
	public static class FileExtraContentConsumer
	{
		private final String content;
		private final boolean expanded;

		FileExtraContentConsumer(String content, boolean expanded)
		{
			this.content = content;
			this.expanded = expanded;
		}

		public String getContent()
		{
			return content;
		}

		public boolean isExpanded()
		{
			return expanded;
		}
	}
}
