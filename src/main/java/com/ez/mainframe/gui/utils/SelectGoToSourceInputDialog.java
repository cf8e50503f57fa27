/*
 * A selection dialog that lists TextSelectionInFile candidates in a two-column table of file name
 * and line, and returns the one row the user picks. createDialogArea builds the table from the
 * collection given to the constructor. The OK button is created disabled in
 * createButtonsForButtonBar and becomes enabled once a row is selected, and a double-click on a
 * selected row acts as OK. okPressed stores the viewer selection as the dialog result and
 * cancelPressed clears it, while clicking a column header makes the shared LinesComparator re-sort
 * the rows.
 */
package com.ez.mainframe.gui.utils;

import com.ez.mainframe.data.utils.TextSelectionInFile;
import com.ez.mainframe.gui.internal.Messages;

import java.util.Collection;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.dialogs.SelectionDialog;

public class SelectGoToSourceInputDialog extends SelectionDialog
{
    public static final String COPYRIGHT = "\n\n" +
            "Licensed Materials - Property of Northwind" + "\n" + "5737-B16" + "\n" + "\ufffd\ufffd Copyright Northwind Ltd. 2003, 2016." + "\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure" + "\n"
            + "restricted by GSA ADP Schedule Contract with Northwind Ltd." + "\n\n";

    /**
     * Rows to show. The content provider casts the viewer input back to a Collection, so it must
     * hold TextSelectionInFile elements.
     */
    private Collection<TextSelectionInFile> inputs = null;
    private TableViewer viewer = null;
    /**
     * Created in createDialogArea and used by the header-click adapters, which can only fire after
     * that area exists.
     */
    private LinesComparator comparator = null;
    /**
     * Custom OK label. A null or empty value falls back to a localized message in
     * createButtonsForButtonBar.
     */
    private String okButtonTxt = null;
    
    public SelectGoToSourceInputDialog(Shell parentShell, Collection<TextSelectionInFile> inputs, String dialogTitle, String dialogOkButton)
    {
        super(parentShell);
        this.inputs = inputs;
        this.okButtonTxt = dialogOkButton;
        setDialogHelpAvailable(false);
        setHelpAvailable(false);

        // A null or empty title falls back to the localized page title.
        if (dialogTitle == null || dialogTitle.isEmpty()) {
        	dialogTitle = Messages.getString(SelectGoToSourceInputDialog.class, "page.title");
        }
        
        setTitle(dialogTitle);
    }

    @Override
    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        // Fixed 500x300 size, then centered on the display bounds. On a 1920x1080 display the
        // shell lands at (710, 390).
        int w = 500;
        int h = 300;
        shell.setSize(w, h);

