/*
 * Builds a fixed in-memory list of Price rows and writes it as a pricelist through ExportPricelist
 * to the file path given as the first command-line argument. The rows are appended in ascending
 * order of their first number, one run for each value from 1 to 6. Each second number begins with
 * the digit of the first, such as 21 to 23 under 2. main is the only method, and the output stream
 * it opens is handed straight to the exporter.
 */
package com.fenvelin.tools.xls;

import java.io.FileOutputStream;
import java.util.LinkedList;

public class Test {

	public static void main(String[] args) throws Exception {
		// A LinkedList keeps insertion order, so the rows reach the exporter in the same order
		// they are added below.
		LinkedList<Price> list = new LinkedList<Price>();
		// In most rows the last number equals the product of the two doubles before it, for
		// example 700 × 4 = 2800 here.
		list.add(new Price(1, 11, "", "", "", null, null, (double) 700, (double) 4, "",
				(double) 2800));
		// A zero in the second double makes that product zero as well, 5 × 0 = 0.
		list.add(new Price(1, 12, "", "", "", null, null, (double) 5, (double) 0, "",
				(double) 0));
		list.add(new Price(1, 13, "", "", "", null, null, (double) 50, (double) 1, "",
				(double) 50));
		list.add(new Price(1, 14, "", "", "", null, null, (double) 300, (double) 1, "",
				(double) 300));
		
		list.add(new Price(2, 21, "", "", "", "", "", (double) 0, (double) 22.8, "",
				(double) 0));
		list.add(new Price(2, 21, "", "", "", "", "", (double) 10, (double) 19.44, "",
				(double) 194));
		list.add(new Price(2, 22, "", "", "", "", "", (double) 0, (double) 22.8, "",
				(double) 0));
		list.add(new Price(2, 22, "", "", "", "", "", (double) 600, (double) 1, "",
				(double) 600));
		list.add(new Price(2, 22, "", "", "", "", "", (double) 600, (double) 1, "",
				(double) 600));
		// This row passes null in three string positions where neighbouring rows pass empty
		// strings, so the export receives both kinds of blank text.
		list.add(new Price(2, 22, "", "", null, "", null, (double) 600, (double) 0, null,
				(double) 0));
		list.add(new Price(2, 22, "", "", "", "", "", (double) 600, (double) 1, "",
				(double) 600));
		list.add(new Price(2, 22, "", "", null, "", "", (double) 5, (double) 20, "",
				(double) 100));
		list.add(new Price(2, 22, "", "", null, "", null, (double) 200, (double) 1, "",
				(double) 200));
		list.add(new Price(2, 22, "", "", "", "", "", (double) 100, (double) 1, "",
				(double) 100));
		list.add(new Price(2, 23, "", "", "", "", "", (double) 22.8, (double) 0, "",
				(double) 0));
		list.add(new Price(2, 23, "", "", "", "", "", (double) 17, (double) 50, "",
				(double) 850));
		list.add(new Price(2, 23, "", "", "", "", "", (double) 1000, (double) 1, "",
				(double) 1000));
		list.add(new Price(2, 23, "", "", null, "", "", (double) 400, (double) 1, "",
				(double) 400));
		list.add(new Price(2, 23, "", "", "", "", "", (double) 10, (double) 10, "",
				(double) 100));
		
		// A zero first double with a nonzero second, here 0 and 54, gives a last value of 0.
		list.add(new Price(3, 31, "", "", "", "", "", (double) 0, (double) 54, "",
				(double) 0));
		list.add(new Price(3, 32, "", "", "", "", "", (double) 10, (double) 36, "",
				(double) 360));
		list.add(new Price(3, 32, "", "", null, "", "", (double) 3500, (double) 1, "",
				(double) 3500));
		list.add(new Price(3, 32, "", "", null, "", "", (double) 500, (double) 1, "",
				(double) 500));
		list.add(new Price(3, 32, "", "", null, "", "", (double) 500, (double) 1, "",
				(double) 500));
		list.add(new Price(3, 32, "", "", null, "", null, (double) 200, (double) 1, "",
				(double) 200));
		list.add(new Price(3, 32, "", "", "", "", "", (double) 100, (double) 7, "",
				(double) 700));
		list.add(new Price(3, 32, "", "", "", "", "", (double) 1500, (double) 1, "",
				(double) 1500));
		list.add(new Price(3, 32, "", "", "", "", "", (double) 50, (double) 10, "",
				(double) 500));
		list.add(new Price(3, 33, "", "", "", "", "", (double) 5, (double) 20, "",
				(double) 100));
		list.add(new Price(3, 33, "", "", "", "", "", (double) 45, (double) 8, "",
				(double) 360));
		list.add(new Price(3, 33, "", "", "", "", "", (double) 1, (double) 1000, "",
				(double) 1000));
		list.add(new Price(3, 33, "", "", "", "", "", (double) 0, (double) 18, "",
				(double) 0));
		list.add(new Price(3, 33, "", "", "", "", "", (double) 100, (double) 18, "",
				(double) 1800));
		list.add(new Price(3, 33, "", "", "", "", "", (double) 50, (double) 9, "",
				(double) 450));
		list.add(new Price(3, 33, "", "", null, "", "", (double) 90, (double) 1, "",
				(double) 450));
		list.add(new Price(3, 33, "", "", null, "", "", (double) 500, (double) 1, "",
				(double) 500));
		list.add(new Price(3, 33, "", "", "", "", "", (double) 50, (double) 10, "",
				(double) 500));
		list.add(new Price(3, 34, "", "", "", "", "", (double) 0, (double) 180, "",
				(double) 0));
		list.add(new Price(3, 34, "", "", null, "", null, (double) 25, (double) 8, "",
				(double) 200));
		list.add(new Price(3, 34, "", "", null, "", "", (double) 200, (double) 4, "",
				(double) 800));
		list.add(new Price(3, 35, "", "", null, "", "", (double) 150, (double) 6, "",
				(double) 900));
		
		// All three rows of group 4 have a zero first double, so each last value is 0.
		list.add(new Price(4, 41, "", "", "", "", "", (double) 0, (double) 1, "",
				(double) 0));
		list.add(new Price(4, 41, "", "", "", "", "", (double) 0, (double) 12, "",
				(double) 0));
		list.add(new Price(4, 41, "", "", "", "", "", (double) 0, (double) 16, "",
				(double) 0));
		
		list.add(new Price(5, 51, "", "", "", "", "", (double) 200, (double) 1, "",
				(double) 0));
		list.add(new Price(5, 52, "", "", "", "", "", (double) 60, (double) 4, "",
				(double) 240));
		list.add(new Price(5, 53, "", "", "", "", "", (double) 400, (double) 1, "",
				(double) 400));
		
		// The last group holds a single row, 800 × 2 = 1600.
		list.add(new Price(6, 61, "", "", "", null, "", (double) 800, (double) 2, "",
				(double) 1600));
		// Both constructor arguments are empty strings, matching the blank text fields in every
		// row above.
		ExportPricelist export = new ExportPricelist("", "");
		// With no arguments, reading args[0] throws ArrayIndexOutOfBoundsException before any file
		// is opened; otherwise FileOutputStream creates or truncates the named file.
		export.export(new FileOutputStream(args[0]), list);
	}

}
