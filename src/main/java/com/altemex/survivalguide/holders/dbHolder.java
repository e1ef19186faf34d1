/*
 * Mutable record of one item's attributes, filled through setters and read back through getters,
 * with no other logic. Every attribute is held as a String, including numeric-looking ones such as
 * durability, damage or luminance, so any parsing, range check or formatting is left to the
 * caller. Each field is null until its setter runs, and a later call simply replaces the value.
 */
package com.altemex.survivalguide.holders;

public class dbHolder {
    private String id;
    private String name;
    private String experience;
    private String yield;
    private String description;
    private String formula;
    private String blast_resistance;
    private String durability;
    private String damage;
    private String armor; 
    private String hunger_restore;
    private String type;
    private String luminance;
    /**
     * flammable and stackable are strings rather than booleans, so callers compare text, not true
     * or false.
     */
    private String flammable;
    private String stackable;
    private String tool;
    private String url;
    
    /**
     * Accessor names do not always match field names: id uses setID/getID, url uses setURL/getURL,
     * and the snake_case fields blast_resistance and hunger_restore use camel-case accessors.
     */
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
    
    public void setExperience(String experience) {
        this.experience = experience;
    }
    public String getExperience() {
        return this.experience;
    }
    
    public void setYield(String yield) {
        this.yield = yield;
    }
    public String getYield() {
        return this.yield;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    public String getDescription() {
        return this.description;
    }
    
    public void setFormula(String formula) {
        this.formula = formula;
    }
    public String getFormula() {
        return this.formula;
    }
    
    /**
     * The parameter shadows the field, so the this qualifier is what makes the assignment reach
     * blast_resistance.
     */
    public void setBlastResistance(String blast_resistance) {
        this.blast_resistance = blast_resistance;
    }
    public String getBlastResistance() {
        return this.blast_resistance;
    }
    
    public void setDurability(String durability) {
        this.durability = durability;
    }
    public String getDurability() {
        return this.durability;
    }
    
    public void setDamage(String damage) {
        this.damage = damage;
    }
    public String getDamage() {
        return this.damage;
    }
    
    public void setArmor(String armor) {
        this.armor = armor;
    }
    public String getArmor() {
        return this.armor;
    }
    
    /**
     * Replaces hunger_restore as given; null is accepted, as in every setter here.
     */
    public void setHungerRestore(String hunger_restore) {
        this.hunger_restore = hunger_restore;
    }
    public String getHungerRestore() {
        return this.hunger_restore;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    public String getType() {
        return this.type;
    }
    
    public void setLuminance(String luminance) {
        this.luminance = luminance;
    }
    public String getLuminance() {
        return this.luminance;
    }
    
    public void setFlammable(String flammable) {
        this.flammable = flammable;
    }
    public String getFlammable() {
        return this.flammable;
    }
    
    public void setStackable(String stackable) {
        this.stackable = stackable;
    }
    public String getStackable() {
        return this.stackable;
    }
    
    public void setTool(String tool) {
        this.tool = tool;
    }
    public String getTool() {
        return this.tool;
    }
    
    /**
     * Stores the string as is; no URL parsing or format check happens here.
     */
    public void setURL(String url) {
        this.url = url;
    }
    public String getURL() {
        return this.url;
    }
    
}
