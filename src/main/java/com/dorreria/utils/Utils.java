package com.dorreria.utils;

import com.dorreria.printer.PrinterInfo;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Date;

public class Utils {
	public static PrinterInfo printer;
	
	public static Dimension getSize() {
		return Toolkit.getDefaultToolkit().getScreenSize();
	}
	
	/**
	 * Code generated based on the current date and month.
	 * ex Date 20/08, code= 6820
	 * @return code generated
	 */
	public static String generatorDailyCode() {
		Date currentDate = new Date();
		// Day becomes 49-79 and zero-based month 13-24, so the code is always four digits; 5
		// January gives 5313.
		String code = "" +(currentDate.getDate()+48)+(currentDate.getMonth()+13);
		return code;
	}
}
