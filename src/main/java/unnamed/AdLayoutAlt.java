package unnamed;

public class AdLayoutAlt {
}
