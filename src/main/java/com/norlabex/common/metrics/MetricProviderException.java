package com.norlabex.common.metrics;

/**
 * Thrown by JMSMetricProvider.init when a JNDI lookup fails, with the naming error's message as
 * text.
 */
public class MetricProviderException extends Exception {

    private static final long serialVersionUID = -1442337156556080898L;

    public MetricProviderException() {
        super();
    }

    /**
     * @param message the detail message
     */
    public MetricProviderException(String message) {
        super(message);
    }

    /**
     * @param cause the underlying cause
     */
    public MetricProviderException(Throwable cause) {
        super(cause);
    }

}
