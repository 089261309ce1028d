/*
 * A list of DataRecord rows, held as a raw ArrayList, plus parallel arrays of column names and
 * type codes indexed from zero. Each record resolves column names through its chunk.
 */
package com.qualaren.driver.db;

import java.io.Serializable;
import java.util.ArrayList;

public class ResultChunk extends ArrayList implements Serializable
{
	private String columnList[];
	private int columnType[];

	/**
	 * Leaves both column arrays null, so the column methods throw NullPointerException on this
	 * instance.
	 */
	public ResultChunk()
	{
	}

	public ResultChunk(int columnCnt)
	{
		columnList = new String[columnCnt];
		columnType = new int[columnCnt];
	}

	public void setColumn(int index, String name, int type)
	{
		columnList[index] = name;
		columnType[index] = type;
	}
	
	public String getColumnName(int idx)
	{
		return columnList[idx];
	}
	
	/**
	 * Linear, case-insensitive search; the first match wins, an absent name gives -1, and a null
	 * colName throws.
	 */
	public int getColumnIndex(String colName)
	{
		int i,cnt = columnList.length;
		
		for(i=0; i<cnt; i++)
		{
			if(colName.equalsIgnoreCase(columnList[i]))
				return i;
		}
		
		return -1;
	}
	
	public int getColumnType(int idx)
	{
		return columnType[idx];
	}
	
	public int getColumnType(String colName)
	{
		// An unknown name passes -1 as the index and throws ArrayIndexOutOfBoundsException.
		return columnType[getColumnIndex(colName)];
	}

	public int getColumnCount()
	{
		return columnList.length;
	}

	/**
	 * Drops names, types and rows, so column lookups afterwards throw NullPointerException.
	 */
	public void close()
	{
		columnList = null;
		columnType = null;
		clear();
	}
}
