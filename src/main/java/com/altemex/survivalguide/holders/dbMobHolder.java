package com.altemex.survivalguide.holders;

/**
 * One row of the mobs table as the lists read it; any field never set stays null.
 */
public class dbMobHolder {
    private String id;
    private String name;
    private String type;

    public void setID(String id) {
        this.id = id;
    }
    public String getID() {
        return this.id;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return this.name;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getType() {
        return this.type;
    }
}
