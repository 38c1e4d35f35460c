/*
 * Builds one HSSFCellStyle for a workbook through chained setters. They all modify the single
 * style object created in the constructor. build returns that same object, so setter calls made
 * after build still change it. Each setFont call creates a font in the workbook and attaches it to
 * the style.
 */
package com.fenvelin.tools.xls;

import static org.apache.poi.hssf.usermodel.HSSFCellStyle.ALIGN_CENTER;
import static org.apache.poi.hssf.usermodel.HSSFCellStyle.ALIGN_RIGHT;
import static org.apache.poi.hssf.usermodel.HSSFCellStyle.BORDER_MEDIUM;
import static org.apache.poi.hssf.usermodel.HSSFCellStyle.VERTICAL_CENTER;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class ExcelStyle {

    private static final String FONT_NAME = "\u5bf0\ue1bf\u848b\u95c6\u5474\u7ca6";
    private HSSFWorkbook workbook;
    private HSSFCellStyle style;

    public ExcelStyle(HSSFWorkbook workbook) {
        this.workbook = workbook;
        this.style = workbook.createCellStyle();
    }

    
    /**
     * The one- and two-argument forms use FONT_NAME as the font name, and the one-argument form is
     * never bold.
     */
    public ExcelStyle setFont(int size) {
        return setFont(FONT_NAME, size, false);
    }

    public ExcelStyle setFont(int size, boolean bold) {
        return setFont(FONT_NAME, size, bold);
    }

    public ExcelStyle setFont(String name, int size, boolean bold) {
        // Every call adds a new font to the workbook, even when the settings repeat. That font
        // replaces any font set earlier on this style.
        HSSFFont font = workbook.createFont();
        setFont(font, name, (short) size, bold);
        return this;
    }

    void setFont(HSSFFont font, String name, short size, boolean bold) {
        font.setFontName(name);
        font.setFontHeightInPoints(size);
        font.setBold(bold);
        style.setFont(font);
    }

    public ExcelStyle setAlignment(short alignment) {
        style.setAlignment(alignment);
        return this;
    }

    public ExcelStyle setVertical(short vertical) {
        style.setVerticalAlignment(vertical);
        return this;
    }

    public ExcelStyle setRight() {
        // setRight and setMiddle both center vertically and differ only in horizontal alignment:
        // right versus centered.
        this.setAlignment(ALIGN_RIGHT).setVertical(VERTICAL_CENTER);
        return this;
    }

    public ExcelStyle setMiddle() {
        this.setAlignment(ALIGN_CENTER).setVertical(VERTICAL_CENTER);
        return this;
    }

    public ExcelStyle setWrapText() {
        style.setWrapText(true);
        return this;
    }

    public ExcelStyle setBorder() {
        style.setBorderBottom(BORDER_MEDIUM);

        style.setBorderLeft(BORDER_MEDIUM);

        style.setBorderRight(BORDER_MEDIUM);

        style.setBorderTop(BORDER_MEDIUM);
        return this;
    }

    public HSSFCellStyle build() {
        return style;
    }

}
