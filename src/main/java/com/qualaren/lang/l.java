/*
 * Returns kor when the shared static langType is 0, otherwise Eng; constructing an l resets that
 * switch for every caller.
 */
package com.qualaren.lang;

public class l {
    public static int langType = 0;
    public l(int initType){
        langType = initType;
    }
    public static String x(String kor,String Eng){
      if(langType == 0)
        return kor;
      else
        return Eng;
    }
}
