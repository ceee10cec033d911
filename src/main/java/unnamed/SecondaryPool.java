package unnamed;

public class SecondaryPool {
}
