package unnamed;

public class PrimaryPool {
}
