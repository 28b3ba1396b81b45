/*
 * Holds the mapping between a report's fields and the database table columns they are stored in,
 * plus item code names and report settings. Each addTarget call indexes the same RepportTarget in
 * up to three ways: by field, by table and then target column, and, for key fields, in a per-table
 * primary key list. The table named in the most recent addTarget call becomes the current table.
 * getPrimaryKeys reads only that table's keys, so the keys it returns depend on the order in which
 * targets are registered.
 */
package com.ec.report.core.engine;

import com.ec.report.core.service.DataSourceConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 增加报表与表的关系对应.
 *
 */
public class TargetSupport {
	/**
	 * These fixed names are used as field keys, for example when GroupProcessBase looks up ITEM_ID
	 * through getTableColumnName.
	 */
	public final static String TARGET_COLUMN_REPORT_ID = "REPORT_ID";
	public final static String TARGET_COLUMN_ORGAN_ID = "ORGAN_ID";
	public final static String TARGET_COLUMN_REPORT_DATE = "REPORT_DATE";
	public final static String TARGET_COLUMN_ITEM_ID = "ITEM_ID";
	public final static String TARGET_COLUMN_CURRENCY = "CURRENCY";
	public final static String TARGET_COLUMN_CREATE_DATE = "CREATE_DATE";
	public final static String TARGET_COLUMN_EDIT_DATE = "EDIT_DATE";
	public final static String TARGET_COLUMN_OPERATOR = "OPERATOR";
	public final static String TARGET_COLUMN_STATE = "STATE";
	public final static String TARGET_COLUMN_DATASTATE = "DATA_STATE";
	
	/**
	 * This placeholder in persisted cell formulas is replaced by the current row's item id.
	 */
	public final static String TARGET_PUBLIC_FORMULA_COLUMN_ITEM_ID = "{ITEM_ID}";
	
	String validateResultTable;//验证结果记录的表名。
	
	public String getValidateResultTable() {
		return validateResultTable;
	}
	public void setValidateResultTable(String validateTable) {
		this.validateResultTable = validateTable;
	}
	/**
	 * Keyed by field, so registering the same field again replaces the earlier target here.
	 */
	Map<String, RepportTarget> filedMap = new LinkedHashMap<>();
	
	/**
	 * Per table, targets are keyed by target column name; the order of tables is kept, but the
	 * order of columns inside one table is not.
	 */
	Map<String, Map<String, RepportTarget>> tableNameMap = new LinkedHashMap<>();
	
	Map<String, String> itemMap = new LinkedHashMap<>();
	
	Map<String,List<RepportTarget>> primaryKeyMap = new HashMap<>();
	
	String tablename;
	String reportName;
	/**
	 * A positive pkey also adds the target to its table's primary key list.
	 */
	public void addTarget(String field,String fieldname,byte type, String tablename,String columnname,byte usetype,int pkey) {
		RepportTarget tr = new RepportTarget(field, fieldname, type, tablename, columnname, usetype,pkey);
		this.filedMap.put(field, tr);
		Map<String, RepportTarget> tmap = null;
		if (tableNameMap.containsKey(tablename)) {
             tmap = tableNameMap.get(tablename);
		} else { 
			tmap = new HashMap<>();
		}
		if (pkey>0) {
			List<RepportTarget> reportkeys = null;
			if (primaryKeyMap.containsKey(tablename)) {
				reportkeys = primaryKeyMap.get(tablename);
			} else { 
				reportkeys = new ArrayList<>();
				primaryKeyMap.put(tablename, reportkeys);
			}
			reportkeys.add(tr);
		}
		tmap.put(tr.getTargetColumnName(), tr);
		tableNameMap.put(tablename,tmap);
		// This is overwritten on every call, so the current table is always the last one
		// registered.
		this.tablename = tablename;
	}
	
	
	public void addItem(String itemcode,String itemname) {
		this.itemMap.put(itemcode, itemname);
	}
	
	public Map<String, RepportTarget> getFiledMap() {
		return this.filedMap;
	}
	
	public String getItemName(String itemcode) {
		return this.itemMap.get(itemcode);
	}
	
	public Map<String, String> getItemMap() {
		return this.itemMap;
	}
	
	public String getTableColumnName(String name) {
		if (this.filedMap.containsKey(name))
		     return this.filedMap.get(name).getTargetColumnName();
		return null;
	}
	
	/**
	 * The name must already be registered; unlike getTableColumnName, this method does not check
	 * for null.
	 */
	public byte getFiledColumnType(String name) {
		return this.filedMap.get(name).getType();
	}
	
	public Map<String, Map<String, RepportTarget>> getTableNnameMap() {
		return this.tableNameMap;
	}
	
	public String getReportName() {
		return reportName;
	}
	
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
	
	private DataSourceConfig dsc;
	public void setDataSourceConfig(DataSourceConfig dsc) {
		this.dsc = dsc;
	}
	
	public DataSourceConfig getDataSourceConfig() {
		return this.dsc;
	}
	String reportid;
	public String getReportid() {
		return reportid;
	}
	public void setReportid(String reportid) {
		this.reportid = reportid;
	}
	
	String storeType;
	public String getStoreType() {
		return storeType;
	}
	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}
	
	/**
	 * Sorts the stored list in place by keynumber and returns that same list, so changes made by
	 * the caller affect later calls; if the current table has no key fields, a new empty list is
	 * returned.
	 */
	public List<RepportTarget> getPrimaryKeys() {
		List<RepportTarget>	list;
		if (this.primaryKeyMap.containsKey(this.tablename)) {
			list = primaryKeyMap.get(this.tablename);
			Collections.sort(list, new Comparator<RepportTarget>() {
				public int compare(RepportTarget o1, RepportTarget o2) {
					return o1.keynumber - o2.keynumber;
				}
			});
		}  else {
			list = new ArrayList<>();
		}
		return list;
	}
	
	int storeOperateType;
	public void setStoreOperateType(int type) {
		this.storeOperateType = type;
	}
	
	public int getStoreOperateType() {
		return this.storeOperateType;
	}
}
