/*
 * Writes the traffic section, then the notes and reminder rows that close the quote. Its title
 * comes from head, and then the COLUMNS labels are written. For each column-data group from colci
 * onward, it writes an identifying row from the first Price, then one row per Price. The first
 * getNeeds().size() of those rows carry a cell reference resolved through getMaps(). After all
 * groups, grideGroom and a fixed reminder text each get a new row merged with addCellMerge(9).
 */
package com.fenvelin.tools.xls;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;

public class ExportTrafficTable extends ExportBaseTable{

	private static final String ITEM = "\u6924\u572d\u6d30";
	private static final String CONTENT = "\u7f01\ufffd   \u9429\ufffd";
	private static String[] COLUMNS = {ITEM, CONTENT, PRICE, UNIT, NUMBER, AMOUNT, COST, REMARK};
	private static String[] FUNC = {DASH, DASH, JUST, DASH, JUST, EQUAL, JUST, DASH};
	
	public ExportTrafficTable(ExcelsOutput out, RowsCount rows,
			List<Price> prices, String head, String grideGroom, int colci,
			HSSFCellStyle bold, HSSFCellStyle thin, HSSFCellStyle right) {
		
		super(out, rows, prices, head, grideGroom, colci, bold, thin, right);
	}
	
	@Override
	protected void title() {
			super.title(this.getHead());
	}

	@Override
	protected void column() {
		super.column(COLUMNS);
	}
	
	@Override
	protected void data() {
		for(int index = this.getColci(); index < this.getColDatas().size(); ++index){
			List<Price> prices = this.getColDatas().get(index);
		
		// 交通标识
			data(prices.get(0));
			super.createRowBlank(this.getOut(), this.getRows());
		
		// 交通数据
			for(int idx = 0; idx < prices.size(); ++idx){
				Price info = prices.get(idx);
				this.getOut().output(info.getItem(), super.getStyle(false));
				// Only the first getNeeds().size() items get a reference: the mapped column name
				// plus the current row, e.g. "C" at row 12 gives "C12". Later items get none.
				// Each item ends its row.
				if(idx < this.getNeeds().size()){
					this.getOut().output(this.getOut().getColumnName(this.getMaps().get(this.getNeeds().get(idx))) + this.getRows().getRows(), super.getStyle(false));
				}else{
					super.createRowBlank(this.getOut(), this.getRows());
				}
				// COLUMNS.length - 5 evaluates to 3. For items past getNeeds().size(), the new row
				// was already started, so this merge follows that row break.
				this.getOut().addCellMerge(COLUMNS.length - 5);
				if(idx < this.getNeeds().size()){
					super.createRowBlank(this.getOut(), this.getRows());
				}
			}
			
			// 空行
			if(index + 1 < this.getDatas().size()){
				super.createRowBlank(this.getOut(), this.getRows());
			}
		}
		//注释
		super.createRowBlank(this.getOut(), this.getRows());
		this.getOut().output(this.getGrideGroom(), super.getBold(false));
		// The same merge width, 9, is used for the reminder row below.
		this.getOut().addCellMerge(9);
		
		//温馨提醒
		super.createRowBlank(this.getOut(), this.getRows());
		this.getOut().output("该报价单是为了适配精英版购物车,若有无法识别 无法修改参数的项目请联系support@company.example,错误的参数也会造成错误的识别列表", super.getBold(false));
		this.getOut().addCellMerge(9);
		
	}
	
	/**
	 * The identifying row holds the ITEM label, the item, the note label in the getStyle(true)
	 * style and the remark, then merges with addCellMerge(6), since COLUMNS has eight entries.
	 */
	private void data(Price price){
			this.getOut().output(ITEM, super.getStyle(false));
			this.getOut().output(price.getItem(), super.getStyle(false));
			// 备注列
			this.getOut().output("(备注: 备注的修改将同步到方案备注中)", super.getStyle(true));
			this.getOut().output(price.getRemark(), super.getStyle(false));
			this.getOut().addCellMerge(COLUMNS.length - 2);
	}
}
