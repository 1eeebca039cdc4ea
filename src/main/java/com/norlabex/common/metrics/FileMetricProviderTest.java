/*
 * Tests FileMetricProvider: init with good and bad paths, providers sharing a base name that
 * follow a roll to the numbered file, file creation through main, and an entry sent by
 * JMSMetricProvider over an embedded ActiveMQ queue into the file. Writes and rolls run on
 * background threads, so the tests poll every 50 ms, up to 100 times, for the roll count or the
 * expected text.
 */
package com.norlabex.common.metrics;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;

import junit.framework.TestCase;

public class FileMetricProviderTest extends TestCase {
    public void testInitWithValidFilename() throws MetricProviderException {
        FileMetricProvider provider = new FileMetricProvider();
        Map<Object, Object> parameters = new HashMap<Object, Object>();
        
        // The FileWriter opened by init creates the file, which is what the assertion checks.
        parameters.put(FileMetricProvider.FILENAME, System.getProperty("user.dir") + File.separator + "metrics.txt");
        
        provider.init(parameters);
        
        File file = new File(parameters.get(FileMetricProvider.FILENAME).toString());
        
        assertTrue(file.exists());
        
        // deleteOnExit handles a delete that fails right away.
        if (!file.delete()) {
            file.deleteOnExit();
        }
    }
    
    public void testInitWithInvalidFilename() {
        FileMetricProvider provider = new FileMetricProvider();
        Map<Object, Object> parameters = new HashMap<Object, Object>();
        
        // The two parts join into /a_directory_that_doesntexist/metrics.txt, whose parent is
        // absent. Opening the writer throws IOException, which init turns into
        // MetricProviderException.
        parameters.put(FileMetricProvider.FILENAME, "/a_directory_that_doesnt" +
                                                    "exist/metrics.txt");
        
        try {
            provider.init(parameters);
            fail("Expected exception to be thrown");
        } catch (MetricProviderException exception) {
            //success
        }
    }

    /** L45: after a roll, a provider initialised on the same file name writes to the current file. */
    public void testProviderInitialisedAfterARollWritesToTheCurrentFile() throws Exception {
        File file = File.createTempFile("metrics", ".txt");
        // The first rolled file is the base path with fileChanges 0 appended.
        File current = new File(file.getPath() + "0");
        file.deleteOnExit();
        current.deleteOnExit();
        Map<Object, Object> parameters = new HashMap<Object, Object>();
        parameters.put(FileMetricProvider.FILENAME, file.getPath());
        // With maxFileEntries 1 the batch size is also capped at 1, so the first entry starts both
        // a roll and a write.
        parameters.put("maxFileEntries", "1");
        FileMetricProvider rolled = new FileMetricProvider();
        rolled.init(parameters);
        rolled.logTransition(1000, "s1", "Main", "a", "b");
        for (int i = 0; i < 100 && rolled.fileChanges == 0; i++) {
            Thread.sleep(50);
        }

        // Without the limit, the later provider neither rolls nor writes until flush.
        parameters.remove("maxFileEntries");
        FileMetricProvider later = new FileMetricProvider();
        // init finds the base name in the writer map, which now points to the rolled writer.
        later.init(parameters);
        later.logTransition(2000, "s2", "Main", "a", "b");
        later.flush();

        String written = "";
        for (int i = 0; i < 100 && !written.contains("s2"); i++) {
            Thread.sleep(50);
            written = new String(Files.readAllBytes(current.toPath()));
        }
        // The file's content is passed as the message, so a failure shows what was written.
        assertTrue(written, written.contains("TRANSITION,s2,2000,Main,a,b\n"));
    }

