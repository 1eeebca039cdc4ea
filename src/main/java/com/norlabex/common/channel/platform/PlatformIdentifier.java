/*
 * Picks the Platform entry from a PlatformsTable that best fits a connecting agent.
 * getPlatformOfConnectingAgent tries a SOAP action, then the User-Agent string, then the Accept
 * header, and falls back to GT_WEB. Agent-string matching runs every table entry's identification
 * policy, collects all hits and keeps the one with the longest mother-family chain, so a specific
 * entry beats its generic parent. Every lookup scans the one table given at construction, so the
 * table's order decides ties. A main method sends a hand-built HTTP request for manual checks.
 */
package com.norlabex.common.channel.platform;

import com.norlabex.common.bpd.base.Platform;
import com.norlabex.common.bpd.base.PlatformReference;
import com.norlabex.common.bpd.base.PlatformsTable;
import com.norlabex.common.channel.http.AcceptHeaderParser;
import com.norlabex.common.util.logging.ShipsLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PlatformIdentifier {

	/**
	 * Read by every lookup; it stays null after the no-argument constructor, so the other
	 * constructor must be used before any lookup runs.
	 */
	private PlatformsTable platformsTable = null;

	public PlatformIdentifier() {
		super();
	}

	public PlatformIdentifier(PlatformsTable platformsTable) {
		super();
		this.platformsTable = platformsTable;
	}

	/**
	 * Returns the ultimate parent of a given platform
	 */
	public Platform getUltimateParent(Platform platform) {
		// Each ancestor is found by name through the table rather than through the reference
		// itself, so every ancestor must be listed in platformsTable; recursion stops at a
		// platform with no mother family.
		PlatformReference pref = platform.getMotherFamily();
		if(pref != null) {
			Platform p = getPlatform(pref.getName());
			return getUltimateParent(p);
		}
		
		return platform;
	}
	
	public Platform getPlatform(String name) {

		// Linear scan by exact, case-sensitive name; the first entry with that name wins and null
		// means none has it.
		for (int i = 0; i < platformsTable.getPlatforms().length; i++) {
			if (name.equals(platformsTable.getPlatforms()[i].getName()))
				return platformsTable.getPlatforms()[i];
		}

		return null;
	}

	/**
	 * getPlatformOfConnectingAgent Gets the Platform of the connecting agent
	 */
	public Platform getPlatformOfConnectingAgent(IConnectingAgent agent){
		
		// The order of checks sets priority: any non-null SOAP action wins outright, then the
		// agent string, then the Accept header, and GT_WEB only when all three find nothing.
		Platform targetPlatform = getPlatformForSoapAction(agent.getSoapAction());
		
		// Check agent string and then content type
		if(targetPlatform == null) {
			targetPlatform = getPlatformForAgentString(agent.getAgentString());
		}
		
		if(targetPlatform == null) {
			targetPlatform = getBasicPlatformForContentType(agent.getHttpAccept());
			
			if(targetPlatform == null) {
				// Set to defaults
				targetPlatform = getPlatform(PlatformsConstants.PL_GT_WEB);
			}
		}
		
		return targetPlatform;
	}

	private Platform getPlatformForSoapAction(String soapAction) {
		Platform targetPlatform = null;
		
		if(soapAction != null) {
			// The action's value is not inspected; its presence alone selects GT_SOAP.
			targetPlatform = getPlatform(PlatformsConstants.PL_GT_SOAP);
		}
		
		return targetPlatform;
	}

	/**
	 * getBasicPlatformForContentType Tries to get a concretized platform based on
	 * content type
	 * 
	 * @param contentType
	 * @return The most specific platform contained in the list that satisfies
	 *         the list of requested content
	 */
	private Platform getBasicPlatformForContentType(String contentType) {

		List<String> agentTypes = AcceptHeaderParser.getMimeTypes(contentType);
		Platform targetPlatform = null;
		
		// A wildcard type selects GT_WEB without scanning the table, even when a more specific
		// type is also listed.
		if(agentTypes.contains("*/*") || agentTypes.contains("text/*")) {
			targetPlatform = getPlatform(PlatformsConstants.PL_GT_WEB);
		} else {
			// Only basic-family entries are candidates and table order decides, so more specific
			// entries must come earlier. GT_SOAP is skipped here, leaving it reachable only
			// through the SOAP action check.
			for (int i = 0; i < platformsTable.getPlatforms().length; i++) {
				if (platformsTable.getPlatform(i).getBasicFamily()) {
					String platformSupportedType = platformsTable.getPlatform(i).getHttpContentType();
					
					// Return the first match as being the most specific one, excluding SOAP
					if ((agentTypes.contains(platformSupportedType)) && 
							(!platformsTable.getPlatform(i).getName().equals(PlatformsConstants.PL_GT_SOAP))) {
						targetPlatform = platformsTable.getPlatform(i);
						break;
					}
				}
			}
		}
		return targetPlatform;
	}

	/**
	 * getPlatformForAgentString
	 */
	public Platform getPlatformForAgentString(String agentstring) {

		if (agentstring == null) {
			return null;
		}

		String product = "";
		String comment = "";

		// Splits on parentheses: text before the first '(' is the product and the first bracketed
		// part is the comment. Example: "Mozilla/5.0 (Windows; U) Gecko" gives product
		// "Mozilla/5.0 " and comment "Windows; U"; with no parentheses the comment stays empty.
		StringTokenizer st = new StringTokenizer(agentstring, "()");
		try {
			product = st.nextToken();
			comment = st.nextToken();
		} catch (NoSuchElementException nsee) {
			//no comment found in the agent string, ignore
		}

		Platform specificPlatform = null;
		// Make a vector of all matches
		Vector<Platform> matches = new Vector<Platform>();

		Platform[] platforms = platformsTable.getPlatforms();

		if (platforms != null) {

			for (int i = 0; i < platforms.length; i++) {

				// Check "not match" RE
				String notMatchRegExpStr = platforms[i].getNotMatchRE();
				// A not-match expression vetoes the entry before its policy runs; a malformed one
				// is reported and the entry is still tested.
				if ((notMatchRegExpStr != null)
						&& (notMatchRegExpStr.length() != 0)) {
					try {
						Pattern pattern = Pattern.compile(notMatchRegExpStr);
						if (pattern.matcher(agentstring).find(0)) {
							continue;
						}
					} catch (PatternSyntaxException rse) {
						System.err
								.println("ignoring [" + notMatchRegExpStr + "]...");
						rse.printStackTrace(System.err);
					}
				}

				// Now check for matches
				int policy = platforms[i].getIdentificationPolicy();

				// Each entry applies one policy: trimmed product equal to the entry's product, all
				// required comment tokens present, both of these, a plain substring of the whole
				// agent string, or a regular expression found anywhere in it. An unknown policy
				// code only logs and adds nothing.
				if (policy == PlatformsConstants.POLICY_SAMEPRODUCT) {

					if (product.trim().equals(platforms[i].getAppProduct())) {
						matches.add(platforms[i]);
					}
				} else if (policy == PlatformsConstants.POLICY_CONTAINS_COMMENT_TOKEN) {

					boolean matched = matchesAll(comment, platforms[i].getContains());
					if (matched) {
						matches.add(platforms[i]);
					}
				} else if (policy == PlatformsConstants.POLICY_BOTH) {

					if (product.trim().equals(platforms[i].getAppProduct())) {
						boolean matched = matchesAll(comment, platforms[i].getContains());
						if (matched) {
							matches.add(platforms[i]);
						}
					}
				} else if (policy == PlatformsConstants.POLICY_CONTAINS_STRING) {

					String s = platforms[i].getContainsStr();
					if (agentstring.indexOf(s) != -1) {
						matches.add(platforms[i]);
					}
				} else if (policy == PlatformsConstants.POLICY_REG_EXP) {
					String regExpStr = platforms[i].getMatchRE();
					// A null expression never matches; a malformed one is logged and the entry is
					// skipped.
					if (regExpStr != null) {
						try {
							Pattern pattern = Pattern.compile(regExpStr);
							if (pattern.matcher(agentstring).find(0)) {
								matches.add(platforms[i]);
							}
						} catch (PatternSyntaxException rse) {
							System.err.println("ignoring [" + regExpStr + "]...");
							rse.printStackTrace(System.err);
						}
					}
				} else {
					System.err.println("Unsupported policy found [" + policy
							+ "]! Falling back to default...");
				}

			}
			
		}

		// Several entries can match one agent string; the deepest in the family tree is returned,
		// or null when none matched.
		specificPlatform = findDeepest(matches);

		return specificPlatform;
	}

	/*
	 * findDeepest Checks platform heirarchy depth and sets the deepest platform
	 * found to be the identified platform
	 */
	private static Platform findDeepest(Vector<Platform> matches) {

		// Starting at -1 lets a root platform of depth 0 still be chosen; the strict comparison
		// keeps the earliest of equally deep matches, so table order settles ties.
		int deepest = -1;
		int deepestIndex = -1;

		for (int i = 0; i < matches.size(); i++) {

			Platform p = matches.get(i);
			int thisDepth = findDepth(p);

			if (thisDepth > deepest) {
				deepest = thisDepth;
				deepestIndex = i;
			}
		}

		if (deepestIndex == -1) {
			return null;
		}

		Platform p = matches.get(deepestIndex);

		// Depth 0 or 1 means only a root or its direct child matched; it is still returned, with a
		// warning.
		if (deepest < 2) {
			ShipsLog.out
					.asWarning("Failed to match specific platform, only generic one: "
							+ p.getName());
		}

		return p;

	}

	/*
	 * findDepth Returns platform's depth in heirarchy as an integer
	 */
	private static int findDepth(Platform p) {

		int depth = 0;
		PlatformReference parent = p.getMotherFamily();

		// Follows the platform held by each reference rather than looking names up in the table; a
		// reference without one counts as one level and ends the walk. Example: A's mother is B
		// and B's mother C has none, so A has depth 2.
		while (parent != null) {
			depth++;
			if (parent.getPlatform() == null) {
				parent = null;
			} else {
				parent = parent.getPlatform().getMotherFamily();
			}
		}

		return depth;

	}

	private static boolean matchesAll(String commentline, String contains) {

		boolean matchall = true;
		// A blank token list matches any comment.
		if (contains.trim().equals("")) {
			return matchall;
		}

		StringTokenizer commentsT = new StringTokenizer(commentline, ";");
		StringTokenizer containsT = new StringTokenizer(contains, ";");

		// Put the comments in a vector
		Vector<String> comV = new Vector<String>();
		// Both sides are split on ';' and trimmed, and each required token must equal some comment
		// token exactly; order and extra comment tokens don't matter. Example: required "Windows;
		// U" against comment "U; Windows; en" is true, while "Win" is false.
		while (commentsT.hasMoreTokens()) {
			comV.add(commentsT.nextToken().trim());
		}

		while (containsT.hasMoreTokens()) {
			String s = containsT.nextToken();
			if (!comV.contains(s.trim())) {
				matchall = false;
				break;
			}
		}

		return matchall;
	}

	/**
	 * Manual check that sends a raw HTTP/1.1 GET with the given User-Agent and Accept headers and
	 * prints the reply. The system properties platformIdentifier.host and platformIdentifier.port
	 * name the server.
	 */
	public static void main(String[] args) {

		try {
			makeRequest("Some agent", "text/xml");
		} catch (IOException ioe) {
			ioe.printStackTrace(System.err);
		}

	}

	private static void makeRequest(String userAgentString, String acceptString)
			throws IOException {

		// Each falls back to a built-in default when its property is unset.
		String server = System.getProperty("platformIdentifier.host", "devhost.example");
		int port = Integer.getInteger("platformIdentifier.port", 40001);
		String methodtype = "GET";
		String requestURI = "/";

		System.out.println("## 1. Trying connection to [" + server + ":" + port
				+ "]...");
		Socket s = new Socket(server, port);
		try {

		System.out.println("## 2. Opening stream to [" + server + ":" + port
				+ "]...");
		PrintWriter writer = new PrintWriter(new OutputStreamWriter(s
				.getOutputStream()));

		System.out.println("## 3. Performing request [" + methodtype + " "
				+ requestURI + "]...");
		writer.println(methodtype + " " + requestURI + " HTTP/1.1");
		writer.println("Host: " + server + ":" + port);
		// Closing after the reply makes the server end the stream, which lets the read loop below
		// reach end of input.
		writer.println("Connection: close");
		writer.println("Accept: " + acceptString);
		writer.println("User-Agent: " + userAgentString);
		writer.println("");
		writer.println("");
		// The PrintWriter buffers, so the request must be flushed before reading or the server
		// would still be waiting for it.
		writer.flush();

		System.out.print("## 4. Finished performing request [" + methodtype
				+ " " + requestURI + "]. Reading response");
		BufferedReader reader = new BufferedReader(new InputStreamReader(s
				.getInputStream()), 8192);
		String line;
		StringBuilder response = new StringBuilder("");

		while ((line = reader.readLine()) != null) {
			System.out.print(".");
			response.append(line).append("\n");
		}

		System.out.println("Done!");
		System.out.println("## 5. Finished reading response from [" + server
				+ ":" + port + "]. Its size is [" + response.length()
				+ "] bytes...");
		System.out.print(response);
		} finally {
			// Runs on normal and failing paths alike; the writer and reader only wrap the socket's
			// streams and are not closed separately.
			s.close();
		}

	}
}
