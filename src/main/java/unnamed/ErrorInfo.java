/*
 * Plain holder of three public string fields, each null until set.
 */
package unnamed;

/**
 * 配置解析异常的上报内容：出错的键、原始内容和说明
 */
public class ErrorInfo {
    public String key;
    public String rawContent;
    public String message;
}
