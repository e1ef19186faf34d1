/*
 * Mutable row model for the list adapters: the page fragments create one per database record, copy
 * display strings into it and hand the list to an adapter. Every field starts null, and each
 * accessor only reads or assigns its field.
 */
package com.altemex.survivalguide.holders;

import android.graphics.drawable.Drawable;

public class ItemDetails {
    private String name;
    private String itemDescription;
    private String extra;
    private String id;
    /**
     * Boxed Boolean, so it stays null until setCheckbox runs; page_achievements and
     * page_enchanting set it to false on every row.
     */
    private Boolean chkbox;		
    private Drawable imageNumber;
    
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    
    public String getItemDescription() {
        return itemDescription;
    }
    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getItemID() {
        return id;
    }
    public void setItemID(String id) {
        this.id = id;
    }
    
    public String getItemExtra() {
        return extra;
    }
    public void setItemExtra(String extra) {
        this.extra = extra;
    }    
    
    public Drawable getImageNumber() {
        return imageNumber;
    }
    public void setImageNumber(Drawable imageNumber) {
        this.imageNumber = imageNumber;
    }
    
    public Boolean getCheckbox() {
        return chkbox;
    }
    public void setCheckbox(Boolean chkbox) {
        this.chkbox = chkbox;
    }
}
