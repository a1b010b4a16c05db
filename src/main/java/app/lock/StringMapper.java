package app.lock;

/**
 * One-method interface that maps a string to another; it can be implemented with a lambda.
 */
public interface StringMapper {
        String map(String input);
    }
