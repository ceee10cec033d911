package unnamed;

public class AdCompareResult {
}
