/*
 * Holds one parser seed: a chart cached from an earlier input, start and end bounding a shared
 * phrase in that input, and startPos, the same phrase's offset in the new input.
 */
package com.norlabex.common.dialogue.SRGSParser;

/**
 * Contains information about a previous parse such that it can be
 * reused.
 */
public class SeedInfo
{
    private int startPos;
    private int start;
    private int end;
    private Chart chart;

    public SeedInfo(int startPos, int start, int end, Chart chart)
    {
        this.startPos = startPos;
        this.start = start;
        this.end = end;
        this.chart = chart;
    }

    public int getStartPos()
    {
        return startPos;
    }

    public Chart getChart()
    {
        return chart;
    }

    public int getEnd()
    {
        return end;
    }

    public int getStart()
    {
        return start;
    }
}
