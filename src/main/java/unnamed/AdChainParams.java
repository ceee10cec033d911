package unnamed;

public class AdChainParams {
}
