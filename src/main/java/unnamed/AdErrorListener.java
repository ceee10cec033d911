package unnamed;

public interface AdErrorListener {
}
