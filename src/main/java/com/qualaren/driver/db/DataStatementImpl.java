/*
 * Serves IDataStatement over a remote object port. It takes a Connection and a Statement from
 * DataIO through named callMethod calls. It runs queries and updates and copies each result into a
 * serializable ResultChunk of DataRecord rows, so no JDBC object is returned. The SQL-fragment
 * methods delegate to the DatabaseCommand view of the same DataIO. After an SQLException in a
 * query or update, the statement and connection are closed and set to null. close() returns the
 * connection through freeConnection.
 */
package com.qualaren.driver.db;

import com.qualaren.data.DataIO;
import com.qualaren.db.DatabaseCommand;
import com.qualaren.util.RemoteLog;
import com.qualaren.util.Str;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataStatementImpl extends RemoteLog implements IDataStatement
{
    final Logger log = LoggerFactory.getLogger(DataStatementImpl.class);
    
	protected DataIO database;
	protected DatabaseCommand databaseCommand;
	protected Connection connection;
	protected Statement statement;
	protected int dbType;
	protected String objectName = null;
	protected String driverName = null;

	public DataStatementImpl(DataIO database, int serverRmiObjectPort) throws RemoteException, SQLException
	{
		super(serverRmiObjectPort);
		this.database = database;
		// The same DataIO object must also implement DatabaseCommand, or this cast throws
		// ClassCastException.
		this.databaseCommand = (DatabaseCommand)database;
		this.dbType = Str.CheckNullInt((String) database.callMethod("", "dbType"));
		this.connection = (Connection) database.callMethod("", "getConnection");
		this.objectName = this.toString();
		// May return a Statement already registered for this connection; null means a new one must
		// be created.
		this.statement = (Statement) database.callMethod("", "getStatement", connection);

		final StringBuilder stb = new StringBuilder();
		if (database != null)
			database.getParam("driverName", stb);
		
		driverName = stb.toString();

		// Only a newly created statement is registered through setStatement. For it, drivers whose
		// name contains "palquer" first run "load db" with the userName parameter, and autocommit
		// is switched on.
		if (statement == null) 
		{
			statement = connection.createStatement();
			database.callMethod("", "setStatement", connection, statement);

			log.debug("Statement Create {}", System.identityHashCode(statement));
			
			//Palquery
			if (driverName.toLowerCase().indexOf("palquer") >= 0) {
				stb.delete(0, stb.length());
				database.getParam("userName", stb);
				// The result of this command is not read.
				statement.executeQuery(new StringBuilder("load db ").append(stb.toString()).toString());
			}

			connection.setAutoCommit(true);
		}
		
		// Debug-only: logs the pool's idle and active counts and the full call stack, so the
		// caller that created this statement can be identified.
		if (log.isDebugEnabled()) {
            final int poolIdleCount = (int) database.callMethod("", "getPoolIdelCount");
            final int poolActiveCount = (int) database.callMethod("", "getPoolActiveCount");
            log.debug("idel:{}, active:{}", poolIdleCount, poolActiveCount);
            
			final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
			final StringBuffer buff = new StringBuffer();

			for (StackTraceElement element : stackTrace) {
				buff.append(element.getClassName()).append(" : ").append(element.getMethodName()).append(":")
						.append(element.getLineNumber()).append(" trace\n");
			}
			log.debug("{}", buff.toString());
		}
	}

	public String getName() throws RemoteException
	{
		return objectName;
	}

	public DataIO getDatabase()
	{
		return database;
	}

	public void stxTransaction() throws RemoteException
	{
		try
		{
			// On failure the connection is released through close() and the error is only logged,
			// not rethrown, unlike endTransaction.
			connection.setAutoCommit(false);
		} catch (SQLException ex)
		{
			close();
            log.error("exception occurred > ", ex);
		}
	}

	public void endTransaction(boolean isCommit) throws RemoteException
	{
		try
		{
			// false rolls back and true commits; autocommit is then restored, so later updates
			// commit one by one again.
			if (!isCommit)
				connection.rollback();
			else
				connection.commit();
			connection.setAutoCommit(true);
		}
		catch (SQLException ex)
		{
			close();
            log.error("exception occurred > ", ex);
			// Rethrown so the client side can set isError.
			throw new RemoteException("endTransaction failed", ex);
		}
	}

	public ResultChunk executeQuery(String query) throws RemoteException
	{
		// Any query starting with "bb" is decoded as a whole and then loses its first two
		// characters: "bbselect+a" becomes "bbselect a" and then "select a". If decoding fails,
		// the query stays encoded.
		if (query.startsWith("bb")) 
		{
			try
			{
				query = URLDecoder.decode(query, "UTF-8").substring(2);
			} catch (UnsupportedEncodingException e)
			{
                log.error(new StringBuilder("exception [ ").append(query).append(" ] ").toString(), e);
			}
		}
		
		ResultSet resultSet = null;
		ResultChunk resultChunk = null;
		int columnCnt = 0;

		try
		{
            log.info("Query Start {} {}", this, query);
			resultSet = statement.executeQuery(query);

			if (resultSet == null)
			{
				SQLWarning sqlWarning = statement.getWarnings();

				if (sqlWarning != null)
					throw new SQLException("ResultSet is null");
				else
					throw new SQLException("ResultSet is null");
			}

			// columnCnt sizes both the chunk's column arrays and every row's value array.
			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
			if (resultSetMetaData == null)
				throw new SQLException("ResultSetMetaData is null");
			columnCnt = resultSetMetaData.getColumnCount();
			resultChunk = new ResultChunk(columnCnt);

			String name = "";
			int type = 0;

			// For SQLite drivers, names and types are read from metadata before the rows are
			// iterated. For other drivers they are read after the loop.
			if (driverName.toLowerCase().indexOf("sqlite") >= 0) 
			{
				for (int i = 0; i < columnCnt; i++) 
				{
					type = resultSetMetaData.getColumnType(i + 1);
					name = resultSetMetaData.getColumnName(i + 1);
					resultChunk.setColumn(i, name, type);
				}
			}
			StringBuilder dbg = null;
			boolean isDebugEnabled = log.isDebugEnabled();
			
			if(isDebugEnabled)
				dbg = new StringBuilder();
			
			// Each row becomes a DataRecord that shares resultChunk for name lookups and stores
			// every value as getString text, null included.
			while (resultSet.next()) 
			{
				if(isDebugEnabled)
					dbg.delete(0, dbg.length());
					
				DataRecord dataRecord = new DataRecord(resultChunk, columnCnt);
				
				for (int i = 0; i < columnCnt; i++)
				{
					String str = null;

					// For ODBC drivers, a failing column read is logged and stored as null while
					// the rest of the row continues. For any other driver, such an error ends the
					// whole query in the SQLException handler.
					if (driverName.toLowerCase().indexOf("odbc") >= 0)
					{
						// ODBC 에서는 컬럼 읽기 오류를 기록만 하고 계속 진행한다.
						try
						{
							str = resultSet.getString(i+1);
						}
						catch (Exception e)
						{
							log.error("{}", e.getMessage());
						}
					}
					else
					{
						str = resultSet.getString(i+1);
					}

					dataRecord.setColumnData(i, str);
					if(isDebugEnabled)
						dbg.append(str).append("|");
				}
				
				resultChunk.add(dataRecord);

				if(isDebugEnabled)
					log.debug("{}", dbg.toString());
			}

			// Metadata is probed only when at least one row arrived; if the probe throws, names
			// come from parseColumnName with type 0. With no rows, metadata is used directly.
			if (driverName.toLowerCase().indexOf("sqlite") < 0) 
			{
				ArrayList columnList = null;
				
				// 메타데이터에서 컬럼명을 얻지 못하면 쿼리 문장에서 추출한다.
				try 
				{
					if(resultChunk.size() > 0)
						resultSetMetaData.getColumnName(1);
				} 
				catch (Exception e) 
				{
					columnList = parseColumnName(query);
				}
				
				for (int i = 0; i < columnCnt; i++) 
				{
					if (columnList == null)
					{
						type = resultSetMetaData.getColumnType(i + 1);
						name = resultSetMetaData.getColumnName(i + 1);
					}
					else 
					{
						type = 0;
						name = (String)columnList.get(i);
					}
					resultChunk.setColumn(i, name, type);
				}
			}

			resultSet.close();

            log.info("Query End {}", this);

		} catch (SQLException ex1)
		{
            log.error(new StringBuilder("exception [ ").append(query).append(" ] ").toString(), ex1);
			
			try 
			{
				statement.close();
			} catch (Exception ex2)
			{
            	log.error("exception occurred > ", ex2);
			}

			try 
			{
				connection.close();
			} catch (Exception ee)
			{
	            log.error("exception occurred > ", ee);
			}
			
			statement = null;
			connection = null;
		}

		return resultChunk;
	}

	/**
	 * Splits the query on commas and, within each piece, on spaces and dots, keeping the last
	 * token before the next comma. It stops at the first token containing "FROM" in any case. For
	 * "select a.x, y z from t" the pieces "select a.x" and " y z from t" give "x" and "z", so
	 * aliases are kept and table prefixes dropped.
	 */
	public ArrayList parseColumnName(String query)
	{
		ArrayList columnList = new ArrayList();

		// , 로 나눌고
		final StringTokenizer divCom = new StringTokenizer(query, ",");
		String divComToken;

		while (divCom.hasMoreElements())
		{
			divComToken = divCom.nextToken();

			final StringTokenizer divSpace = new StringTokenizer(divComToken, " .");
			String divSpaceToken;
			String columnName = "";

			while (divSpace.hasMoreElements())
			{
				divSpaceToken = divSpace.nextToken();

				if (divSpaceToken.toUpperCase().indexOf("FROM") >= 0) 
				{
					columnList.add(columnName);
					return columnList;
				}

				columnName = divSpaceToken;
			}
			columnList.add(columnName);
		}
		return columnList;
	}

	public int executeUpdate(String query) throws RemoteException
	{
		int rowCount = 0;

		try
		{
            log.info("{}", query);

			if (driverName.toLowerCase().indexOf("odbc") >= 0)
			{
			}

			// A row count of 0 from a driver whose name contains "palquer" is reported as 1.
			rowCount = statement.executeUpdate(query);

			// 파워쿼리 드라이버에서는 '0' 반환도 성공으로 처리한다.
			if (rowCount == 0 && driverName.toLowerCase().indexOf("palquer") >= 0) 
				rowCount = 1;
		} catch (SQLException ex)
		{
            log.error(new StringBuilder("exception [ ").append(query).append(" ] ").toString(), ex);
			
			try 
			{
				connection.rollback();
			} catch (SQLException ex1)
			{
	            log.error("exception occurred > ", ex1);
			}
			
			try 
			{
				statement.close();
			} catch (Exception ex2) 
			{
				log.error("exception occurred > ", ex2);
			}

			try 
			{
				connection.close();
			} catch (Exception ee) 
			{
				log.error("exception occurred > ", ee);
			}
			statement = null;
			connection = null;
			return -1;
		}

		return rowCount;
	}

	/**
	 * Reads the type from DataIO on every call rather than from the dbType field.
	 */
	public int getDbmsType() throws RemoteException
	{
		return Str.CheckNullInt((String) database.callMethod("", "dbType"));
	}

	/**
	 * This and the following helpers return SQL text built by databaseCommand; nothing is
	 * executed.
	 */
	public String setLimit(String query, int start, int size) throws RemoteException
	{
		return databaseCommand.setLimit(query, start, size);
	}

	public String getModulo(String field, int ratio) throws RemoteException
	{
		return databaseCommand.getModulo(field, ratio);
	}

	public String getLimit(int start, int size) throws RemoteException
	{
		return databaseCommand.getLimit(start, size);
	}

	public String getNVL(String field, String inputValue) throws RemoteException
	{
		return databaseCommand.getNVL(field, inputValue);
	}

	public String getToChar(String strDate, String format) throws RemoteException
	{
		return databaseCommand.getToChar(strDate, format);
	}

	public String getToDate(String strDate, String format) throws RemoteException
	{
		return databaseCommand.getToDate(strDate, format);
	}

	public String getMinutePlus(String field, double count) throws RemoteException
	{
		return databaseCommand.getMinutePlus(field, count);
	}

	public String getMinuteMinus(String field, double count) throws RemoteException
	{
		return databaseCommand.getMinuteMinus(field, count);
	}

	public String getHourPlus(String field, double count) throws RemoteException
	{
		return databaseCommand.getHourPlus(field, count);
	}

	public String getHourMinus(String field, double count) throws RemoteException
	{
		return databaseCommand.getHourMinus(field, count);
	}

	public String getDatePlus(String field, double count) throws RemoteException
	{
		return databaseCommand.getDatePlus(field, count);
	}

	public String getDateMinus(String field, double count) throws RemoteException
	{
		return databaseCommand.getDateMinus(field, count);
	}

	public String getMonthPlus(String field, double count) throws RemoteException
	{
		return databaseCommand.getMonthPlus(field, count);
	}

	public String getMonthMinus(String field, double count) throws RemoteException
	{
		return databaseCommand.getMonthMinus(field, count);
	}

	public String getCase(Object... args) throws RemoteException
	{
		return databaseCommand.getCase(args);
	}

	public String getSum(String intValue) throws RemoteException
	{
		return databaseCommand.getSum(intValue);
	}

	public String getFloor(String intValue) throws RemoteException
	{
		return databaseCommand.getFloor(intValue);
	}

	public String getToNumber(String intValue) throws RemoteException
	{
		return databaseCommand.getToNumber(intValue);
	}

	public String getSystemDate() throws RemoteException
	{
		return databaseCommand.getSystemDate();
	}

	public String getAvg(String intValue) throws RemoteException
	{
		return databaseCommand.getAvg(intValue);
	}
	
	public String getRound(String intValue, int pos) throws RemoteException
	{
		return databaseCommand.getRound(intValue, pos);
	}

	public String getTrunc(String intValue, int pos) throws RemoteException
	{
		return databaseCommand.getTrunc(intValue, pos);
	}
	
	public String getCeil(String intValue) throws RemoteException
	{
		return databaseCommand.getCeil(intValue);
	}
	public String getUpper(String column) throws RemoteException
	{
		return databaseCommand.getUpper(column);
	}
	
	public String getLower(String column) throws RemoteException
	{
		return databaseCommand.getLower(column);
	}
	
	public String getInitCap(String column) throws RemoteException
	{
		return databaseCommand.getInitCap(column);
	}
	
	public String getConcat(String first, String second) throws RemoteException
	{
		return databaseCommand.getConcat(first, second);
	}
	
	public String getSubstr(String column, int start, int len) throws RemoteException
	{
		return databaseCommand.getSubstr(column, start, len);
	}
	
	public String getLength(String column) throws RemoteException
	{
		return databaseCommand.getLength(column);
	}
	
	public String getInstr(String column, String str) throws RemoteException
	{
		return databaseCommand.getInstr(column, str);
	}

	/**
	 * The statement is closed and, if the connection is still in manual-commit mode, uncommitted
	 * work is rolled back and autocommit restored. The finally block hands the connection to
	 * freeConnection even when closing throws.
	 */
	public void close() throws RemoteException
	{
		try 
		{
			if (statement != null)
			{
				statement.close();
				
				if (connection.getAutoCommit() == false) 
				{
					connection.rollback();
					connection.setAutoCommit(true);
				}
			}
		} catch (SQLException ex) 
		{
			log.error("exception occurred > ", ex);
		} finally
		{
			if (connection != null)
				database.callMethod("", "freeConnection", connection);
		}

		// Nulling both makes a second close() a no-op.
		statement = null;
		connection = null;
	}
}
