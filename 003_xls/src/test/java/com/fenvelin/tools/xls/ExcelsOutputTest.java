/*
 * Round-trips an ExcelsOutput through its byte stream. Cells, merges and the column cursor are
 * written, output() serialises the workbook into the ByteArrayOutputStream given to the
 * constructor, and the first sheet is parsed back with HSSFWorkbook to check values, formats and
 * merged regions. The expectations fix the argument order of cell and merge as row first, then
 * column.
 */
package com.fenvelin.tools.xls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

public class ExcelsOutputTest {

	/** Writes the workbook through output() and reads its sheet back. */
	static HSSFSheet read(ExcelsOutput xls, ByteArrayOutputStream out) throws IOException {
		// Every write must come before this call, because the parse sees only the bytes that out
		// holds at that moment.
		xls.output();
		return new HSSFWorkbook(new ByteArrayInputStream(out.toByteArray())).getSheetAt(0);
	}

	@Test
	public void writesTypedCellsMergesAndTheSheetToItsStream() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ExcelsOutput xls = new ExcelsOutput("prices", out);
		xls.cell(0, 0, 1.5);
		Date date = new Date();
		xls.cell(0, 1, date);
		xls.cell(0, 2, true);
		xls.cell(0, 3, "text");
		xls.merge(1, 1, 0, 2);

		HSSFSheet sheet = read(xls, out);
		assertEquals("prices", sheet.getSheetName());
		HSSFRow row = sheet.getRow(0);
		assertEquals(1.5, row.getCell(0).getNumericCellValue(), 0);
		// A number cell gets a style with the 0.00 format, while 1.5 itself is stored unrounded.
		assertEquals("0.00", row.getCell(0).getCellStyle().getDataFormatString());
		assertEquals(HSSFDateUtil.getExcelDate(date), row.getCell(1).getNumericCellValue(), 1e-9);
		assertTrue(HSSFDateUtil.isCellDateFormatted(row.getCell(1)));
		assertTrue(row.getCell(2).getBooleanCellValue());
		assertEquals("text", row.getCell(3).getStringCellValue());
		// merge(1, 1, 0, 2) means first row, last row, first column, last column: zero-based row
		// 1, columns 0 to 2, which is A2:C2.
		assertEquals("A2:C2", sheet.getMergedRegion(0).formatAsString());
		// The merge must also give the covered cells a medium border. B2, inside A2:C2, is the
		// cell checked.
		assertEquals(HSSFCellStyle.BORDER_MEDIUM, sheet.getRow(1).getCell(1).getCellStyle().getBorderBottom());
	}

	@Test
	public void cursorWritesAndMergesAlongItsRow() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ExcelsOutput xls = new ExcelsOutput("sheet", out);
		HSSFCellStyle style = xls.createStyle();
		xls.setRow(2);
		xls.addCellMerge(3); // nothing written yet in the row: no merge
		xls.output("a", style);
		xls.addCellMerge(2);
		xls.output("b", style);
		xls.addCellMerge(0);
		// Trace: a lands in column 0; addCellMerge(2) merges columns 0 to 2 and moves on to 3; b
		// lands in 3; addCellMerge(0) adds no region and leaves the cursor at 4.
		assertEquals(4, xls.getCol());
		HSSFCellStyle kept = xls.createStyle();
		xls.outputCellStyle("c", kept);
		// outputCellStyle must leave the passed style's data format at 0, the built-in General
		// format.
		assertEquals(0, kept.getDataFormat());

		HSSFSheet sheet = read(xls, out);
		assertEquals(1, sheet.getNumMergedRegions());
		assertEquals("A3:C3", sheet.getMergedRegion(0).formatAsString());
		assertEquals("b", sheet.getRow(2).getCell(3).getStringCellValue());
		assertEquals("c", sheet.getRow(2).getCell(4).getStringCellValue());
	}

}
