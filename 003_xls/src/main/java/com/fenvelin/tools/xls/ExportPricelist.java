/*
 * Writes a price quote to an output stream as an Excel sheet. export passes the prices to a
 * private doWork, which creates the sheet, three cell styles and one RowsCount, then exports the
 * staff, traffic and props tables in that order, and finally calls output(). All three tables
 * share the same sheet, row counter and styles. head and grideGroom go only to the traffic and
 * props tables.
 */
package com.fenvelin.tools.xls;

import static org.apache.poi.hssf.usermodel.HSSFCellStyle.BORDER_THIN;

import java.io.OutputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.ss.usermodel.Font;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;

public class ExportPricelist {
	
	/**
	 * 表头 
	 */
	private String head;
	/**
	 * Passed to the traffic and props tables. The traffic table writes it as the bold text of its
	 * notes row.
	 */
	private String grideGroom;
	

	
	/**
	 * Leaves head and grideGroom null.
	 */
	public ExportPricelist(){}

	public ExportPricelist(String head, String grideGroom) {
		super();
		this.head = head;
		this.grideGroom = grideGroom;
	}
	
	/**
	 * 导出入口
	 * @param out
	 * @param prices
	 * @throws Exception
	 */
	public void export(OutputStream out, List<Price> prices) throws Exception{
		doWork(out, prices);
	}

	private void doWork(OutputStream out, List<Price> prices) throws Exception {
		ExcelsOutput output = new ExcelsOutput("报价单", out);
		RowsCount rows = new RowsCount();
		HSSFCellStyle bold = getBold(output);
		HSSFCellStyle thin = getThin(output);
		HSSFCellStyle right =getRight(output);
		// Runs the package-private overload, which does the table work against the prepared sheet
		// and styles.
		doWork(output, prices, rows, bold, thin, right);
		// Called only after all three tables are done, so every row and style already exists when
		// the sheet is written.
		output.output();
	}

	/**
	 * Builds a bold 10-point font on a new style and adds a thin border through
	 * ExcelUtil.setBorder.
	 */
	private HSSFCellStyle getBold(ExcelsOutput output) {
		HSSFCellStyle style = output.createStyle();
		Font font = output.createFont();
		font.setFontHeightInPoints((short) 10);
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		style.setFont(font);
		ExcelUtil.setBorder(style, BORDER_THIN);
		return style;
	}
	private HSSFCellStyle getThin(ExcelsOutput output){
		return output.createTimesStyle(BORDER_THIN);
	}
	/**
	 * Starts from the thin-bordered Times style, then sets a normal-weight 12-point font and right
	 * alignment.
	 */
	private HSSFCellStyle getRight(ExcelsOutput output){
		HSSFCellStyle style = output.createTimesStyle(BORDER_THIN);
		Font font = output.createFont();
		font.setFontHeightInPoints((short) 12);
		font.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL);
		style.setFont(font);
		style.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		return style;
	}
	
	/**
	 * The staff table gets no head or grideGroom. The traffic and props tables both start at colci
	 * 0, and the props table gets isMerge false, so it writes column labels and data rows instead
	 * of a merged header. The two trailing increments advance the shared counter past two rows
	 * without writing any cells.
	 */
	void doWork(ExcelsOutput output, List<Price> prices, RowsCount rows, HSSFCellStyle bold, HSSFCellStyle thin, HSSFCellStyle right) {
		ExportBaseTable table;
		// 人员人工报价单
		table = new ExportStaffTable(output, rows, prices, bold, thin, right);
		table.export();
		// 交通费用报价单
		table = new ExportTrafficTable(output, rows, prices, this.head, this.grideGroom, 0, bold, thin, right);
		table.export();
		// 道具费用报价单
		table = new ExportPropsTable(output, rows, prices, this.head, this.grideGroom, 0, bold, thin, right, false);
		table.export();
		// 注释
		rows.increment();
		// 温馨提醒
		rows.increment();
	}
	
}
