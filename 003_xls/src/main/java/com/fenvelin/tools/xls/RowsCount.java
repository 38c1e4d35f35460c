/*
 * Counts rows for the tables that share it; it starts at 0 or a given value and advances only
 * through increment.
 */
package com.fenvelin.tools.xls;

public class RowsCount {

	private int rows;
	public RowsCount(){}
	public RowsCount(int rows){
		this.rows = rows;
	}

	/**
	 * 行数先自增再返回
	 * @return 自增后的行数
	 */
	public int increment(){
		return ++this.rows;
	}
	
	public int getRows(){
		return this.rows;
	}

	/** 当前行 */
	public int row(){
		return this.rows;
	}
}
