package unnamed;

public interface StringKeys3 {
    interface Keys {
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
