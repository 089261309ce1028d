/*
 * Builds MySQL SQL fragments for the DbFunction contract, each method returning a string that a
 * caller splices into query text. Date masks arrive in Oracle-style tokens and are rewritten into
 * DATE_FORMAT specifiers, and interval arithmetic goes through DATE_ADD. The eager single instance
 * from getInstance carries no state, so each result depends only on the arguments.
 */
package com.qualaren.db;

public class DbFunctionMysql implements DbFunction{
	/**
	 * Created at class load; getInstance hands out this same object on each call.
	 */
	private static DbFunctionMysql dbFunctionMysql = new DbFunctionMysql();
	
	public static DbFunctionMysql getInstance(){
		return dbFunctionMysql;
	}
	
	@Override
	public String getLimit(int start, int size) {
		 
		// start is 1-based and becomes a 0-based offset: start 11, size 20 gives " limit 10,20 ".
		return new StringBuilder(" limit ").append(String.valueOf(start - 1)).append(",").append(String.valueOf(size)).append(" ").toString();
	}

	@Override
	public String getModulo(String field, int ratio) {
		// mod(ROW_ID,3)
		return new StringBuilder(" mod(").append(field).append(",").append(String.valueOf(ratio)).append(") ").toString();
	}

	/**
	 * inputValue is appended as is, so a text default must carry its own quotes, as in the example
	 * below.
	 */
	@Override
	public String getNVL(String field, String inputValue) {
		//IFNULL(start_time,'9999-12-31')
		return new StringBuilder(" IFNULL(").append(field).append(",").append(inputValue).append(") ").toString();
	}

	@Override
	public String getToChar(String strDate, String format) {
		// Upper-casing first lets lower-case masks match the upper-case tokens, and each
		// replacement is lower-case or %-prefixed, so later steps never rematch it: "yyyy-mm-dd
		// hh24:mi:ss" becomes "%Y-%m-%d %H:%i:%S".
		format = format.toUpperCase();
		format = format.replace("YYYY", "%Y");
		format = format.replace("MM"	, "%m");
		format = format.replace("DD"	, "%d");
		format = format.replace("HH24", "%H");
		format = format.replace("MI"	, "%i");
		format = format.replace("SS"	, "%S");
		// FF3 must be replaced before FF, or "FF3" would turn into "0000003"; fractional seconds
		// become literal zeros rather than a specifier.
		format = format.replace("FF3"	, "000");
		format = format.replace("FF"	, "000000");
		
		return new StringBuilder(" DATE_FORMAT(").append(strDate).append(",'").append(format).append("')").toString();
	}

	@Override
	public String getToDate(String strDate, String format) {
		// Uses the same token translation and the same DATE_FORMAT wrapper as getToChar.
		format = format.toUpperCase();
		format = format.replace("YYYY", "%Y");
		format = format.replace("MM"	, "%m");
		format = format.replace("DD"	, "%d");
		format = format.replace("HH24", "%H");
		format = format.replace("MI"	, "%i");
		format = format.replace("SS"	, "%S");
		format = format.replace("FF3"	, "000");
		format = format.replace("FF"	, "000000");
		
		return new StringBuilder(" DATE_FORMAT(").append(strDate).append(",'").append(format).append("')").toString();
	}

	@Override
	public String getMinutePlus(String field, double count) {
		// count is printed through String.valueOf(double), so 15 minutes appears as "INTERVAL
		// 15.0 MINUTE".
		return new StringBuilder(" DATE_ADD(").append(field).append(", INTERVAL  ").append(String.valueOf(count)).append(" MINUTE ) ").toString();
	}

	@Override
	public String getMinuteMinus(String field, double count) {
		// The minus variants prefix "-" to the printed count, giving DATE_ADD with a negative
		// interval.
		return new StringBuilder(" DATE_ADD(").append(field).append(", INTERVAL  -").append(String.valueOf(count)).append(" MINUTE ) ").toString();
	}

	@Override
	public String getHourPlus(String field, double count) {
		return new StringBuilder(" DATE_ADD(").append(field).append(", INTERVAL  ").append(String.valueOf(count)).append(" HOUR) ").toString();
	}

	@Override
	public String getHourMinus(String field, double count) {
		return new StringBuilder(" DATE_ADD(").append(field).append(", INTERVAL  -").append(String.valueOf(count)).append(" HOUR) ").toString();
	}

	@Override
	public String getDatePlus(String field, double count) {
		return new StringBuilder(" DATE_ADD(").append(field).append(", INTERVAL  ").append(String.valueOf(count)).append(" DAY) ").toString();
	}

	@Override
	public String getDateMinus(String field, double count) {
		return new StringBuilder(" DATE_ADD(").append(field).append(", INTERVAL  -").append(String.valueOf(count)).append(" DAY) ").toString();
	}

	@Override
	public String getMonthPlus(String field, double count) {
		return new StringBuilder(" DATE_ADD(").append(field).append(", INTERVAL  ").append(String.valueOf(count)).append(" MONTH ) ").toString();
	}

	@Override
	public String getMonthMinus(String field, double count) {
		return new StringBuilder(" DATE_ADD(").append(field).append(", INTERVAL  -").append(String.valueOf(count)).append(" MONTH ) ").toString();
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
	
	/**
	 * Returned without the leading space the other fragments carry, so callers supply their own
	 * spacing.
	 */
	public String getSystemDate(){
		return "NOW()";
	}
}
