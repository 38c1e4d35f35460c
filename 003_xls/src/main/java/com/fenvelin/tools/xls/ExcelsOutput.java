package com.fenvelin.tools.xls;

import static unnamed.HSSFCellStyle.BORDER_MEDIUM;
import static unnamed.HSSFDataFormat.getBuiltinFormat;

import java.io.IOException;
import java.io.OutputStream;

import unnamed.CellRangeAddress;
import unnamed.HSSFCell;
import unnamed.HSSFCellStyle;
import unnamed.HSSFRow;
import unnamed.HSSFSheet;
import unnamed.HSSFWorkbook;
import unnamed.RegionUtil;

/**
 * 生成一个Excel表单，写入输出流 <br>
 * 用.xls版本。Excel2003，它里面的最大行是65536行，最大列是256列。
 */
public class ExcelsOutput implements AutoCloseable {

    /**
     * Built-in format indexes are looked up once per class; "0.00" shows two decimal places.
     */
    private static short GENERAL = getBuiltinFormat("GENERAL");
    private static short NUMBER = getBuiltinFormat("0.00");

    private HSSFWorkbook workbook;
    private HSSFSheet sheet;
    /**
     * Format applied by every cell call, overwriting whatever format the passed style had.
     */
    private short custom = NUMBER;

    public ExcelsOutput() {
        workbook = new HSSFWorkbook();
        sheet = workbook.createSheet("sheet1");
    }

    public ExcelsOutput(String name) {
        workbook = new HSSFWorkbook();
        sheet = workbook.createSheet(name);
    }

    /**
     * 创建单元格，赋值，默认设置格式
     * 
     * @param row
     * @param column
     * @param value
     */
    public void cell(int row, int column, Object value) {
        // Each call adds one more style to the workbook.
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
        // Reuses an existing row so cells written earlier on it are kept; createCell on a column
        // already used replaces that cell.
        HSSFRow r = sheet.getRow(row);
        if (r == null)
            r = sheet.createRow(row);
        HSSFCell c = r.createCell(column);
        CellFill.fill(c, value);
        // The format is set on the style object itself, so a style shared by several cells gets
        // the same format on all of them.
        setDataFormat(c, style, custom);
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

    /**
     * Indexes are zero-based and inclusive. Borders are set on every cell of the region so the
     * merged block shows a medium outline.
     */
    public void merge(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        CellRangeAddress region = new CellRangeAddress(firstRow, lastRow, firstColumn, lastColumn);
        sheet.addMergedRegion(region);
        RegionUtil.setBorderBottom(BORDER_MEDIUM, region, sheet, workbook);
        RegionUtil.setBorderLeft(BORDER_MEDIUM, region, sheet, workbook);
        RegionUtil.setBorderRight(BORDER_MEDIUM, region, sheet, workbook);
        RegionUtil.setBorderTop(BORDER_MEDIUM, region, sheet, workbook);
    }

    /**
     * Does not close out; close only releases the workbook.
     */
    public void write(OutputStream out) throws IOException {
        workbook.write(out);
    }

    @Override
    public void close() throws Exception {
        workbook.close();
    }

}
