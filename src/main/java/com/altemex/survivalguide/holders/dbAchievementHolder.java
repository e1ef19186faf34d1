/*
 * Public-field string record of one achievement; page_achievements copies its id, name and goal
 * into list rows.
 */
package com.altemex.survivalguide.holders;

public class dbAchievementHolder {

	public String id;    
    public String name;
    public String description;
    public String goal;    	
}
