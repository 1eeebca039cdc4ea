package com.norlabex.common.metrics;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

public class FileMetricProviderTest extends TestCase {
    public void testInitWithValidFilename() throws MetricProviderException {
        FileMetricProvider provider = new FileMetricProvider();
        Map<Object, Object> parameters = new HashMap<Object, Object>();
        
        parameters.put(FileMetricProvider.FILENAME, System.getProperty("user.dir") + File.separator + "metrics.txt");
        
        provider.init(parameters);
        
        File file = new File(parameters.get(FileMetricProvider.FILENAME).toString());
        
        assertTrue(file.exists());
        
        if (!file.delete()) {
            file.deleteOnExit();
        }
    }
    
    public void testInitWithInvalidFilename() {
        FileMetricProvider provider = new FileMetricProvider();
        Map<Object, Object> parameters = new HashMap<Object, Object>();
        
        parameters.put(FileMetricProvider.FILENAME, "/a_directory_that_doesnt" +
                                                    "exist/metrics.txt");
        
        try {
            provider.init(parameters);
            fail("Expected exception to be thrown");
        } catch (MetricProviderException exception) {
            //success
        }
    }
}
