/*
 * Builds SQLite SQL fragments for the DbFunction contract. Oracle-style date masks are rewritten
 * into strftime specifiers; formatting goes to strftime and parsing is wrapped in DATETIME with a
 * local-time modifier. Minute, hour and month shifts are emitted as DATEADD calls and day shifts
 * as plain addition or subtraction. The single eager instance from getInstance holds no state.
 */
package com.qualaren.db;

public class DbFunctionSqlite implements DbFunction{
	private static DbFunctionSqlite dbFunctionSqlite = new DbFunctionSqlite();
	
	public static DbFunctionSqlite getInstance(){
		return dbFunctionSqlite;
	}
	
	@Override
	public String getLimit(int start, int size) {
		
		String reQuery = "";
		
		// The first row omits the offset: start 1, size 10 gives " limit 10"; start 21 gives "
		// limit 10 offset 20".
		if(start == 1){
			reQuery = new StringBuilder(" limit ").append(String.valueOf(size)).toString();
		}else{
			reQuery = new StringBuilder(" limit ").append(String.valueOf(size)).append(" offset ").append(String.valueOf(start-1)).toString();
		}
			
		return reQuery;
	}

	@Override
	public String getModulo(String field, int ratio) {
		// (ROW_ID%3)
		return new StringBuilder(" (").append(field).append("%").append(String.valueOf(ratio)).append(") ").toString();
	}

	@Override
	public String getNVL(String field, String inputValue) {
		//nvl(start_time,'9999-12-31')
		return new StringBuilder(" nvl(").append(field).append(",").append(inputValue).append(") ").toString();
	}

	@Override
	public String getToChar(String strDate, String format) {
		// Upper-casing lets lower-case masks match, and each output is lower-case or %-prefixed so
		// later steps cannot rematch it: "yyyy-mm-dd hh24:mi" becomes "%Y-%m-%d %H:%i".
		format = format.toUpperCase();
		format = format.replace("YYYY", "%Y");
		format = format.replace("MM"	, "%m");
		format = format.replace("DD"	, "%d");
		format = format.replace("HH24", "%H");
		format = format.replace("MI"	, "%i");
		format = format.replace("SS"	, "%S");
		// FF3 must precede FF, otherwise "FF3" would become "%f0003"; here fractional seconds map
		// to %f, and FF gets three extra zeros.
		format = format.replace("FF3"	, "%f");
		format = format.replace("FF"	, "%f000");
		
		return new StringBuilder(" strftime(").append(strDate).append(",'").append(format).append("')").toString();
	}

	@Override
	public String getToDate(String strDate, String format) {
		format = format.toUpperCase();
		format = format.replace("YYYY", "%Y");
		format = format.replace("MM"	, "%m");
		format = format.replace("DD"	, "%d");
		format = format.replace("HH24", "%H");
		format = format.replace("MI"	, "%i");
		format = format.replace("SS"	, "%S");
		// Unlike getToChar, fractional seconds here become literal zeros, not %f.
		format = format.replace("FF3"	, "000");
		format = format.replace("FF"	, "000000");
		
		// The 'localtime' modifier makes DATETIME treat the value as UTC and convert it to local
		// time.
		return new StringBuilder("  DATETIME(").append(strDate).append(",'").append(format).append("', 'localtime')").toString();
	}

	/**
	 * The count is printed as a double, so 5 minutes is passed as 5.0; the minus forms prefix "-"
	 * to it.
	 */
	@Override
	public String getMinutePlus(String field, double count) {
		return new StringBuilder(" DATEADD(").append(field).append(", ").append(String.valueOf(count)).append(", 'MINUTE' ) ").toString();
	}

	@Override
	public String getMinuteMinus(String field, double count) {
		return new StringBuilder(" DATEADD(").append(field).append(", -").append(String.valueOf(count)).append(", 'MINUTE' ) ").toString();
	}

	@Override
	public String getHourPlus(String field, double count) {
		return new StringBuilder(" DATEADD(").append(field).append(", ").append(String.valueOf(count)).append(", 'HOUR') ").toString();
	}

	@Override
	public String getHourMinus(String field, double count) {
		return new StringBuilder(" DATEADD(").append(field).append(", -").append(String.valueOf(count)).append(", 'HOUR') ").toString();
	}

	@Override
	public String getDatePlus(String field, double count) {
		// Day shifts use plain + and - on the field rather than DATEADD.
		return new StringBuilder(" ").append(field).append("+").append(String.valueOf(count)).append(" ").toString();
	}

	@Override
	public String getDateMinus(String field, double count) {
		return new StringBuilder(" ").append(field).append("-").append(String.valueOf(count)).append(" ").toString();
	}

	@Override
	public String getMonthPlus(String field, double count) {
		return new StringBuilder(" DATEADD(").append(field).append(", ").append(String.valueOf(count)).append(", 'MONTH' ) ").toString();
	}

	@Override
	public String getMonthMinus(String field, double count) {
		return new StringBuilder(" DATEADD(").append(field).append(", -").append(String.valueOf(count)).append(", 'MONTH' ) ").toString();
	}

	@Override
	public String getCase(Object... argument) {
		return "";
	}

	@Override
	public String getSum(String intValue) {
		
		return "";
	}

	@Override
	public String getFloor(String intValue) {
		return "";
	}

	@Override
	public String getToNumber(String intValue) {
		 
		return "";
	}
	
	public String getSystemDate(){
		// Returns the current moment as local time, matching the 'localtime' modifier used in
		// getToDate.
		return "datetime('now','localtime')";
	}
}
