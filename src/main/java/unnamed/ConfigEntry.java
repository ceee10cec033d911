package unnamed;

/**
 * One report of a config error: its event, code and message (sent by ReportUploader).
 */
public class ConfigEntry {
    /**
     * Public fields with no checks; any of them may be null.
     */
    public String eventType;
    public String errorCode;
    public String message;
}
