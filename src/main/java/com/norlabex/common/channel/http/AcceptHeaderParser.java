package com.norlabex.common.channel.http;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class AcceptHeaderParser
{
  private AcceptHeaderParser() {}

  public static List<String> getMimeTypes(String completeAcceptHeader) {
    List<String> toReturn = new ArrayList<String>();

    if (completeAcceptHeader == null) {
      toReturn.add("*/*");
    } else {
      String s = completeAcceptHeader;

      // Only this exact-case prefix is stripped, and the rest keeps its leading space until each
      // token is trimmed.
      if (s.trim().startsWith("Accept:")) {
        s = s.trim().substring("Accept:".length());
      }
      StringTokenizer mimeTypes = new StringTokenizer(s, ",");

      while (mimeTypes.hasMoreTokens()) {
        String mimeType = mimeTypes.nextToken().trim();
        toReturn.add(mimeType);
      }
    }

    return toReturn;
  }


  public static void main(String[] args) {
    String s = "Accept: */*";
    System.out.println(getMimeTypes(s));
  }
}
