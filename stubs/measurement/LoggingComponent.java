// Stand-in for Google Analytics measurement's logging component: owns the measurement logger.
package measurement;

import logging.LoggerOwner;

public class LoggingComponent implements LoggerOwner {
    public final Logger logger;

    public LoggingComponent(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }
}
