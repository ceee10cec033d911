package unnamed;

public class AdRange {
}
