/*
 * Base for one section of the price table: export runs title, column and data in that order, and
 * subclasses supply each step. Sections share an ExcelsOutput, whose cursor they advance, and a
 * RowsCount, whose increment gives the next row. Prices are read either filtered by this section's
 * type or grouped by type. subtotal sums the filtered prices into one row.
 */
package com.fenvelin.tools.xls;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;

/**
 * 表格基础数据导出
 */
public abstract class ExportBaseTable {

	protected static final String PRICE = "单价";
	protected static final String UNIT = "单位";
	protected static final String NUMBER = "数量";
	protected static final String AMOUNT = "金额";
	protected static final String COST = "成本";
	protected static final String REMARK = "备注";
	/** 列的计算标记 */
	protected static final String DASH = "-";
	protected static final String JUST = "";
	protected static final String EQUAL = "=";

	protected ExcelsOutput xls;
	protected RowsCount count; 
	protected List<Price> list; 
	protected String subtitle;
	protected String subtotal;
	protected int type;
	protected HSSFCellStyle bold, thin, right;
	private List<String> needs = new ArrayList<>();
	private Map<String, Integer> maps = new HashMap<>();
	private Map<Integer, List<Price>> datas;
	private List<List<Price>> colDatas;

	public ExportBaseTable(ExcelsOutput os, RowsCount count, List<Price> list, String subtitle, String subtotal, int type, HSSFCellStyle bold, HSSFCellStyle thin, HSSFCellStyle right) {
		setOutput(os, count, list);
		setTitles(subtitle, subtotal, type);
		setStyles(bold, thin, right);
	}

	private void setOutput(ExcelsOutput xls, RowsCount count, List<Price> list) {
		this.xls = xls;
		this.count = count;
		this.list = list;
	}
	
	private void setTitles(String subtitle, String subtotal, int type) {
		this.subtitle = subtitle;
		this.subtotal = subtotal;
		this.type = type;
	}

	void setStyles(HSSFCellStyle bold, HSSFCellStyle thin, HSSFCellStyle right) {
		this.bold = bold;
		this.thin = thin;
		this.right = right;
	}
	
	protected Stream<Price> filter() {
		// Yields the prices whose type equals the type given at construction. A new stream is
		// built on each call.
		return list.stream().filter(p->p.getType() == type);
	}
	
	protected void subtotal(int row) {
		// The label spans columns 0 to 3 and the sum sits in column 4. For example, prices 1.005
		// and 2 sum to 3.005, which is written as "3.01".
		xls.merge(row, row, 0, 3);

		// The sum is rounded half up to two decimals. No matching prices gives "0.00".
		String subtotal = filter().map(price -> price.getPrice()).reduce(BigDecimal.ZERO, (x, y) -> x.add(y)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
		HSSFCellStyle style = xls.getStyle().setMiddle().setBorder().build();
		xls.cell(row, 4, style, subtotal);
		xls.cell(row, 0, bold, this.subtotal);
	}
	
	public void export() {
		title();
		column();
		data();
	}
	
	protected abstract void title();
	
	protected abstract void column();
	
	protected abstract void data();
	
	/** 标题行，写完换行 */
	protected void title(String text) {
		xls.output(text, bold);
		createRowBlank(xls, count);
	}

	protected void title2(String text) {
		xls.output(text, thin);
		createRowBlank(xls, count);
	}

	/** 列名行，写完换行 */
	protected void column(String[] columns) {
		// Each name goes into the next column from the cursor. An empty array writes nothing but
		// still moves to a new row.
		for (String column : columns)
			xls.output(column, bold);
		createRowBlank(xls, count);
	}

	/** 换到新的一行，游标回到行首 */
	public static void createRowBlank(ExcelsOutput out, RowsCount rows) {
		// The cursor row becomes whatever increment returns, and col returns to 0.
		out.setRow(rows.increment());
	}

	/** 按类型分组，保持首次出现的顺序 */
	protected Map<Integer, List<Price>> getDatas() {
		// The grouping is built only on the first call and cached along with colDatas. Later
		// changes to list are not reflected.
		if (datas == null) {
			datas = new LinkedHashMap<>();
			for (Price price : list)
				datas.computeIfAbsent(price.getType(), k -> new ArrayList<>()).add(price);
			colDatas = new ArrayList<>(datas.values());
		}
		return datas;
	}

	protected List<List<Price>> getColDatas() {
		// getDatas runs first so that colDatas exists even when this is the first access.
		getDatas();
		return colDatas;
	}

	protected HSSFCellStyle getStyle(boolean isRight) {
		return isRight ? right : thin;
	}

	protected HSSFCellStyle getBold(boolean isRight) {
		return isRight ? right : bold;
	}

	protected ExcelsOutput getOut() {
		return xls;
	}

	protected RowsCount getRows() {
		return count;
	}

	protected String getHead() {
		return subtitle;
	}

	protected String getGrideGroom() {
		return subtotal;
	}

	protected int getColci() {
		return type;
	}

	protected List<String> getNeeds() {
		return needs;
	}

	protected Map<String, Integer> getMaps() {
		return maps;
	}

	@SuppressWarnings("rawtypes")
	protected Object getValue(Price price, String key) {
		// The price must be a PriceList, whose map field is read with get(key).
		return Casts.CAST(PriceList.class).apply(price).map.get(key);
	}

}
