package unnamed;

public class AdSourceInfo2 {
}
