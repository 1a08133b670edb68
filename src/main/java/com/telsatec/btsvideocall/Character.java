/*
 * Immutable record for one selectable character: display name, number string, drawable id and raw
 * video id. All four are fixed by the constructor, and there are no setters.
 */
package com.telsatec.btsvideocall;

public class Character {
    private int imgId;
    private String Name, Number;
    private int video;

    public String getName() {
        return this.Name;
    }

    public String getNumber() {
        return this.Number;
    }

    public int getImgId() {
        return this.imgId;
    }

    public int getVideo() {
        return this.video;
    }

    public Character(String name, String number, int id, int video) {
        this.Name = name;
        this.Number = number;
        this.imgId = id;
        this.video = video;
    }
}
