package unnamed;

import java.util.UUID;

/**
 * Makes the id of one play session (one drama opened in the player).
 */
public final class SessionIdGenerator {
    private SessionIdGenerator() {
    }

    public static String generate() {
        // Gives 32 lowercase hex characters: the 36-character UUID string with its four hyphens
        // removed.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
