package com.fenvelin.tools.xls;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Stream;

import unnamed.HSSFCellStyle;

/**
 * 表格基础数据导出
 */
public abstract class ExportBaseTable {

	protected ExcelsOutput xls;
	protected RowsCount count; 
	protected List<Price> list; 
	protected String subtitle;
	protected String subtotal;
	protected int type;
	protected HSSFCellStyle bold, thin, right;

	public ExportBaseTable(ExcelsOutput os, RowsCount count, List<Price> list, String subtitle, String subtotal, int type, HSSFCellStyle bold, HSSFCellStyle thin, HSSFCellStyle right) {
		setFirst(os, count, list);
		setSecond(subtitle, subtotal, type);
		setThird(bold, thin, right);
	}

	private void setFirst(ExcelsOutput xls, RowsCount count, List<Price> list) {
		this.xls = xls;
		this.count = count;
		this.list = list;
	}
	
	private void setSecond(String subtitle, String subtotal, int type) {
		this.subtitle = subtitle;
		this.subtotal = subtotal;
		this.type = type;
	}

	void setThird(HSSFCellStyle bold, HSSFCellStyle thin, HSSFCellStyle right) {
		this.bold = bold;
		this.thin = thin;
		this.right = right;
	}
	
	/**
	 * Keeps only prices whose type equals this table's type.
	 */
	protected Stream<Price> filter() {
		return list.stream().filter(p->p.getType() == type);
	}
	
	/**
	 * The label is merged across columns 0 to 3, and the sum goes in column 4.
	 */
	protected void subtotal(int row) {
		xls.merge(row, row, 0, 3);

		// getPrice must return a BigDecimal or the cast fails. setScale(2) throws
		// ArithmeticException if the sum has more than two decimals. No matching prices gives
		// "0.00".
		String subtotal = filter().map(priceList -> (BigDecimal) priceList.getPrice()).reduce(BigDecimal.ZERO, (x, y) -> x.add(y)).setScale(2).toString();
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
	
	@SuppressWarnings("rawtypes")
	protected Object getValue(Price price, String key) {
		return Casts.CAST(PriceList.class).apply(price).map.get(key);
	}

}
