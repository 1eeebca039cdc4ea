/*
 * Copies a platforms table's name and name hash, then builds a new array holding a PlatformVO copy
 * of each platform, keeping the same order and length.
 */
package com.norlabex.common.bpd.vo;

import com.norlabex.common.bpd.base.Platform;
import com.norlabex.common.bpd.base.PlatformsTable;

public class PlatformsTableVO extends PlatformsTable {
	
	private static final long serialVersionUID = 8095656944005097123L;

	public PlatformsTableVO(PlatformsTable platformsTable) {
        setName(platformsTable.getName());
        setNameHash(platformsTable.getNameHash());
        Platform[] platforms = platformsTable.getPlatforms();
        // A null platforms array leaves setPlatforms uncalled, while a null entry inside the array
        // reaches the PlatformVO constructor, which calls getName on it.
        if (platforms != null) {
        	Platform[] platformsVO = new Platform[platforms.length];
        	for (int i = 0; i<platformsVO.length; i++) {
        		platformsVO[i] = new PlatformVO(platforms[i]);
        	}
        	setPlatforms(platformsVO);
        }
	}
}
