package com.syvovio.tvos.model;

import java.io.Serializable;
import java.util.List;

/**
 * Carries a list of input sources back from the service into the caller's list.
 */
public class InputSourceModel implements Serializable {
    private final List<EnumInputSource> mList;

    public InputSourceModel(List<EnumInputSource> list) {
        mList = list;
    }

    public void setChannelList(List<EnumInputSource> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }
}
