/*
 * Holds one result row as strings, one slot per column, and converts a value only when it is read.
 * Name lookups go through the shared ResultChunk, which maps a name to a zero-based slot. The
 * int-index overloads take a one-based index, as JDBC does. An unknown column name yields "" or
 * zero instead of an index error.
 */
package com.qualaren.driver.db;

import com.qualaren.util.Str;

import java.io.Serializable;

public class DataRecord implements Serializable
{
	/**
	 * Zero-based and sized to the column count at construction; setColumnData fills it, and a slot
	 * may hold null when the driver returned SQL NULL.
	 */
	String dataList[];
	private ResultChunk resultChunk;

	public DataRecord(ResultChunk resultChunk, int columnCnt)
	{
		this.resultChunk = resultChunk;
		dataList = new String[columnCnt];
	}

	public void setColumnData(int idx, String data)
	{
		dataList[idx] = data;
	}

	public String getString(String colName)
	{
		int idx = resultChunk.getColumnIndex(colName);

		// A negative index means ResultChunk found no column of that name.
		if (idx < 0)
			return "";
		return Str.CheckNullString(dataList[idx]);
	}

	public String getString(int idx)
	{
		// One-based: getString(1) reads dataList[0], while getString(0) throws
		// ArrayIndexOutOfBoundsException.
		return Str.CheckNullString(dataList[idx - 1]);
	}

	public int getInt(String colName)
	{
		int idx = resultChunk.getColumnIndex(colName);

		if (idx < 0)
			return 0;
		return Str.CheckNullInt(dataList[idx]);
	}

	public int getInt(int idx)
	{
		return Str.CheckNullInt(dataList[idx - 1]);
	}

	public float getFloat(String colName)
	{
		int idx = resultChunk.getColumnIndex(colName);
			
		if (idx < 0)
			return 0.0f;
		return Str.CheckNullFloat(dataList[idx]);
	}

	public float getFloat(int idx)
	{
		return Str.CheckNullFloat(dataList[idx - 1]);
	}
	
	public short getShort(String colName)
	{
		int idx = resultChunk.getColumnIndex(colName);
			
		if (idx < 0)
			return 0;
		return Str.CheckNullShort(dataList[idx]);
	}

	public short getShort(int idx)
	{
		return Str.CheckNullShort(dataList[idx - 1]);
	}
	
	public long getLong(String colName)
	{
		int idx = resultChunk.getColumnIndex(colName);
			
		if (idx < 0)
			return 0;
		return Str.CheckNullLong(dataList[idx]);
	}

	public long getLong(int idx)
	{
		return Str.CheckNullLong(dataList[idx - 1]);
	}
	
	public double getDouble(String colName)
	{
		int idx = resultChunk.getColumnIndex(colName);
			
		// Same not-found convention as the other name-based getters, here returning 0.0.
		if (idx < 0)
			return 0;
		return Str.CheckNullDouble(dataList[idx]);
	}

	public double getDouble(int idx)
	{
		return Str.CheckNullDouble(dataList[idx - 1]);
	}
}
