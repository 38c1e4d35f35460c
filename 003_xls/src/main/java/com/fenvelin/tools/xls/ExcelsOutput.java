/*
 * Builds a single-sheet .xls workbook in memory and writes it to a stream. Cells are placed either
 * at explicit row and column indexes through cell, or through a row/col cursor. setRow resets that
 * cursor, and output, outputCellStyle and addCellMerge advance it along the row. Each write fills
 * the value through CellFill, then stamps a data format onto the given style before attaching it,
 * so styles passed in are modified. write and output serialize the workbook, and close releases
 * it.
 */
package com.fenvelin.tools.xls;

import static org.apache.poi.hssf.usermodel.HSSFCellStyle.BORDER_MEDIUM;
import static org.apache.poi.hssf.usermodel.HSSFDataFormat.getBuiltinFormat;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.ss.util.RegionUtil;

/**
 * 生成一个Excel表单，写入输出流 <br>
 * 用.xls版本。Excel2003，它里面的最大行是65536行，最大列是256列。
 */
public class ExcelsOutput implements AutoCloseable {

    private static short GENERAL = getBuiltinFormat("GENERAL");
    private static short NUMBER = getBuiltinFormat("0.00");
    private static short DATE = getBuiltinFormat("m/d/yy");

    private HSSFWorkbook workbook;
    private HSSFSheet sheet;
    /**
     * Format applied by every cell call but to a Date, which gets DATE, overwriting whatever format
     * the passed style had.
     */
    private short custom = NUMBER;
    private OutputStream out;
    /** 游标：当前行与下一个要写的列 */
    private int row, col;

    public ExcelsOutput() {
        workbook = new HSSFWorkbook();
        sheet = workbook.createSheet("sheet1");
    }

    public ExcelsOutput(String name) {
        workbook = new HSSFWorkbook();
        sheet = workbook.createSheet(name);
    }

    public ExcelsOutput(String name, OutputStream out) {
        this(name);
        this.out = out;
    }

    /**
     * 创建单元格，赋值，默认设置格式
     * 
     * @param row
     * @param column
     * @param value
     */
    public void cell(int row, int column, Object value) {
        // A fresh workbook style is created for each call, so the format set later touches only
        // this cell.
        cell(row, column, workbook.createCellStyle(), value);
    }

    /**
     * 创建单元格，赋值，重新设置格式
     * 
     * @param row
     * @param column
     * @param style
     * @param value
     */
    public void cell(int row, int column, HSSFCellStyle style, Object value) {
        cell(row, column, style, value, custom);
    }

    /**
     * format is custom when called from the public cell methods, and the style's own current
     * format when called from outputCellStyle.
     */
    private void cell(int row, int column, HSSFCellStyle style, Object value, short format) {
        HSSFCell c = row(row).createCell(column);
        CellFill.fill(c, value);
        // setDataFormat changes the style object itself, so a style shared by several cells shows
        // the last format written. For example, writing a Date with the shared bold style gives
        // every cell using bold the m/d/yy format.
        setDataFormat(c, style, value instanceof Date ? DATE : format);
    }

    private HSSFRow row(int row) {
        // An existing row is reused because createRow on an index that already has a row would
        // replace it and drop the cells written earlier in that row.
        HSSFRow r = sheet.getRow(row);
        return r == null ? sheet.createRow(row) : r;
    }

    /**
     * 设置单元格格式
     * 
     * @param cell
     * @param style
     * @param format
     */
    void setDataFormat(HSSFCell cell, HSSFCellStyle style, short format) {
        style.setDataFormat(format);
        cell.setCellStyle(style);
    }

    public ExcelStyle getStyle() {
        return new ExcelStyle(workbook);
    }

    /** 设置表格默认列宽度 **/
    public void setDefaultColumnWidth(int width) {
        sheet.setDefaultColumnWidth(width);
    }

    /** 设置表格的列宽度 (单位为一个字符宽度的1/256) **/
    public void setColumnWidth(int column, int width) {
        sheet.setColumnWidth(column, width);
    }

    public void merge(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        // All four bounds are inclusive, zero-based indexes. The medium border is drawn around the
        // outer edge of the whole region, not just its first cell.
        CellRangeAddress region = new CellRangeAddress(firstRow, lastRow, firstColumn, lastColumn);
        sheet.addMergedRegion(region);
        RegionUtil.setBorderBottom(BORDER_MEDIUM, region, sheet, workbook);
        RegionUtil.setBorderLeft(BORDER_MEDIUM, region, sheet, workbook);
        RegionUtil.setBorderRight(BORDER_MEDIUM, region, sheet, workbook);
        RegionUtil.setBorderTop(BORDER_MEDIUM, region, sheet, workbook);
    }

    /** 写入构造时给出的输出流 */
    public void output() throws IOException {
        write(out);
    }

    public HSSFCellStyle createStyle() {
        return workbook.createCellStyle();
    }

    public HSSFFont createFont() {
        return workbook.createFont();
    }

    public HSSFCellStyle createTimesStyle() {
        return getStyle().setFont("Times New Roman", 10, false).build();
    }

    public HSSFCellStyle createTimesStyle(int border) {
        HSSFCellStyle style = createTimesStyle();
        ExcelUtil.setBorder(style, border);
        return style;
    }

    /** 在游标处写入值，游标右移一列 */
    public void output(Object value, HSSFCellStyle style) {
        // col++ passes the current column and then advances it. With col at 2, the value lands in
        // column 2 and col becomes 3.
        cell(row, col++, style, value);
    }

    /** 同 output，保留样式自身的数据格式 */
    public void outputCellStyle(String value, HSSFCellStyle style) {
        // Passing style.getDataFormat() writes the style's own format back unchanged. value is a
        // String, so the Date branch never applies and a shared style keeps its format.
        cell(row, col++, style, value, style.getDataFormat());
    }

    /**
     * 刚写入的单元格与其后 n 个单元格合并，游标移到合并区之后。n 不大于 0 或本行尚未写入时不合并。
     */
    public void addCellMerge(int n) {
        if (n <= 0 || col == 0)
            return;
        // col - 1 is the column just written. Example: after writing column 2 (col is 3) with n =
        // 2, columns 2 to 4 merge and col becomes 5.
        merge(row, row, col - 1, col - 1 + n);
        col += n;
    }

    public int getCol() {
        return col;
    }

    /** 游标移到该行行首 */
    public void setRow(int row) {
        this.row = row;
        this.col = 0;
    }

    /** 在游标所在行创建空单元格 */
    public void createCell(int column, HSSFCellStyle style) {
        HSSFCell c = row(row).createCell(column);
        if (style != null)
            c.setCellStyle(style);
    }

    /** 列号转列名，0 为 A */
    public String getColumnName(int column) {
        return CellReference.convertNumToColString(column);
    }

    public void write(OutputStream out) throws IOException {
        workbook.write(out);
    }

    @Override
    public void close() throws Exception {
        workbook.close();
    }

}
