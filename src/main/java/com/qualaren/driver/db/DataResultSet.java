package com.qualaren.driver.db;

import org.h2.tools.SimpleResultSet;

/**
 * ResultSet over a ResultChunk that a remote statement returned: the chunk's columns, and a row for
 * each DataRecord in it.
 */
public class DataResultSet extends SimpleResultSet
{
	public DataResultSet(ResultChunk resultChunk)
	{
		// Precision and scale are 0; each record's dataList must match these columns in count and
		// order.
		for (int i = 0; i < resultChunk.getColumnCount(); i++)
			addColumn(resultChunk.getColumnName(i), resultChunk.getColumnType(i), 0, 0);

		// The chunk yields Objects; every one must be a DataRecord.
		for (Object record : resultChunk)
			addRow((Object[]) ((DataRecord) record).dataList);
	}
}
