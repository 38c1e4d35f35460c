/*
 * Writes the staff section. It passes null head and grideGroom and colci 0, writes an empty title
 * and the COLUMNS labels, then handles each column-data group from colci onward. Each group gets a
 * total row built from its first Price, followed by one row per Price with its item and content.
 */
package com.fenvelin.tools.xls;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;

public class ExportStaffTable extends ExportBaseTable{

	private static final int TYPE_STAFF = 1;
	private static final String AREA_NAME = "\u951b\u581c\u7af4\u951b\u590a\u6e80\u93c5\ue21b\u58bd\u741b\u5c7c\u6c49\u935b\ufffd";
	private static final String TOTAL_NAME = "\u6d5c\u54c4\u61b3\u704f\u5fda\ue178\u951b\ufffd";
	private static final String ITEM = "\u6924\u572d\u6d30";
	private static final String CONTENT = "\u93c8\u5d85\u59df\u9350\u546d\ue190\u93c4\u5ea3\u7c8f";
	private static String[] COLUMNS = {ITEM, CONTENT, PRICE, UNIT, NUMBER, AMOUNT, COST, REMARK};
	private static String[] FUNC = {DASH, DASH, JUST, DASH, JUST, EQUAL, JUST, DASH};
	
	public ExportStaffTable(ExcelsOutput out, RowsCount rows,
			List<Price> prices, HSSFCellStyle bold, HSSFCellStyle thin,
			HSSFCellStyle right) {
		
		super(out, rows, prices, null, null, 0, bold, thin, right);
	}
	
	@Override
	protected void title() {
		super.title("");
	}

	@Override
	protected void column() {
		super.column(COLUMNS);
	}
	
	@Override
	protected void data() {
		// Each index selects one group of prices; the index also names the total row through
		// getColumnName(index + 1).
		for(int index = this.getColci(); index < this.getColDatas().size(); ++index){
			List<Price> prices = this.getColDatas().get(index);
		
			// 人员标识
			data(prices.get(0), index);
			super.createRowBlank(this.getOut(), this.getRows());
			
			// 人员数据
			for(Price price : prices){
				// Removes the ExportUtil.SHOW and ExportUtil.REQUIRED markers from the item before
				// writing it.
				this.getOut().output(StringUtil.replace(StringUtil.replace(price.getItem(), ExportUtil.SHOW, ""), ExportUtil.REQUIRED, ""), super.getStyle(false));
				this.getOut().output(price.getContent(), super.getStyle(false));
				super.createRowBlank(this.getOut(), this.getRows());
			}
			
			// 空行
			if(index + 1 < this.getDatas().size()){
				super.createRowBlank(this.getOut(), this.getRows());
			}
		}
	}
	private void data(Price price, int idx){
			// 合计头
			this.getOut().output(TOTAL_NAME + this.getOut().getColumnName(idx + 1), super.getBold(false));
			this.getOut().addCellMerge(COLUMNS.length - COLUMNS.length);
		// 左合计
		this.getOut().output(price.getDesc2(), super.getBold(true));
		// Like the merge above, this argument evaluates to 0 because COLUMNS has eight entries;
		// the row then ends with a literal "0" cell.
		this.getOut().addCellMerge(COLUMNS.length - 8);
		this.getOut().output("0", super.getBold(false));

	}

}
