/*
 * Lombok's Data annotation generates getters, setters, equals, hashCode and toString for these
 * fields.
 */
package unnamed;

import lombok.Data;

@Data
public class Record {
    private String title;
    private String code;
    private double price;
    private String label;
    private long serialNo;
}
