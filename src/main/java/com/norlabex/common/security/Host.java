package com.norlabex.common.security;

import java.util.Enumeration;

/**
 * Holds a host's connection settings as plain strings, each given a default in the constructor and
 * changed only through its setter; as a leaf object it reports no children and returns null from
 * getChildren.
 */
public class Host extends DefaultSecurityObject {
	private static final long serialVersionUID = -6433731887056933382L;

	public Host(String name) {
		super(name);
		httpAddress = "http://";
		ipAddress = "http://";
		// The port is kept as a string with its leading colon, not as a number.
		apachePort = ":80";
		systemPath = "";
		// The system property is read once, at construction, so later changes to it don't reach an
		// existing Host.
		serverClasspath = System.getProperty("servlet.path",
				"/servlets/com.norlabex.repository.server.RepositoryServer");
		rootPath = "";
	}

	@Override
	public Enumeration<?> getChildren() {
		return null;
	}

	@Override
	public boolean hasChildren() {
		return false;
	}

	public String getHttpAddress() {
		return httpAddress;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getApachePort() {
		return apachePort;
	}

	public String getSystemPath() {
		return systemPath;
	}

	public String getServerClasspath() {
		return serverClasspath;
	}

	public String getRootPath() {
		return rootPath;
	}

	public void setHttpAddress(String addr) {
		httpAddress = addr;
	}

	public void setIpAddress(String addr) {
		ipAddress = addr;
	}

	public void setApachePort(String port) {
		apachePort = port;
	}

	public void setSystemPath(String spath) {
		systemPath = spath;
	}

	public void setServerClasspath(String cpath) {
		serverClasspath = cpath;
	}

	public void setRootPath(String rpath) {
		rootPath = rpath;
	}

	/**
	 * Field initializers run before the constructor body, so these nulls are always overwritten by
	 * the constructor's defaults.
	 */
	private String httpAddress = null;
	private String ipAddress = null;
	private String apachePort = null;
	private String systemPath = null;
	private String serverClasspath = null;
	private String rootPath = null;
}
