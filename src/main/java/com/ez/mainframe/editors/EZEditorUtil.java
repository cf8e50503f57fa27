package com.ez.mainframe.editors;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.texteditor.ITextEditor;

public class EZEditorUtil
{
	/**
	 * Selects and reveals the bounds in a text editor. bounds is {startLine, startColumn, endLine,
	 * endColumn}, 1-based, the end column included; with fewer than four entries the whole line
	 * bounds[0] is selected. Null or empty bounds, or a part that is no text editor, do nothing.
	 */
	public static void jumpTo(IEditorPart part, int[] bounds)
	{
		if (!(part instanceof ITextEditor) || bounds == null || bounds.length == 0)
		{
			return;
		}
		ITextEditor editor = (ITextEditor) part;
		IDocument doc = editor.getDocumentProvider().getDocument(editor.getEditorInput());
		try
		{
			IRegion line = doc.getLineInformation(bounds[0] - 1);
			int start = line.getOffset();
			int end = start + line.getLength();
			if (bounds.length >= 4)
			{
				start += Math.max(bounds[1] - 1, 0);
				end = doc.getLineOffset(bounds[2] - 1) + bounds[3];
			}
			editor.selectAndReveal(start, Math.max(end - start, 0));
		}
		catch (BadLocationException e)
		{
			// the bounds lie outside the document: the editor stays at the top
		}
	}
}
