/*
 * Builds PostgreSQL SQL fragments for the DbFunction contract. Oracle-style date masks mostly
 * carry over because to_char and to_timestamp accept the same tokens, so only the
 * fractional-second codes are rewritten, and date shifts are written as interval literals added to
 * or subtracted from the field. Unlike the other dialect classes here, it also produces CASE, SUM,
 * FLOOR and TO_NUMBER fragments. The single eager instance from getInstance holds no state.
 */
package com.qualaren.db;

public class DbFunctionPostgreSQL implements DbFunction{
	
	private static DbFunctionPostgreSQL dbFunctionPostgreSQL = new DbFunctionPostgreSQL();
	
	public static DbFunctionPostgreSQL getInstance(){
		return dbFunctionPostgreSQL;
	}
	
	@Override
	public String getLimit(int start, int size) {
		String reQuery = "";
		
		// The first row needs no offset: start 1, size 10 gives " limit 10", while start 21 gives
		// " limit 10 offset 20".
		if(start == 1){
			reQuery = new StringBuilder(" limit ").append(String.valueOf(size)).toString();
		}else{
			reQuery = new StringBuilder(" limit ").append(String.valueOf(size)).append(" offset ").append(String.valueOf(start-1)).toString();
		}
			
		return reQuery;
	}
	
	@Override
	public String getModulo(String field, int ratio) {
		// mod(ROW_ID,3)
		return new StringBuilder(" mod(").append(field).append(",").append(String.valueOf(ratio)).append(")").toString();
	}

	@Override
	public String getNVL(String field, String inputValue) {
		//coalesce(start_time,'9999-12-31')
		return new StringBuilder(" coalesce(").append(field).append(",").append(inputValue).append(") ").toString();
	}
	@Override
	public String getToChar(String strDate, String format) {
		format = format.toUpperCase();
		// FF3 is replaced before FF so it becomes milliseconds (MS) rather than "US3"; any other
		// FF becomes microseconds.
		format = format.replace("FF3"	, "MS");
		format = format.replace("FF"	, "US");
		return new StringBuilder(" To_CHAR(").append(strDate).append(",'").append(format).append("')").toString();
	}
	@Override
	public String getToDate(String strDate, String format) {
		format = format.toUpperCase();
		format = format.replace("FF3"	, "MS");
		format = format.replace("FF"	, "US");
		// Parses into a timestamp, so the result keeps the time of day and fractional seconds.
		return new StringBuilder(" To_TIMESTAMP(").append(strDate).append(",'").append(format).append("')").toString();
	}

	@Override
	public String getMinutePlus(String field, double count) {
		// The count is printed as a double inside the literal: 30 minutes gives "field+ interval
		// '30.0 minute'".
		return new StringBuilder(" ").append(field).append("+ interval  '").append(String.valueOf(count)).append(" minute' ").toString();
	}

	@Override
	public String getMinuteMinus(String field, double count) {
		return new StringBuilder(" ").append(field).append("- interval  '").append(String.valueOf(count)).append(" minute' ").toString();
	}

	@Override
	public String getHourPlus(String field, double count) {
		return new StringBuilder(" ").append(field).append("+ interval  '").append(String.valueOf(count)).append(" hour' ").toString();
	}

	@Override
	public String getHourMinus(String field, double count) {
		return new StringBuilder(" ").append(field).append("- interval  '").append(String.valueOf(count)).append(" hour' ").toString();
	}

	@Override
	public String getDatePlus(String field, double count) {
		return new StringBuilder(" ").append(field).append("+ interval  '").append(String.valueOf(count)).append(" day' ").toString();
	}

	@Override
	public String getDateMinus(String field, double count) {
		return new StringBuilder(" ").append(field).append("- interval  '").append(String.valueOf(count)).append(" day' ").toString();
	}

	@Override
	public String getMonthPlus(String field, double count) {
		return new StringBuilder(" ").append(field).append("+ interval  '").append(String.valueOf(count)).append(" month' ").toString();
	}

	@Override
	public String getMonthMinus(String field, double count) {
		return new StringBuilder(" ").append(field).append("- interval  '").append(String.valueOf(count)).append(" month' ").toString();
	}

	@Override
	public String getCase(Object... argument) {
		// Arguments are read in WHEN/THEN pairs and a trailing odd argument becomes ELSE:
		// ("a=1","'x'","'y'") gives "CASE  WHEN a=1 THEN 'x' ELSE 'y' END ". Each argument is
		// concatenated as text, so literals must arrive already quoted.
		String res = "CASE ";
		int size = argument.length;
		int i = 0;
		// WHEN asis_cstm_seg_value  THEN fmly_grp else '?'
		for(i=0 ; i<size-1 ; i+=2){
			res += " WHEN "+argument[i]+" THEN "+argument[i+1];
		}
		// After the loop i equals size when the count is even, so ELSE is added only for an odd
		// count; no arguments at all yield "CASE  END ".
		if(i == size-1) res += " ELSE "+argument[size-1];
		
		res+=" END ";
		
		return res;
	}

	@Override
	public String getSum(String intValue) {
		
		return new StringBuilder(" SUM(").append(intValue).append(")").toString();
	}

	@Override
	public String getFloor(String intValue) {
		return new StringBuilder(" FLOOR(").append(intValue).append(")").toString();
	}
	/**
	 * The mask '999999999' takes up to nine digits, and unlike most fragments here this one has no
	 * leading space.
	 */
	@Override
	public String getToNumber(String intValue) {
		 
		//TO_NUMBER(h05_, '999999999')
		return new StringBuilder("TO_NUMBER(").append(intValue).append(", '999999999')").toString();
	}
	
	public String getSystemDate(){
		return "NOW()";
	}	
}
