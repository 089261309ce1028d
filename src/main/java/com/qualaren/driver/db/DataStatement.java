/*
 * Client-side QueryStatement that forwards work to an IDataStatement. Queries are URL-encoded with
 * a "bb" prefix before they are sent, and the returned ResultChunk is wrapped in a DataResultSet.
 * While a script buffer is open, through stxQueryAdd or stxTransactionTrue, each successful update
 * is appended to it. getString then returns "#1:;" followed by those statements. Any failure sets
 * isError, which this class only ever sets to true.
 */
package com.qualaren.driver.db;

import com.qualaren.db.DbFunction;
import com.qualaren.db.DbFunctionGet;
import com.qualaren.db.QueryStatement;

import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.sql.ResultSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataStatement extends DbFunctionGet implements QueryStatement
{
    final Logger log = LoggerFactory.getLogger(DataStatement.class);
	protected IDataStatement statement = null;
    public StringBuilder queryScript = null;
    public String systemPath = "";
    public String systemGroupID = "";
	public int options = 0;
    public boolean isError = false;
	
	public DataStatement(final IDataStatement statement, final String systemPath)
	{
		this.statement = statement;
		this.systemPath = systemPath;
	}
	
	public DataStatement(final IDataStatement statement, final String systemPath, final String systemGroupID)
	{
		this.statement = statement;
		this.systemPath = systemPath;
		this.systemGroupID = systemGroupID;
	}
	
	public DataStatement(final IDataStatement statement, final int options)
	{
		this.statement = statement;
		this.options = options;
	}
	
	public int getOptions()
	{
		return options;
	}
	
	public boolean getIsError()
	{
		return isError;
	}
	
	public DbFunction getDbmsFunctionInstance()
	{
		try
		{
			// dbms is inherited; it is fetched from the remote side only while still 0, so a
			// successful lookup is reused. A RemoteException returns null without reaching the
			// superclass.
			if (dbms == 0)
				dbms = statement.getDbmsType();
		}
		catch (RemoteException ex)
		{
            log.error("exception occurred > ", ex);
			return null;
		}

		return super.getDbmsFunctionInstance();
	}
	
	public String getSystemPath()
	{
		return systemPath;
	}
	
	public String getSystemGroupID()
	{
		return systemGroupID;
	}
	
	public void stxQueryAdd()
	{
		queryScript = new StringBuilder();
	}
	
	public void endQueryAdd()
	{
		queryScript = null;
	}
	
	/**
	 * Does nothing; the remote transaction is started only by stxTransactionTrue.
	 */
	public void stxTransaction()
	{
	}
	
	public void stxTransactionTrue()
	{
		try
		{
			statement.stxTransaction();
			// The buffer is opened only after the remote begin succeeds, so a failed begin leaves
			// queryScript unchanged.
			queryScript = new StringBuilder();
		}
		catch (RemoteException ex)
		{
            log.error("exception occurred > ", ex);
		}
	}
	
	public IDataStatement getStatement()
	{
		return statement;
	}
	
	public void endTransaction(boolean isCommit)
	{
	}
	
	public void endTransactionTrue(boolean isCommit)
	{
		try
		{
			statement.endTransaction(isCommit);
			// Cleared only on success; on a failure the buffer keeps its statements and isError is
			// set.
			queryScript = null;
		}
		catch (RemoteException ex)
		{
			isError = true;
            log.error("exception occurred > ", ex);
		}
		
	}

	public ResultSet executeQuery(String query)
	{
		DataResultSet resultSet = null;
		
		try
		{
			// "bb" survives encoding unchanged, so the implementation can decode the whole string
			// and strip two characters: "select a" is sent as "bbselect+a".
			final String encodeQuery = new StringBuilder("bb").append(URLEncoder.encode(query, "UTF-8")).toString();
			final ResultChunk rs = statement.executeQuery(encodeQuery);
			

			// The thrown exception is caught just below, so the caller receives null and isError
			// is true.
			if (rs == null) 
			{
				isError = true;
				throw new Exception("'rs' is null");
			}
			resultSet = new DataResultSet(rs);
		}
		catch (Exception ex) 
		{
			isError = true;
			ex.printStackTrace();
		}

		return resultSet;
	}

	public int executeUpdate(String query)
	{
        log.debug("{}", query);
		int rowCount = -1;
		try
		{
			rowCount = statement.executeUpdate(query);

			// The implementation returns -1 after an SQLException, so only negative counts count
			// as failure; 0 does not.
			if (rowCount < 0)
				throw new Exception("'rs' is null");

			// Only updates that succeeded are recorded, and only while a buffer is open.
			if (queryScript != null)
				append(query);
		}
		catch (Exception ex)
		{
			isError = true;
			ex.printStackTrace();
		}
		return rowCount;
	}

	public void append(String str)
	{
		// Requires an open buffer; calling this while queryScript is null throws
		// NullPointerException.
		queryScript.append(str);
		queryScript.append(";");
	}

	public String getString()
	{
		if (queryScript == null) 
			return "";
        
		// After updates "A" and "B" the result is "#1:;A;B;".
		final StringBuilder buffer = new StringBuilder("#1:;");
		buffer.append(queryScript.toString());
		
		return buffer.toString();
	}
}
