/*
 * Declares the TV's input-source contract. It covers listing and selecting sources, reading or
 * returning to the current source for a given PIP window, and plug detection. It also covers PIP
 * and POP setup, and the name index, watch count and power-on source kept for each source. Only
 * the list, select and current-source lookups declare SourceNotFoundException. The PIP and POP
 * list lookups declare SourcePipNotSupException instead.
 */
package com.syvovio.tvos.common;

import com.syvovio.tvos.common.exception.SourceNotFoundException;
import com.syvovio.tvos.common.exception.SourcePipNotSupException;
import com.syvovio.tvos.common.exception.TVCommonException;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.EnumPipMode;
import com.syvovio.tvos.model.EnumPipReturn;
import com.syvovio.tvos.model.VideoWindowInfo;

import java.util.List;

/**
 * Input sources of the TV: list, switch, plug detection, PIP/POP windows.
 */
public interface ISourceManager {
    void disableSourcePlugDetect();

    void enableSourcePlugDetect();

    boolean isSourcePlugEnable();

    boolean isSourcePlugOn(EnumInputSource enumSource);

    List<EnumInputSource> getInputSourceList() throws SourceNotFoundException;

    boolean selectInputSource(EnumInputSource enumSource) throws SourceNotFoundException;

    /**
     * Overload that adds a channel number and a background-play flag to the plain selection.
     */
    boolean selectInputSource(EnumInputSource enumSource, int iChannelNum, boolean bBGPlay) throws SourceNotFoundException;

    /**
     * The EnumPipInputSource argument picks which window's source is asked for; the overload below
     * adds the background-play flag.
     */
    EnumInputSource getCurInputSource(ChOsType.EnumPipInputSource enumInputSource)throws SourceNotFoundException;

    EnumInputSource getCurInputSource(ChOsType.EnumPipInputSource enumInputSource, boolean mbgplay) throws SourceNotFoundException;

    boolean returnLastInputSource(ChOsType.EnumPipInputSource enumInputSource)throws SourceNotFoundException;

    EnumPipMode getCurPipMode();

    void disablePipPopMode();

    /**
     * Lists the sources that can go beside mainInput; it is declared to throw
     * SourcePipNotSupException.
     */
    List<EnumInputSource> getPipSupportedSourceList(EnumInputSource mainInput) throws SourcePipNotSupException;

    /**
     * Returns an EnumPipReturn status rather than a boolean, as enablePop does.
     */
    EnumPipReturn enablePip(EnumInputSource mainSource,EnumInputSource subSource, VideoWindowInfo subWinInfo);

    List<EnumInputSource> getPopSupportedSourceList(EnumInputSource mainInput) throws SourcePipNotSupException;

    EnumPipReturn enablePop(EnumInputSource mainSource, EnumInputSource subSource);

    /**
     * Changing the sub window reports its result as a boolean and may throw TVCommonException,
     * unlike enablePip.
     */
    boolean setPipSubWindow(VideoWindowInfo subWinInfo) throws TVCommonException;

    boolean setPipDisplayFocusWindow(ChOsType.EnumScalerWindow eScalerWindow);

    ChOsType.EnumScalerWindow getPipDisplayFocusWindow();

    /**
     * Source names are addressed by index; getSourceNames returns the list.
     */
    boolean setSourceNameIndex(EnumInputSource source, int sourceNameIndex);

    int getSourceNameIndex(EnumInputSource source);

    List<String> getSourceNames();

    String getCurrSourceName();

    int getSourceWatchedTimes(EnumInputSource sourcetype);

    void setSourceWatchedTimes(EnumInputSource sourcetype, int value);

    EnumInputSource getPowerOnInputSource();

    void setSmartSourceOnOff(boolean bSmartSourceOnOff);

    boolean getSmartSourceOnOff();

    VideoWindowInfo getPipSubWindow();

    /**
     * playmode is a plain int, unlike the enum arguments elsewhere in this interface.
     */
    boolean startInputSource(EnumInputSource source, int playmode);
}
