// Stand-in for Google Analytics measurement's component base: anything that has a logger.
package logging;

import measurement.Logger;

public interface LoggerOwner {
    Logger getLogger();
}
