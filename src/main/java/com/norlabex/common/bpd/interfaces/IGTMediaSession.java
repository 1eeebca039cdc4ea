/*
 * Empty base interface that IGTPhoneCall extends; it declares no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTMediaSession {
}
