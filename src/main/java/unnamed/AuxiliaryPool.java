package unnamed;

public class AuxiliaryPool {
}
