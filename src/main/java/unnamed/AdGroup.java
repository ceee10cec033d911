package unnamed;

public class AdGroup {
}
