/*
 * Holds an id and a name, both fixed at construction; getChannel returns that same id.
 */
package unnamed;

/**
 * 一个渠道：通知渠道的 id 与名称；安装包的渠道信息中 id 即渠道号。
 */
public class ChannelInfo {

    public final String id;
    public final String name;

    public ChannelInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getChannel() {
        return id;
    }
}
