/*
 * The filter that LogManager asks before writing each message.
 */
package unnamed;

/**
 * Decides whether LogManager writes a message of the given priority and tag.
 */
public interface LogInterceptor {
    boolean shouldLog(int priority, String tag);
}
