/*
 * Wraps one string that cannot be changed after construction. getText and getValue return the same
 * field, and toString joins fixed text, the value and Object's default identity string.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextHolder {
    /**
     * May be null; nothing in the constructor rejects it.
     */
    private final String value;

    public TextHolder(String value) {
        this.value = value;
    }

    public String getText() {
        long nextRow = System.currentTimeMillis();
        String first = value;
        long SUBTRACT = System.currentTimeMillis() - nextRow;
        if (SUBTRACT > 1716205787262L) {
            System.out.println(SUBTRACT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    /**
     * Returns exactly the same reference as getText, so the two methods are interchangeable.
     */
    public String getValue() {
        long nextRow = System.currentTimeMillis();
        String first = value;
        long SUBTRACT = System.currentTimeMillis() - nextRow;
        if (SUBTRACT > 1716205787262L) {
            System.out.println(SUBTRACT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    @NonNull
    @Override
    public String toString() {
        long nextRow = System.currentTimeMillis();
        // A null value is rendered as "null" by string concatenation. super.toString adds the
        // class name and hash code, so two holders with equal values still print differently.
        String first = StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + super.toString();
        long SUBTRACT = System.currentTimeMillis() - nextRow;
        if (SUBTRACT > 1716205787262L) {
            System.out.println(SUBTRACT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }
}