    /** A provider sharing a file with one that rolls it writes on to the rolled file. */
    public void testProviderSharingAFileWritesToItAfterTheOtherRollsIt() throws Exception {
        File file = File.createTempFile("metrics", ".txt");
        File current = new File(file.getPath() + "0");
        file.deleteOnExit();
        current.deleteOnExit();
        Map<Object, Object> parameters = new HashMap<Object, Object>();
        parameters.put(FileMetricProvider.FILENAME, file.getPath());
        FileMetricProvider sharing = new FileMetricProvider();
        // Initialised before the limit is added, so this provider keeps the defaults while both
        // providers share one cached writer.
        sharing.init(parameters);
        parameters.put("maxFileEntries", "1");
        FileMetricProvider rolled = new FileMetricProvider();
        rolled.init(parameters);
        rolled.logTransition(1000, "s1", "Main", "a", "b");
        for (int i = 0; i < 100 && rolled.fileChanges == 0; i++) {
            Thread.sleep(50);
        }

        // This provider's own writer is closed by now, but its LogThread looks up the base name
        // and reaches the new writer.
        sharing.logTransition(2000, "s2", "Main", "a", "b");
        sharing.flush();

        String written = "";
        for (int i = 0; i < 100 && !written.contains("s2"); i++) {
            Thread.sleep(50);
            written = new String(Files.readAllBytes(current.toPath()));
        }
        assertTrue(written, written.contains("TRANSITION,s2,2000,Main,a,b\n"));
    }

    /** P8: the file named in the properties file is created. */
    public void testMainCreatesTheFileNamedInTheProperties() throws Exception {
        File properties = File.createTempFile("metrics", ".properties");
        File metrics = new File(properties.getPath() + ".txt");
        properties.deleteOnExit();
        metrics.deleteOnExit();
        FileWriter writer = new FileWriter(properties);
        // Backslashes become slashes because Properties.load treats a backslash as an escape.
        writer.write(FileMetricProvider.FILENAME + "=" + metrics.getPath().replace('\\', '/') + "\n");
        writer.close();

        // main prints exceptions instead of throwing them, so the file's existence is the only
        // sign that init succeeded.
        FileMetricProvider.main(new String[] { properties.getPath() });

        assertTrue(metrics.exists());
    }

    /**
     * The JMS provider sends an entry to a queue of an embedded broker, found through JNDI, and
     * the file provider, handed the message by the queue's receiver, writes it to its file.
     */
    public void testEntrySentByJMSMetricProviderReachesTheFile() throws Exception {
        // JNDI settings for an in-JVM, non-persistent ActiveMQ broker. They are cleared in finally
        // so later tests do not inherit them.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.apache.activemq.jndi.ActiveMQInitialContextFactory");
        System.setProperty(Context.PROVIDER_URL, "vm://metrics?broker.persistent=false&broker.useJmx=false&jms.trustAllPackages=true");
        QueueConnection connection = null;
        try {
            File file = File.createTempFile("metrics", ".txt");
            file.deleteOnExit();
            Map<Object, Object> parameters = new HashMap<Object, Object>();
            parameters.put(FileMetricProvider.FILENAME, file.getPath());
            final FileMetricProvider sink = new FileMetricProvider();
            sink.init(parameters);

            InitialContext jndi = new InitialContext();
            connection = ((QueueConnectionFactory) jndi.lookup("QueueConnectionFactory")).createQueueConnection();
            QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
            // A dynamicQueues/ name makes ActiveMQ's JNDI context create the queue on lookup.
            // flush follows each message because a single entry would otherwise wait for a batch
            // of 100.
            session.createReceiver((Queue) jndi.lookup("dynamicQueues/GTMetricsQueue")).setMessageListener(new MessageListener() {
                public void onMessage(Message message) {
                    sink.onMessage(message);
                    sink.flush();
                }
            });
            connection.start();

            JMSMetricProvider provider = new JMSMetricProvider();
            Map<Object, Object> names = new HashMap<Object, Object>();
            // The sender is given the same JNDI names, so it sends to the queue this receiver
            // listens on.
            names.put(JMSMetricProvider.QUEUE_CONNECTION_FACTORY_NAME, "QueueConnectionFactory");
            names.put(JMSMetricProvider.QUEUE_NAME, "dynamicQueues/GTMetricsQueue");
            provider.init(names);
            provider.logTransition(1000, "s1", "Main", "a", "b");

            String written = "";
            // Polls until the file is non-empty, then requires exactly that one line.
            for (int i = 0; i < 100 && written.isEmpty(); i++) {
                Thread.sleep(50);
                written = new String(Files.readAllBytes(file.toPath()));
            }
            assertEquals("TRANSITION,s1,1000,Main,a,b\n", written);
        } finally {
            if (connection != null) {
                connection.close();
            }
            System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
            System.clearProperty(Context.PROVIDER_URL);
        }
    }
}
