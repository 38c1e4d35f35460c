/*
 * A quotation row whose fields are all fixed by the constructor; only the CellProp can be attached
 * afterwards. PriceList extends it with a keyed map of extra values.
 */
package com.fenvelin.tools.xls;

import java.math.BigDecimal;

/**
 * 报价单中的一行：类型、分类、项目、说明、单价、数量、单位与金额
 */
public class Price {

	private int type;
	private int category;
	private String item;
	private String content;
	private String desc;
	private String desc2;
	private String remark;
	private double unitPrice;
	private double number;
	private String unit;
	private double amount;
	private CellProp prop;

	public Price(int type, int category, String item, String content, String desc, String desc2, String remark,
			double unitPrice, double number, String unit, double amount) {
		this.type = type;
		this.category = category;
		this.item = item;
		this.content = content;
		this.desc = desc;
		this.desc2 = desc2;
		this.remark = remark;
		this.unitPrice = unitPrice;
		this.number = number;
		this.unit = unit;
		this.amount = amount;
	}

	public int getType() {
		return type;
	}

	/**
	 * 金额，按 BigDecimal.valueOf 转换，保留原有的小数位
	 */
	public BigDecimal getPrice() {
		// For 19.44 this gives 19.44 with scale 2, whereas new BigDecimal(19.44) would carry the
		// double's long binary expansion. unitPrice and number play no part in the result.
		return BigDecimal.valueOf(amount);
	}

	public String getItem() {
		return item;
	}

	public String getContent() {
		return content;
	}

	public String getDesc2() {
		return desc2;
	}

	public String getRemark() {
		return remark;
	}

	/** 下拉列表式备注，未设置时为 null */
	public CellProp getProp() {
		return prop;
	}

	public void setProp(CellProp prop) {
		this.prop = prop;
	}

}
