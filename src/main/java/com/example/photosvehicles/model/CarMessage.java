/*
 * One row of the car browser: a make or a model with its icon.
 */
package com.example.photosvehicles.model;

public class CarMessage {
    private int drawableId;
    private String name;

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