        // center the window
        Rectangle b = shell.getDisplay().getBounds();
        shell.setLocation((b.width - w) / 2, (b.height - h) / 2);
    }

    protected Control createDialogArea(Composite parent)
    {
        FormData fd = null;
        TableViewerColumn col = null;

        comparator = new LinesComparator();

        Composite area = new Composite(parent, SWT.NONE);
        GridData data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        data.verticalAlignment = SWT.FILL;
        area.setLayoutData(data);

        FormLayout fl = new FormLayout();
        fl.spacing = 5;
        area.setLayout(fl);

        final Label info = new Label(area, SWT.LEFT);
        info.setText(Messages.getString(SelectGoToSourceInputDialog.class, "dialog.label"));
        fd = new FormData();
        fd.top = new FormAttachment(0);
        fd.left = new FormAttachment(0);
        fd.right = new FormAttachment(100);
        info.setLayoutData(fd);

        // The table fills the space below the label. With SWT.SINGLE, the selection, and so the
        // result, holds at most one row.
        viewer = new TableViewer(area, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
        fd = new FormData();
        fd.top = new FormAttachment(info);
        fd.left = new FormAttachment(0);
        fd.right = new FormAttachment(100);
        fd.bottom = new FormAttachment(100);
        viewer.getControl().setLayoutData(fd);

        // 1. the File column
        col = createTableViewerColumn(Messages.getString(SelectGoToSourceInputDialog.class, "table.column.file"), 400, 0); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider()
        {
            @Override
            public String getText(Object element)
            {
                return ((TextSelectionInFile) element).getFileName();
            }
        });

        // The comparator starts on column 0 ascending, so the header arrow points up on the File
        // column, matching the initial order.
        viewer.setComparator(comparator);
        int dir = comparator.getDirection();
        viewer.getTable().setSortDirection(dir);
        viewer.getTable().setSortColumn(col.getColumn());
        
        // 2. the Line column
        col = createTableViewerColumn(Messages.getString(SelectGoToSourceInputDialog.class, "table.column.line"), 100, 1); //$NON-NLS-1$
        col.setLabelProvider(new ColumnLabelProvider()
        {
            @Override
            public String getText(Object element)
            {
                // Only the first bound is shown as the line number. Null or empty bounds show a
                // blank cell.
                int[] bounds = ((TextSelectionInFile) element).getBounds();
                return bounds != null && bounds.length > 0 ? bounds[0] + "" : ""; //$NON-NLS-1$
            }
        });

        // enable selection listener
        Table table = viewer.getTable();
        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        // Any selection or default selection enables OK. Nothing here disables it again.
        table.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent e)
            {
                getButton(IDialogConstants.OK_ID).setEnabled(true);
            }

            public void widgetDefaultSelected(SelectionEvent e)
            {
                getButton(IDialogConstants.OK_ID).setEnabled(true);
            }
        });

        // handle double click on a row
        table.addMouseListener(new MouseListener()
        {
            
            public void mouseUp(MouseEvent e)
            {
            }
            
            public void mouseDown(MouseEvent e)
            {

            }
            
            public void mouseDoubleClick(MouseEvent e)
            {
                // A double-click confirms the current selection, just as the OK button would, and
                // does nothing when no row is selected.
                if (!viewer.getSelection().isEmpty())
                {
                    okPressed();
                }
            }
        });
        
        // the viewer configuration
        // 1.content provider
        viewer.setContentProvider(new IStructuredContentProvider()
        {
            // The input is the inputs collection set below. toArray yields it in iteration order,
            // and the comparator then sorts it.
            public Object[] getElements(Object inputElements)
            {
                return ((Collection<TextSelectionInFile>) inputElements).toArray();
            }

            public void dispose()
            {
            }

            public void inputChanged(Viewer changedViewer, Object oldInput, Object newInput)
            {
            }
        });

        // Input is set after the providers and comparator are installed, so the first fill is
        // already sorted.
        viewer.setInput(inputs);
        return parent;
    }

    /**
     * colNumber is passed to the comparator on a header click. Columns are moveable, but the index
     * stays tied to the column, not its screen position.
     */
    private TableViewerColumn createTableViewerColumn(String title, int bound, final int colNumber)
    {
        final TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.NONE);
        final TableColumn column = viewerColumn.getColumn();
        column.setText(title);
        column.setWidth(bound);
        column.setResizable(true);
        column.setMoveable(true);
        column.addSelectionListener(getSelectionAdapter(column, colNumber));
        return viewerColumn;
    }

    private SelectionAdapter getSelectionAdapter(final TableColumn column, final int index)
    {
        SelectionAdapter selectionAdapter = new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                // setColumn toggles or switches the sort first, so the header arrow and the
                // refreshed row order both reflect the new state.
                comparator.setColumn(index);
                int dir = comparator.getDirection();
                viewer.getTable().setSortDirection(dir);
                viewer.getTable().setSortColumn(column);
                viewer.refresh();
            }
        };
        
        return selectionAdapter;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        // The OK button exists only after super has created the buttons. It starts disabled so OK
        // cannot be pressed before a row is selected.
        super.createButtonsForButtonBar(parent);

        Button button = super.getOkButton();
        if (okButtonTxt == null || okButtonTxt.isEmpty()) {
        	okButtonTxt = Messages.getString(SelectGoToSourceInputDialog.class, "gotosource.button");
        }
        
        button.setText(okButtonTxt);
        button.setEnabled(false);
        setButtonLayoutData(button);
    }

    /*
     * @see Dialog#cancelPressed
     */
    @Override
    protected void cancelPressed()
    {
        // Clearing the result makes getResult return null after a cancel.
        setSelectionResult(null);
        super.cancelPressed();
    }

    /*
     * @see Dialog#okPressed
     */
    @Override
    protected void okPressed()
    {
        // The result is read from the viewer before super closes the dialog and its widgets.
        computeResult();
        super.okPressed();
    }

    /**
     * Computes the result.
     */
    protected void computeResult()
    {
        // With single selection the array has zero or one element. The cast relies on the viewer
        // handing back a StructuredSelection.
        ISelection checked = viewer.getSelection();

        setSelectionResult(((StructuredSelection) checked).toArray());
    }

    /**
     * Sorts by the chosen column and breaks ties with the other one. Only the primary key follows
     * the direction, and the tie-break stays ascending.
     */
    class LinesComparator extends ViewerComparator
    {
        /**
         * 0 sorts by file name and 1 by line, matching the colNumber given to
         * createTableViewerColumn.
         */
        private int propertyIndex;
        private static final int DESCENDING = 1;
        // 0 = ascending, DESCENDING = descending
        private int direction = 0;
        
        public LinesComparator()
        {
            propertyIndex = 0;
            direction = 0;
        }
        
        /**
         * Maps the state to SWT.DOWN for descending or SWT.UP for ascending, which drives the
         * header arrow.
         */
        public int getDirection()
        {
            return direction == DESCENDING ? SWT.DOWN : SWT.UP;
        }
        
        /**
         * Example from the initial state (column 0, ascending): a click on File flips it to
         * descending. A click on Line switches to column 1 descending, and a second click on Line
         * makes it ascending.
         */
        public void setColumn(int column)
        {
            if (column == propertyIndex)
            {
                // Same column as last sort; toggle the direction
                direction = 1 - direction;
            }
            else
            {
                // New column; do a descending sort
                propertyIndex = column;
                direction = DESCENDING;
            }
        }

        public int compare(Viewer viewer, Object e1, Object e2)
        {
            int rc = 0;
            TextSelectionInFile tsi1 = (TextSelectionInFile) e1;
            TextSelectionInFile tsi2 = (TextSelectionInFile) e2;

            // File names compare case-sensitively with String.compareTo and must not be null.
            int fComp = tsi1.getFileName().compareTo(tsi2.getFileName());
            int lComp = 0;
            // A row with a line sorts before a row without one: lComp is -1 when only e1 has
            // bounds and 1 when only e2 does. Two rows without lines compare equal on this key.
            if (tsi1.getBounds() != null && tsi1.getBounds().length > 0)
            {
                if (tsi2.getBounds() != null && tsi2.getBounds().length > 0)
                {
                    lComp = Integer.compare(tsi1.getBounds()[0], tsi2.getBounds()[0]);
                }
                else
                {
                    lComp = -1;
                }
            }
            else if (tsi2.getBounds() != null && tsi2.getBounds().length > 0)
            {
                lComp = 1;
            }
           
            switch (propertyIndex)
            {
            case 0:
                rc = direction == DESCENDING ? -fComp : fComp;
                rc = rc == 0 ? lComp : rc;
                break;

            case 1:
                rc = direction == DESCENDING ? -lComp : lComp;
                rc = rc == 0 ? fComp : rc;
                break;
            }

            return rc;
        }

    }
}
