package unnamed;

public class AdCandidate {
}
