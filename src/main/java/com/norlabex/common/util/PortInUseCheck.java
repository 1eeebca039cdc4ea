/*
 * Reports whether a local port can be bound by opening and at once closing a ServerSocket on it;
 * main exits with status 1 when it cannot.
 */
package com.norlabex.common.util;

import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;

public class PortInUseCheck {
    public static boolean checkPortInUse (int port) {
	try {
	    new ServerSocket(port).close();
	    return false;
	} catch (BindException e) {
	    return true;
	} catch (IOException e) {
	    e.printStackTrace();
	    return true;
	}
    }
    public static void main (String[] args) {
	if (args.length == 1) {
	    boolean in_use = checkPortInUse(Integer.parseInt(args[0]));
	    if (in_use) {
		System.exit(1);
	    }
	} else {
	    System.out.println("Usage: PortInUseCheck [port number]");
	}
    }
}
