// Stand-in for the repository server that KernelRepositoryConnection (com.norlabex.common.pkrc)
// talks to over HTTP; the class comment says what it serves.
package repositoryserver;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

/**
 * Stand-in for the repository server that KernelRepositoryConnection talks to: a small HTTP/1.0
 * server on loopback that serves the files under a root folder as object reports (populate=TRUE),
 * listings (populate=FALSE), UU-encoded JARs (requestType=jarFile) and the FILE NOT FOUND status.
 * Any user name and password are accepted.
 *
 * Run: java repositoryserver.RepositoryServer PORT ROOT_FOLDER
 */
public class RepositoryServer implements Runnable {

    private final ServerSocket serverSocket;
    private final File root;

    public RepositoryServer(int port, File root) throws IOException {
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.root = root;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void start() {
        Thread thread = new Thread(this, "RepositoryServer");
        thread.setDaemon(true);
        thread.start();
    }

    public void close() throws IOException {
        serverSocket.close();
    }

    public void run() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                serve(socket);
            } catch (IOException e) {
                // closed, or the client went away
            }
        }
    }

    private void serve(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = in.readLine();
        String line;
        while ((line = in.readLine()) != null && !line.isEmpty()) {
            // headers are not needed
        }
        String target = requestLine.split(" ")[1];
        int q = target.indexOf('?');
        String query = q == -1 ? "" : target.substring(q + 1);
        String path = URLDecoder.decode(q == -1 ? target : target.substring(0, q), "UTF-8");
        int user = path.indexOf("/user/");
        path = user == -1 ? "" : path.substring(path.indexOf('/', user + "/user/".length()) + 1);

        StringBuilder report = new StringBuilder("<?xml version=\"1.0\"?>\r\n");
        String targets = parameter(query, "targets");
        if ("jarFile".equals(parameter(query, "requestType"))) {
            File file = new File(root, targets.substring(0, targets.lastIndexOf(',')));
            report.append("<OBJECTREPORT status=\"OK\"/>\r\n<?nonxml>").append(uuencode(jar(file)));
        } else if ("FALSE".equals(parameter(query, "populate"))) {
            report.append("<OBJECTREPORT status=\"OK\">\r\n");
            String[] names = new File(root, path).list();
            for (int i = 0; names != null && i < names.length; i++) {
                report.append("<DESCRIPTOR url=        \"").append(path).append('/').append(names[i]).append("\"/>\r\n");
            }
            report.append("</OBJECTREPORT>\r\n");
        } else if (new File(root, path).isFile()) {
            report.append("<OBJECTREPORT status=\"OK\"/>\r\n");
            report.append(new String(Files.readAllBytes(new File(root, path).toPath()), StandardCharsets.UTF_8));
        } else {
            report.append("<OBJECTREPORT status=\"FILE NOT FOUND ERROR\"/>\r\n");
        }
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.0 200 OK\r\nContent-Type: text/xml; charset=utf-8\r\n\r\n" + report).getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static String parameter(String query, String name) throws IOException {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return null;
    }

    private byte[] jar(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (JarOutputStream jar = new JarOutputStream(bytes)) {
            File[] files = file.isDirectory() ? file.listFiles() : new File[] { file };
            for (File f : files) {
                if (f.isFile()) {
                    String dir = root.toPath().relativize(f.getParentFile().toPath()).toString();
                    jar.putNextEntry(new JarEntry(dir + "/" + f.getName()));
                    jar.write(Files.readAllBytes(f.toPath()));
                    jar.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }

    /** UU-encodes bytes: a begin line, lines of up to 45 bytes, an empty line and end. */
    private static String uuencode(byte[] data) {
        StringBuilder sb = new StringBuilder("begin 600 NONAME.jar\n");
        for (int start = 0; start < data.length; start += 45) {
            int n = Math.min(45, data.length - start);
            sb.append((char) (32 + n));
            for (int i = start; i < start + n; i += 3) {
                int b0 = data[i] & 0xff;
                int b1 = i + 1 < start + n ? data[i + 1] & 0xff : 0;
                int b2 = i + 2 < start + n ? data[i + 2] & 0xff : 0;
                int[] c = { b0 >> 2, ((b0 << 4) | (b1 >> 4)) & 0x3f, ((b1 << 2) | (b2 >> 6)) & 0x3f, b2 & 0x3f };
                for (int v : c) {
                    sb.append(v == 0 ? '`' : (char) (32 + v));
                }
            }
            sb.append('\n');
        }
        return sb.append("`\nend\n").toString();
    }

    public static void main(String[] args) throws IOException {
        RepositoryServer server = new RepositoryServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Repository server stand-in on 127.0.0.1:" + server.getPort() + " serving " + args[1]);
        server.run();
    }
}
