/*
 * Empty subtype of IBinaryResourceDescriptor that declares no extra members.
 */
package com.norlabex.common.bpd.interfaces;

public  interface IGrammarResourceDescriptor extends IBinaryResourceDescriptor {
}
