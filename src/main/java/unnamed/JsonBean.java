package unnamed;

/**
 * A bean written to JSON through a JsonFieldFilter (only its fields named by a JSONField annotation).
 */
public interface JsonBean {
}
