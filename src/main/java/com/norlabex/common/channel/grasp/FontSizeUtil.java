package com.norlabex.common.channel.grasp;

import com.norlabex.systemProperties.SystemProperties;

/**
 * Utility for de-scaling font sizes to take account of Java rendering font sizes larger than other client platforms
 */
public class FontSizeUtil
{
   public static int adjustForJavaError(int fontSize)
   {
      final double javaDPI = 72d; //Java assumes a screen resolution of 72
      double baseDPI = 96d;
      int systemDPI = SystemProperties.getValueAsInt( "webClient.layout.serverSideDpi" );
      // A setting of zero keeps the 96 DPI default.
      if( systemDPI != 0 )
      {
         baseDPI = (double)systemDPI;
      }      
      // At 96 DPI, a 12 point font becomes round(12 * 96 / 72) = 16.
      int newSize = (int)Math.round((double)fontSize * (baseDPI/javaDPI));
      return newSize;
   }  
}
