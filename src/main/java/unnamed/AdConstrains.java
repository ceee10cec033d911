package unnamed;

public class AdConstrains {
}
