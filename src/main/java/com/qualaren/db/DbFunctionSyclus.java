/*
 * Builds SQL fragments for the DbFunction contract in the same shape as the SQLite class, using
 * strftime and DATETIME for dates and DATEADD for minute, hour and month shifts. It differs in
 * using mod() for remainders, SYSDATE for the current time, and an empty fragment from getLimit.
 * The single eager instance from getInstance holds no state.
 */
package com.qualaren.db;

public class DbFunctionSyclus implements DbFunction{
	private static DbFunctionSyclus dbFunctionSyclus = new DbFunctionSyclus();
	
	public static DbFunctionSyclus getInstance(){
		return dbFunctionSyclus;
	}
	@Override
	public String getLimit(int start, int size) {
		// Ignores start and size and returns an empty string, so whatever it is appended to is
		// left unchanged.
		return "";
	}

	@Override
	public String getModulo(String field, int ratio) {
		// mod(ROW_ID,3)
		return new StringBuilder(" mod(").append(field).append(",").append(String.valueOf(ratio)).append(") ").toString();
	}

	/**
	 * inputValue goes in verbatim, so a text default needs its own quotes.
	 */
	@Override
	public String getNVL(String field, String inputValue) {
		//nvl(start_time,'9999-12-31')
		return new StringBuilder(" nvl(").append(field).append(",").append(inputValue).append(") ").toString();
	}

	@Override
	public String getToChar(String strDate, String format) {
		// Same mask translation as the SQLite class: tokens are upper-cased and then replaced,
		// with FF3 handled before FF so "FF3" becomes "%f" and not "%f0003".
		format = format.toUpperCase();
		format = format.replace("YYYY", "%Y");
		format = format.replace("MM"	, "%m");
		format = format.replace("DD"	, "%d");
		format = format.replace("HH24", "%H");
		format = format.replace("MI"	, "%i");
		format = format.replace("SS"	, "%S");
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
		// Fractional seconds become literal zeros here, where getToChar emits %f.
		format = format.replace("FF3"	, "000");
		format = format.replace("FF"	, "000000");
		
		// The 'localtime' modifier makes DATETIME convert the parsed value from UTC to local time.
		return new StringBuilder("  DATETIME(").append(strDate).append(",'").append(format).append("', 'localtime')").toString();
	}

	/**
	 * The count is printed as a double, so 2 hours becomes "2.0"; the minus variants put "-" in
	 * front of it.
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
		// Days use plain + and - on the field instead of DATEADD.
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
		// Returns SYSDATE, where the SQLite class returns a local-time datetime call.
		return "SYSDATE";
	}
}
