package com.norlabex.common.bpd.interfaces;

/*
 * A particular kind of name value pair used for radio button options.
 *
 */

public
interface IRadioNameValuePair
  extends INameValuePair
{
}
