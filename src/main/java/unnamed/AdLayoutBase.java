package unnamed;

public class AdLayoutBase {
}
