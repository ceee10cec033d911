/*
 * Holds one short drama's data, mapped to JSON keys through fastjson annotations, with a copy
 * helper and a readable toString.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 短剧信息
 */
public class DramaInfo {

    @JSONField(name = "id")
    public String id;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "coverImage")
    public String coverImage;
    /**
     * Defaults to STATE_DISABLED until the JSON sets it.
     */
    @JSONField(name = "status")
    public int status = 0;
    public static final int STATE_DISABLED = 0;
    public static final int STATE_ENABLED = 1;
    @JSONField(name = "total")
    public int total;
    /**
     * Starts at 1, and copy() always resets it to 1.
     */
    @JSONField(name = "current")
    public int current = 1;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "desc")
    public String description;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    /**
     * Typed as Object, so its content is not bound to a class here.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDramaData;

    /**
     * Copies every field except current, which is reset to 1; csjDramaData is copied by reference,
     * so both objects share that instance, and a null argument throws NullPointerException.
     */
    public static DramaInfo copy(DramaInfo other) {
        DramaInfo copy = new DramaInfo();
        copy.id = other.id;
        copy.title = other.title;
        copy.coverImage = other.coverImage;
        copy.status = other.status;
        copy.total = other.total;
        copy.current = 1;
        copy.type = other.type;
        copy.description = other.description;
        copy.scriptName = other.scriptName;
        copy.scriptAuthor = other.scriptAuthor;
        copy.csjDramaData = other.csjDramaData;
        return copy;
    }

    @Override
    public String toString() {
        // Joins decoded labels with each field, putting a closing quote after the text fields and
        // ending with "'}"; csjDramaData is left out.
        return StringDecoder.decode(new byte[]{},new byte[]{})
                + id + StringDecoder.decode(new byte[]{},new byte[]{})
                + title + "'" + StringDecoder.decode(new byte[]{},new byte[]{})
                + coverImage + "'" + StringDecoder.decode(new byte[]{},new byte[]{})
                + status + StringDecoder.decode(new byte[]{},new byte[]{})
                + total + StringDecoder.decode(new byte[]{},new byte[]{})
                + current + StringDecoder.decode(new byte[]{},new byte[]{})
                + type + "'" + StringDecoder.decode(new byte[]{},new byte[]{})
                + description + "'" + StringDecoder.decode(new byte[]{},new byte[]{})
                + scriptName + "'" + StringDecoder.decode(new byte[]{},new byte[]{})
                + scriptAuthor + "'}";
    }
}
