package com.norlabex.common.bpd.interfaces;

/**
 * Recording settings. Maximum length is in seconds, but no unit is stated here for final silence.
 */
public interface IRecordingPropts
{

    /**
     * Indicates whether a "beep" alert is to be played before recording starts.
     */
	public boolean getBeep();


    /**
     * Indicates whether a DTMF tone terminates the recording.
     */
	public boolean getDtmfTerminator();


    /**
     * Time delimiting the end of the recording when the caller is no longer speaking.
     */
	public int getFinalSilence();


    /**
     * Duration, in seconds, of how long the recording can last.
     */
	public int getMaxLength();
}
