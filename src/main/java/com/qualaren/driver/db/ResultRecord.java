/*
 * Row holder with the same layout as DataRecord: setFieldData stores strings by zero-based index.
 * Every read method returns a fixed null or 0 without consulting dataList or resultChunk.
 */
package com.qualaren.driver.db;

import java.io.Serializable;

public class ResultRecord implements Serializable
{
	String dataList[];
	private ResultChunk resultChunk;

	public ResultRecord(ResultChunk resultChunk, int columnCnt)
	{
		this.resultChunk = resultChunk;
		dataList = new String[columnCnt];
	}

	public void setFieldData(int idx, String data)
	{
		dataList[idx] = data;
	}

	public String getString(String colName)
	{
		return null;
	}

	public String getString(int idx)
	{
		return null;
	}

	public int getInt(String colName)
	{
		return 0;
	}

	public int getInt(int idx)
	{
		return 0;
	}
	
	public long getLong(String colName)
	{
		return 0;
	}

	public long getLong(int idx)
	{
		return 0;
	}
}
