package com.altemex.survivalguide.holders;

/**
 * One suggestion of the search box: the id and type that choose its icon and what it opens, and
 * ID2, the id that LoadItem takes for a page entry and that ac.txt lists.
 */
public class acHolder {
    private String id;
    private String id2;
    private String name;
    private String type;

    public void setID(String id) {
        this.id = id;
    }
    public String getID() {
        return this.id;
    }

    public void setID2(String id2) {
        this.id2 = id2;
    }
    public String getID2() {
        return this.id2;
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
