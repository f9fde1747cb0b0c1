/*
 * Value object that pairs a raw sound resource id with its display name; the constructor sets both
 * fields, and afterwards they are only read.
 */
package com.evnelia.omtelolet.bean;

/**
 * A sound of the board: its raw resource id and the name shown for it.
 */
public class Ringtone {
    private int mSource;
    private String mName;

    public Ringtone(int source, String name) {
        mSource = source;
        mName = name;
    }

    public int getSource() {
        return mSource;
    }

    public String getName() {
        return mName;
    }
}
