/*
 * A plain holder of a download's url, md5 and force flag; each stays null or false until it is
 * set.
 */
package unnamed;

/**
 * 一次下载请求：下载地址、文件的 md5（也用作缓存文件名），以及是否强制下载。
 */
public class DiskRequest {

    private String url;
    private String md5;
    private boolean force;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    /** 缓存文件名：以文件的 md5 区分不同的下载 */
    public String getFileName() {
        // Null until setMd5 is called, and requests with equal md5 share one file name.
        return md5;
    }
}
