/*
 * Writes the props section of the quote by overriding the title, column and data hooks of
 * ExportBaseTable. When isMerge is true, title builds a stack of merged header rows from head, and
 * column and data write nothing. When it is false, head goes to title2, the COLUMNS labels are
 * written, and data writes one block for each column-data group from colci onward. Each block uses
 * only the group's first Price: its item, a note label, the remark, and a subtotal row. The remark
 * is written either as JSON key/value rows or as one merged cell.
 */
package com.fenvelin.tools.xls;

import static org.apache.poi.hssf.usermodel.HSSFCellStyle.BORDER_THIN;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFFont;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;

public class ExportPropsTable extends ExportBaseTable{
	
	private static final String ITEM = "\u6924\u572d\u6d30";
	private static final String CONTENT = "\u7f01\ufffd   \u9429\ufffd";
	private static String[] COLUMNS = {ITEM, CONTENT, PRICE, UNIT, NUMBER, AMOUNT, COST, REMARK};
	private static String[] FUNC = {DASH, DASH, JUST, DASH, JUST, EQUAL, JUST, DASH};
	
	/**
	 * Set once by the constructor; it decides both the header form and whether columns and data
	 * are written at all.
	 */
	private boolean isMerge;

	public ExportPropsTable(ExcelsOutput out, RowsCount rows,
			List<Price> prices, String head, String grideGroom, int colci,
			HSSFCellStyle bold, HSSFCellStyle thin, HSSFCellStyle right,
			boolean isMerge) {
		
		super(out, rows, prices, head, grideGroom, colci, bold, thin, right);
		this.isMerge = isMerge;
	}
	
	
	@Override
	protected void title() {
		//导入时 合并表头
			if(this.getHead() != null){
				if(isMerge){
					// head is a comma-separated list of "count|title" entries, and each entry
					// needs a '|'. For example, "3|A,1|B" gives two rows. The first passes 2 to
					// addCellMerge; the second skips the merge because count - 1 is 0.
					String[] titles = this.getHead().split(",");
					HSSFCellStyle style = this.getOut().createTimesStyle();
					HSSFFont font = this.getOut().createFont();
					font.setFontHeightInPoints((short) 13);
					font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
					style.setFont(font);
					ExcelUtil.setBorder(style, BORDER_THIN);
					int count = 0;
					for (String title : titles) {
						// Each title entry starts its own new row before its cell is written.
						ExportBaseTable.createRowBlank(this.getOut(), this.getRows());
						// 表头格式: 合并列数|标题
						count = StringUtil.toInt(title.split("\\|")[0]);
						if((count - 1) >0){
							this.getOut().addCellMerge(count - 1);
						}
						this.getOut().outputCellStyle(title.split("\\|")[1], style);
					}
				}
				else{
					super.title2(this.getHead());
				}
			}

	}

	@Override
	protected void column(){
		//导入时 合并表头, 不输出列名
		if(!this.isMerge){
			super.column(COLUMNS);
		}
	}
	
	@Override
	protected void data() {
		if(!this.isMerge){
			for(int index = this.getColci(); index < this.getColDatas().size(); index ++){
				data(index);
			}
		}
	}
	
	private void data(int index){
		// Only the first Price of the group is written; the rest of the group is ignored here.
		data(this.getColDatas().get(index).get(0));
	}

	private void data(Price price){
		this.getOut().output(ITEM, super.getStyle(false));
		this.getOut().output(price.getItem(), super.getStyle(false));
		// 备注列
		this.getOut().output("(备注: 备注的修改将同步到方案备注中)", super.getStyle(true));
		try {
			// The remark is parsed as a JSON object. Each pair whose key and value are both
			// non-empty goes on a new row as two cells. Any exception, such as a remark that is
			// not a JSON object, moves to the single-value branch in the catch.
			HashMap<String, String> map = new ObjectMapper().readValue(price.getRemark(), HashMap.class);
			if(map != null){
				for(Map.Entry<String, String> entry : map.entrySet()){
					if(!StringUtil.isEmpty(entry.getKey()) && !StringUtil.isEmpty(entry.getValue())){
						ExportBaseTable.createRowBlank(this.getOut(), this.getRows());
						this.getOut().output(entry.getKey(), super.getStyle(false));
						this.getOut().output(entry.getValue(), super.getStyle(false));
					}
				}
			}
		} catch (Exception e) {
			// 备注不是键值对时按单个值输出
			int col = this.getOut().getCol();
			// 下拉列表式备注
			CellProp prop = price.getProp();
			// A Prop value, when present, is written instead of the raw remark.
			if(prop !=null){
				this.getOut().output(prop.getValue(), super.getStyle(false));
			}else{
				this.getOut().output(price.getRemark(), super.getStyle(false));
			}		
			this.getOut().addCellMerge(COLUMNS.length - col);
			// 手动创建有内容无数据的列
			if(!StringUtil.isEmpty(price.getRemark())){
				// With col 3, this creates empty cells for columns 4 through 8.
				for(int index = col + 1; index <= COLUMNS.length; ++index){
					this.getOut().createCell(index, null);
				}
			}
		}
		// 小计行
		ExportBaseTable.createRowBlank(this.getOut(), this.getRows());
		// The subtotal row starts on a new row. Its first merge argument evaluates to 0, and the
		// second, COLUMNS.length - 9, evaluates to -1 because COLUMNS has eight entries.
		this.getOut().output("小计", super.getBold(false));
		this.getOut().addCellMerge(COLUMNS.length - COLUMNS.length);
		this.getOut().output("= ", super.getBold(true));
		this.getOut().addCellMerge(COLUMNS.length - 9);
		// Writes five cells, for indexes 3 to 7. Only the index whose column name is "D" gets
		// "=B"; the others stay empty.
		for(int idx = 3; idx < COLUMNS.length; ++idx){
			if("D".equals(this.getOut().getColumnName(idx))){
				this.getOut().output("=B", super.getBold(false));
			}else{
				this.getOut().output("", super.getBold(false));
			}

		}

		// Ends the block with a new row, so the next group starts below the subtotal.
		ExportBaseTable.createRowBlank(this.getOut(), this.getRows());
	}
}
