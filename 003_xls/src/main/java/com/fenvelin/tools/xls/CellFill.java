/*
 * Writes one Java value into an HSSF cell, choosing the kind of cell value from the value's
 * runtime type. Number, Date and Boolean each get their own setter, and anything else, including
 * null, goes to the string path.
 */
package com.fenvelin.tools.xls;

import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFCell;

public class CellFill {

    /** 按值的类型写入单元格 */
    public static Void fill(HSSFCell cell, Object value) {
        if (value instanceof Number)
            return setCellNumber(cell, value);
        if (value instanceof Date)
            return setCellDate(cell, value);
        if (value instanceof Boolean)
            return setCellBoolean(cell, value);
        return setCellString(cell, value);
    }

    static Void setCellString(HSSFCell cell, Object value) {
        String s = Casts.CAST(String.class).apply(value);
        cell.setCellValue(s);
        return null;
    }

    /**
     * Numbers of any subclass are stored as a double, so an Integer 7 becomes 7.0 and a BigDecimal
     * 1.25 becomes 1.25. Any precision beyond a double is lost.
     */
    static Void setCellNumber(HSSFCell cell, Object value) {
        Number d = Casts.CAST(Number.class).apply(value);
        cell.setCellValue(d.doubleValue());
        return null;
    }

    static Void setCellDate(HSSFCell cell, Object value) {
        Date date = Casts.CAST(Date.class).apply(value);
        cell.setCellValue(date);
        return null;
    }

    static Void setCellBoolean(HSSFCell cell, Object value) {
        Boolean b = Casts.CAST(Boolean.class).apply(value);
        cell.setCellValue(b);
        return null;
    }

}
