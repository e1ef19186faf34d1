/*
 * Public-field string record of one enchantment; page_enchanting builds list rows from its id,
 * name, description and icon.
 */
package com.altemex.survivalguide.holders;

public class dbEnchantmentHolder {

	public String id;    
    public String name;
    public String description;
    public String icon; 
    public String primary_items;    	
    public String secondary_items;    	
    public String type;
    public String content;
		
}
