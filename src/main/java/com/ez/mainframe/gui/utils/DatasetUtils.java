/*
 * Builds a SQL query that lists data sets from JCLPhysicalDataSet whose names appear in a
 * server-specific temporary table, skipping in-stream data sets, ordered by name and then
 * generation. The temp table name comes from Utils.getTempTableName for the given server type, so
 * the caller must fill that table with names before running the query.
 */
package com.ez.mainframe.gui.utils;

import com.ez.ezsource.connection.ServerType;

public class DatasetUtils
{
    public static final String COPYRIGHT = "Licensed Materials - Property of Northwind\n" + //$NON-NLS-1$
            "5737-B16\n" + //$NON-NLS-1$
            "\ufffd\ufffd Copyright Northwind Ltd. 2003, 2018.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" + //$NON-NLS-1$
            "restricted by GSA ADP Schedule Contract with Northwind Ltd.";//$NON-NLS-1$

    public static final String CG_PRG_SP = "EZViewer_CalledProgramID";//$NON-NLS-1$

    public static final String getDatasetInputInfoQuery(ServerType serverType)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT DataSetID, DataSetName, GenerationNumber FROM JCLPhysicalDataSet WHERE JCLPhysicalDataSet.IsInstream<>1"); //$NON-NLS-1$
        sb.append(" "); //$NON-NLS-1$
        // The IN subselect uses Select *, so the temp table must hold a single column of names for
        // the SQL to be valid.
        sb.append(" and JCLPhysicalDataSet.DataSetName in (Select * from "); //$NON-NLS-1$
        sb.append(com.ez.mainframe.data.utils.Utils.getTempTableName(serverType, "string_param_temp")); //$NON-NLS-1$
        sb.append(") "); //$NON-NLS-1$
        sb.append("ORDER BY DataSetName, GenerationNumber "); //$NON-NLS-1$

        return sb.toString();
    }
}
