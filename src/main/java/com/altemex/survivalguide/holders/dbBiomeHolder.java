/*
 * Public-field string record of one biome, with no behaviour of its own.
 */
package com.altemex.survivalguide.holders;

public class dbBiomeHolder {

	public String id;    
    public String name;
    public String description;
    public String type;
    public String bid;
		
}
