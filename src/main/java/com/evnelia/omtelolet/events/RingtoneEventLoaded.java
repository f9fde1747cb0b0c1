/*
 * Event carrying a list of ringtones, kept as given in a public field.
 */
package com.evnelia.omtelolet.events;

import com.evnelia.omtelolet.bean.Ringtone;

import java.util.List;

public class RingtoneEventLoaded {
    public List<Ringtone> mRingtonelist;

    public RingtoneEventLoaded(List<Ringtone> ringtoneList) {
        this.mRingtonelist = ringtoneList;
    }
}
