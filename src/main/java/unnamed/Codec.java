package unnamed;

/**
 * A part of a player Config that it only holds and hands back.
 */
public interface Codec {
}
