/*
 * Builds Oracle SQL fragments for the DbFunction contract. Date masks pass through untouched
 * because they are already in Oracle's own tokens, and minute and hour shifts use plain date
 * arithmetic after converting the count into a fraction of a day. Months use ADD_MONTHS, and the
 * single eager instance from getInstance holds no state.
 */
package com.qualaren.db;

public class DbFunctionOracle implements DbFunction{
	private static DbFunctionOracle dbFunctionOracle = new DbFunctionOracle();
	
	public static DbFunctionOracle getInstance(){
		return dbFunctionOracle;
	}
	@Override
	public String getLimit(int start, int size) {
		// Produces a ROWNUM condition rather than a clause, so it belongs inside a WHERE: start
		// 11, size 20 gives " ROWNUM >=11 AND ROWNUM <31 ".
		return new StringBuilder(" ROWNUM >=").append(String.valueOf(start)).append(" AND ROWNUM <").append(String.valueOf(start+size)).append(" ").toString();
	}
	
	@Override
	public String getModulo(String field, int ratio) {
		// mod(ROW_ID,3)
		return new StringBuilder(" mod(").append(field).append(",").append(String.valueOf(ratio)).append(") ").toString();
	}
	
	@Override
	public String getNVL(String field, String inputValue) {
		//nvl(start_time,'9999-12-31')
		return new StringBuilder(" nvl(").append(field).append(",").append(inputValue).append(") ").toString();
	}
	@Override
	public String getToChar(String strDate, String format) {
		return new StringBuilder(" To_CHAR(").append(strDate).append(",'").append(format).append("')").toString();
	}
	@Override
	public String getToDate(String strDate, String format) {
		return new StringBuilder(" To_DATE(").append(strDate).append(",'").append(format).append("')").toString();
	}

	@Override
	public String getMinutePlus(String field, double count) {
		// Oracle date arithmetic counts in days, so minutes are divided by 1440: 90 minutes
		// becomes 0.0625, giving " field+0.0625 ".
		count = count /24/60;
		return new StringBuilder(" ").append(field).append("+").append(String.valueOf(count)).append(" ").toString();
	}

	@Override
	public String getMinuteMinus(String field, double count) {
		count = count /24/60;
		return new StringBuilder(" ").append(field).append("-").append(String.valueOf(count)).append(" ").toString();
	}

	@Override
	public String getHourPlus(String field, double count) {
		// Hours are divided by 24: 6 hours becomes 0.25 of a day.
		count = count /24;
		return new StringBuilder(" ").append(field).append("+").append(String.valueOf(count)).append(" ").toString();
	}

	@Override
	public String getHourMinus(String field, double count) {
		count = count /24;
		return new StringBuilder(" ").append(field).append("-").append(String.valueOf(count)).append(" ").toString();
	}

	@Override
	public String getDatePlus(String field, double count) {
		// Days need no conversion because adding a number to an Oracle date already adds whole or
		// fractional days.
		return new StringBuilder(" ").append(field).append("+").append(String.valueOf(count)).append(" ").toString();
	}

	@Override
	public String getDateMinus(String field, double count) {
		return new StringBuilder(" ").append(field).append("-").append(String.valueOf(count)).append(" ").toString();
	}

	@Override
	public String getMonthPlus(String field, double count) {
		// ADD_MONTHS takes the month count directly; the minus form prefixes "-" to the printed
		// value.
		return new StringBuilder(" ADD_MONTHS(").append(field).append(", ").append(String.valueOf(count)).append(" ) ").toString();
	}

	@Override
	public String getMonthMinus(String field, double count) {
		return new StringBuilder(" ADD_MONTHS(").append(field).append(", -").append(String.valueOf(count)).append(" ) ").toString();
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
		// Written without the surrounding spaces the other fragments carry.
		return "SYSDATE";
	}
}
