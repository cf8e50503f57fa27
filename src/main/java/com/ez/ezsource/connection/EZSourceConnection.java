package com.ez.ezsource.connection;

import com.ez.ezdao.api.EZSourceDataType;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A connection to a repository database. Results come back as rows of strings, and a failed
 * statement gives null.
 */
public class EZSourceConnection {

	private static final Logger L = LoggerFactory.getLogger(EZSourceConnection.class);

	private final Connection connection;

	public EZSourceConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * @return the rows of the query, each column as a string, or null when the query fails
	 */
	public String[][] executeSQL(String sql) {
		try (Statement st = connection.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			return rows(rs);
		} catch (SQLException e) {
			L.error("query failed: {}", sql, e);
			return null;
		}
	}

	/**
	 * Runs the statement by itself, with the values bound to its parameters in order, each as its
	 * type. Output parameters are not read: the rows the statement returns are.
	 *
	 * @return the rows, each column as a string, or null when the statement fails
	 */
	public String[][] execNonTransactionalStoredProc(String sql, String[] outNames, List<EZSourceDataType> types,
			List<String> values) {
		try (PreparedStatement st = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.size(); i++) {
				st.setObject(i + 1, values.get(i), types.get(i).sqlType);
			}
			try (ResultSet rs = st.executeQuery()) {
				return rows(rs);
			}
		} catch (SQLException e) {
			L.error("statement failed: {}", sql, e);
			return null;
		}
	}

	private static String[][] rows(ResultSet rs) throws SQLException {
		int columns = rs.getMetaData().getColumnCount();
		List<String[]> rows = new ArrayList<String[]>();
		while (rs.next()) {
			String[] row = new String[columns];
			for (int i = 0; i < columns; i++) {
				row[i] = rs.getString(i + 1);
			}
			rows.add(row);
		}
		return rows.toArray(new String[rows.size()][]);
	}
}
