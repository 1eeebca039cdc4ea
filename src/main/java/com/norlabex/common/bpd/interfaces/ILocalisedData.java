package com.norlabex.common.bpd.interfaces;

/** A repository for localised data.  This data is used in a variety of different places.  It can contain display format specifications, business unit specific information etc. */
public interface ILocalisedData 
{
}
