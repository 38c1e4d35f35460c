/*
 * Exercises the price-list export end to end and table by table. ExportPricelist writes a whole
 * workbook into a byte stream. The head, traffic, props and bottom tables are each driven on their
 * own ExcelsOutput with a RowsCount and read back through ExcelsOutputTest.read. The helpers
 * flatten a sheet into cell texts, find the column of a text and list merged regions as A1-style
 * strings, so the assertions check content and layout without fixed row numbers.
 */
package com.fenvelin.tools.xls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.junit.Test;

public class ExportPricelistTest {

	private static List<Price> prices() {
		// Three rows of types 1, 2 and 3. Only amount feeds the grand total: the third row's 5 ×
		// 20 would be 100, yet the bottom table must show 2800 + 194.4 + 19.44 = 3013.84.
		return Arrays.asList(
				new Price(1, 11, "Host" + ExportUtil.SHOW + ExportUtil.REQUIRED, "MC", "", "lead", "", 700, 4, "", 2800),
				new Price(2, 21, "Car", "Bus", "", "", "night", 10, 19.44, "", 194.4),
				new Price(3, 31, "Flower", "Rose", "", "", "{\"color\":\"red\"}", 5, 20, "", 19.44));
	}

	private static List<String> texts(HSSFSheet sheet) {
		List<String> texts = new ArrayList<>();
		for (Row row : sheet)
			for (Cell cell : row)
				texts.add(cell.toString());
		return texts;
	}

	private static int column(HSSFSheet sheet, String text) {
		for (Row row : sheet)
			for (Cell cell : row)
				if (text.equals(cell.toString()))
					return cell.getColumnIndex();
		// Gives -1 when no cell holds the text, which fails any column assertion.
		return -1;
	}

	private static List<String> merged(HSSFSheet sheet) {
		List<String> regions = new ArrayList<>();
		for (CellRangeAddress region : sheet.getMergedRegions())
			regions.add(region.formatAsString());
		return regions;
	}

	@Test
	public void exportsTheStaffTrafficAndPropsTables() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ExportPricelist("", "").export(out, prices());
		// The sheet is looked up by the name 报价单, so the export must use exactly that name.
		HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(out.toByteArray())).getSheet("报价单");

		List<String> texts = texts(sheet);
		// the staff table strips the markers from its items
		assertTrue(texts.containsAll(Arrays.asList("Host", "MC", "lead", "Car", "Bus", "night", "Flower", "color", "red")));
		// Exactly three 小计 cells are expected for the three rows of prices(), which carry three
		// different types.
		assertEquals(3, texts.stream().filter("小计"::equals).count());
		// a group's header ends its row: items start at column A, nothing lies past column J
		assertEquals(0, column(sheet, "Host"));
		for (Row row : sheet)
			for (Cell cell : row)
				assertTrue(cell.getColumnIndex() < 10 || cell.toString().isEmpty());
	}

	@Test
	public void trafficItemsWithAReferenceTakeARowEach() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ExcelsOutput xls = new ExcelsOutput("traffic", out);
		HSSFCellStyle style = xls.createStyle();
		ExportTrafficTable table = new ExportTrafficTable(xls, new RowsCount(), Arrays.asList(
				new Price(2, 21, "Car", "", "", "", "", 10, 1, "", 10), new Price(2, 22, "Van", "", "", "", "", 20, 1, "", 20)),
				"", "", 0, style, style, style);
		// needs lists the key once for each item, and maps gives it the value 2. With both set,
		// the second item, Van, is expected at column A rather than after Car.
		table.getNeeds().addAll(Arrays.asList("price", "price"));
		table.getMaps().put("price", 2);
		table.export();
		HSSFSheet sheet = ExcelsOutputTest.read(xls, out);

		assertEquals(0, column(sheet, "Van"));
	}

	@Test
	public void propsRemarkIsPairsPerRowOrOneMergedValue() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ExcelsOutput xls = new ExcelsOutput("props", out);
		List<Price> prices = new ArrayList<>(prices());
		// A fourth group, type 4, whose remark is empty and whose only remark value comes from the
		// attached CellProp.
		Price chosen = new Price(4, 41, "Cake", "", "", "", "", 1, 1, "", 1);
		chosen.setProp(new CellProp("large"));
		prices.add(chosen);
		HSSFCellStyle style = xls.createStyle();
		new ExportPropsTable(xls, new RowsCount(), prices, "", "", 1, style, style, style, false).export();
		HSSFSheet sheet = ExcelsOutputTest.read(xls, out);

		List<String> texts = texts(sheet);
		int pair = texts.indexOf("color");
		// The JSON remark of the Rose row is expected as a key cell, with its value as the very
		// next cell read.
		assertEquals("red", texts.get(pair + 1));
		assertTrue(texts.contains("night"));
		assertTrue(texts.contains("large"));
		// groups from type 2 on (colci 1): plain remarks span D to I on their rows
		assertEquals(2, merged(sheet).stream().filter(region -> region.startsWith("D") && region.contains(":I")).count());
	}

	@Test
	public void headHasFourRowsAndFiveHeaders() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ExcelsOutput xls = new ExcelsOutput("head", out);
		new ExportHeadTable(xls, xls.createStyle()).export();
		HSSFSheet sheet = ExcelsOutputTest.read(xls, out);

		// Rows 1 to 3 are merged across A to E. The last row index of 3 means a fourth, unmerged
		// row holds the five headers.
		assertEquals(Arrays.asList("A1:E1", "A2:E2", "A3:E3"), merged(sheet));
		assertEquals(3, sheet.getLastRowNum());
		assertEquals(Arrays.asList("序号", "分类", "品类", "项目说明", "套餐金额（￥）"), texts(sheet).subList(texts(sheet).size() - 5, texts(sheet).size()));
		// Widths are in 1/256 of a character: 1680 is 6.5625 characters for column A, and 7840 is
		// 30.625 characters for column E.
		assertEquals(1680, sheet.getColumnWidth(0));
		assertEquals(7840, sheet.getColumnWidth(4));
	}

	@Test
	public void bottomHasTheGrandTotalWithTwoDecimals() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ExcelsOutput xls = new ExcelsOutput("total", out);
		// RowsCount(6) makes the bottom table start at zero-based row 6, which is Excel row 7.
		new ExportBottomTable(xls, new RowsCount(6), prices(), xls.createStyle(), xls.createStyle()).export();
		HSSFSheet sheet = ExcelsOutputTest.read(xls, out);

		// The total is stored as text with two decimals, in E7. The label to its left spans A7:D7.
		assertEquals("3013.84", sheet.getRow(6).getCell(4).getStringCellValue());
		assertEquals(Arrays.asList("A7:D7"), merged(sheet));
	}

}
