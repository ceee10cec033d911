package unnamed;

public interface ContentCallback2 {
}
